/*
 * A dialog for choosing which game account gets a gift. initData stores the account list and the
 * current choice, falling back to the first account when no choice is given. Tapping the account
 * name opens a dropdown of nicknames whose picks update selectedAccount. The get button sends
 * selectedAccount to the listener, or shows a toast if none is chosen.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import util.ToastUtil;

/**
 * 领礼包前选择游戏小号：点小号名弹出下拉列表，确定回调 onSelect
 */
public class XiaohaoGiftSelectDialog extends Dialog {

    public Activity activity;
    public TextView tvXiaohaoTag;
    public TextView tvXiaohao;
    public TextView btnGet;
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accounts;
    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    public OnSelectListener selectListener;

    public interface OnSelectListener {
        void onSelect(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account);
    }

    public XiaohaoGiftSelectDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout is set by id, so the views below are looked up on the dialog itself rather
        // than on an inflated view.
        setContentView(R.layout.dialog_xiaohao_gift_card);
        setCanceledOnTouchOutside(true);
        tvXiaohaoTag = findViewById(R.id.tvXiaohaoTag);
        tvXiaohao = findViewById(R.id.tvXiaohao);
        btnGet = findViewById(R.id.btnGet);
        btnGet.setText("领取");
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
        tvXiaohao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccountList();
            }
        });
    }

    /**
     * selectedAccount 为空时选中第一个小号
     */
    public void initData(List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accounts,
                         JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount) {
        // The list is kept as the same object, not a copy, and the dropdown later indexes into it
        // by position.
        this.accounts = accounts;
        this.selectedAccount = selectedAccount;
        // When there is no explicit choice and the list is not empty, the first account becomes
        // the default. A null or empty list leaves nothing selected.
        if (this.selectedAccount == null && accounts != null && !accounts.isEmpty()) {
            this.selectedAccount = accounts.get(0);
        }
        // With nothing selected, the view shows a prompt in place of a nickname. That prompt is
        // also the text the toast uses.
        tvXiaohao.setText(this.selectedAccount == null ? "请选择游戏小号" : this.selectedAccount.getNickname());
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public final void showAccountList() {
        // Without accounts the tap does nothing and no dropdown opens.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        // The nicknames are built in the same order as accounts, so a position in the dropdown is
        // also an index into accounts.
        List<String> names = new ArrayList<>();
        for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account : accounts) {
            names.add(account.getNickname());
        }
        // A new popup is built on each tap and is anchored under the nickname view.
        final ListPopupWindow popup = new ListPopupWindow(activity);
        popup.setAnchorView(tvXiaohao);
        popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This relies on accounts being the same list that the names were built from when
                // the popup opened.
                selectedAccount = accounts.get(position);
                tvXiaohao.setText(selectedAccount.getNickname());
                popup.dismiss();
            }
        });
        popup.show();
    }

    public final void confirmSelection() {
        // With nothing selected, a toast is shown and the dialog stays open.
        if (selectedAccount == null) {
            ToastUtil.show(activity, "请选择游戏小号");
            return;
        }
        // The dialog closes before the listener runs, so the listener sees it already dismissed.
        dismiss();
        if (selectListener != null) {
            selectListener.onSelect(selectedAccount);
        }
    }
}
