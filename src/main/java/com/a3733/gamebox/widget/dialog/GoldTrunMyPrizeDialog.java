/*
 * Lists the user's prize records in a closable dialog. The constructor sets the list's layout
 * manager, and initData fills the list. When there is nothing to show, initData swaps the list for
 * an empty-state text.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.adapter.GoldWonAdapter;
import com.a3733.gamebox.bean.BeanGoldWon;
import com.xyzx.zxsq.R;

import java.util.List;

/**
 * 金币转盘“我的奖品”列表
 */
public class GoldTrunMyPrizeDialog extends Dialog {

    public RecyclerView recyclerView;
    public TextView tvEmpty;
    public GoldWonAdapter adapter;

    public GoldTrunMyPrizeDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_gold_trun_my_prize, null);
        setContentView(view);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * The activity passed here, not the constructor's, is the one the adapter is built with.
     */
    public void initData(Activity activity, List<BeanGoldWon.ListBean> list) {
        // The adapter is created and attached on the first call only; later calls reuse it.
        if (adapter == null) {
            adapter = new GoldWonAdapter(activity);
            adapter.setEnableFooter(false);
            recyclerView.setAdapter(adapter);
        }
        adapter.addItems(list, true);
        // Null counts as empty, so a null or zero-size list shows tvEmpty and hides the
        // RecyclerView.
        boolean empty = list == null || list.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
