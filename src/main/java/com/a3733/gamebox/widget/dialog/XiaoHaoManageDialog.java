/*
 * Presents a full-width management dialog for one sub-account, with two panels that swap in place.
 * The manage panel lists rename, recycle and trade actions, and the nickname panel holds an editor
 * with cancel and commit buttons. The constructor builds the window and binds views, then applies
 * the bean's statuses, then wires the clicks; the later steps need the bound fields. Recycle and
 * trade open other screens only when their status is 1, and trade first fetches a pay sum from
 * ApiClient. A successful nickname commit tells NicknameListener the new name and dismisses. The
 * Context must be an Activity.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.ui.xiaohao.AccountSaleIndexActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import api.ApiClient;
import api.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.LoadingDialog;
import util.ToastUtil;

public class XiaoHaoManageDialog extends Dialog {

    @BindView(R.id.tvChangeName)
    TextView tvChangeName;
    @BindView(R.id.tvRecovery)
    TextView tvRecovery;
    @BindView(R.id.tvTransaction)
    TextView tvTransaction;
    @BindView(R.id.llManage)
    View llManage;
    @BindView(R.id.llNickname)
    View llNickname;
    @BindView(R.id.edtNickname)
    EditText edtNickname;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    /**
     * Optional. It is notified only after a rename request succeeds.
     */
    public NicknameListener listener;

    public XiaoHaoManageDialog(@NonNull Context context,
                               JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        super(context);
        // initWindow must come first, because it inflates and binds the views that bindBeanStatus
        // and bindClicks dereference.
        initWindow(context);
        bindBeanStatus(bean);
        bindClicks(context, bean);
    }

    public final void bindBeanStatus(JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        // Always starts on the manage panel.
        llManage.setVisibility(View.VISIBLE);
        llNickname.setVisibility(View.GONE);

        // Any status other than 1 shows a grey label with a red unsupported suffix. The click
        // handler checks the same status again, so tapping the label then does nothing.
        if (bean.getRecycleStatus() != 1)
            tvRecovery.setText(Html.fromHtml("<font color=#999999>小号回收</font><font color=#F62F2F>(不支持)</font>"));
        else
            tvRecovery.setText("小号回收");

        if (bean.getSellStatus() != 1)
            tvTransaction.setText(Html.fromHtml("<font color=#999999>小号交易</font><font color=#F62F2F>(不支持)</font>"));
        else
            tvTransaction.setText("小号交易");

        // Only a non-empty nickname pre-fills the editor. A null or empty one leaves the editor as
        // inflated.
        String nickname = bean.getNickname();
        if (!TextUtils.isEmpty(nickname))
            edtNickname.setText(nickname);
    }

    public final void bindClicks(Context context, JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        RxView.clicks(tvChangeName).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Swaps panels without dismissing. Cancel on the nickname panel then
                        // closes the whole dialog rather than returning to the manage panel.
                        showNicknameLayout();
                    }
                });

        RxView.clicks(tvRecovery).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same gate as the label: when recycling is unsupported, the tap is ignored and
                // the dialog stays open.
                if (bean.getRecycleStatus() != 1)
                    return;

                // The dialog closes before navigating, so it is not left showing over the new
                // screen.
                dismiss();
                XiaoHaoRecycleActivity.start(context, bean);
            }
        });

        RxView.clicks(tvTransaction).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (bean.getSellStatus() != 1)
                    return;

                // Dismissal runs before the request, so the loading indicator and any error toast
                // appear after the dialog has closed.
                dismiss();
                requestSaleInfo(context, bean);
            }
        });

        // Commit is throttled to one accepted tap per second.
        RxView.clicks(btnCommit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                changeNickname(context, bean);
            }
        });

        RxView.clicks(btnCancel).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    public final void initWindow(Context context) {
        // This must precede setContentView below, or requesting the feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background and the MATCH_PARENT width together let the dialog content
        // span the full screen width.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        View view = View.inflate(context, R.layout.dialog_xiao_hao_manage, null);
        setContentView(view);
        // Binding happens here, after the content is set, so every @BindView field is filled
        // before this method returns.
        ButterKnife.bind(this, view);
    }

    public final void requestSaleInfo(Context context, JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        // An empty or null app id stops here silently: no loading indicator is shown and no
        // request is sent.
        if (TextUtils.isEmpty(bean.getAppId()))
            return;

        // Both this call and the API call cast context to Activity and throw ClassCastException
        // for other Context types.
        LoadingDialog.showLoading((Activity) context);
        ApiClient.getInstance().getXiaohaoPaySum((Activity) context,
                String.valueOf(bean.getId()),
                String.valueOf(1),
                new ApiCallback<JBeanXiaoHaoPaySum>() {
                    @Override
                    public void onError(int code, String msg) {
                        // The loading indicator is dismissed first on both the error and the
                        // success path.
                        LoadingDialog.dismissProgressDialog();
                        ToastUtil.show(context, msg);
                    }

                    @Override
                    public void onSuccess(JBeanXiaoHaoPaySum jBeanXiaoHaoPaySum) {
                        LoadingDialog.dismissProgressDialog();
                        // A null response or null data returns quietly, with no message to the
                        // user.
                        if (jBeanXiaoHaoPaySum == null)
                            return;
                        JBeanXiaoHaoPaySum.PaySumBean paySumBean = jBeanXiaoHaoPaySum.getData();
                        if (paySumBean == null)
                            return;

                        // Passes the bean's app id, title, image, id, nickname and H5 flag along
                        // with the fetched pay sum.
                        AccountSaleIndexActivity.start(context,
                                bean.getAppId(),
                                bean.getTitle(),
                                bean.getTitlepic(),
                                bean.getId(),
                                bean.getNickname(), bean.isH5(), paySumBean);
                    }
                });
    }

    public final void changeNickname(Context context, JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        // The input is trimmed, so whitespace-only input counts as empty.
        String nickname = edtNickname.getText().toString().trim();
        // Empty input shows an inline error on the editor and sends nothing.
        if (TextUtils.isEmpty(nickname)) {
            edtNickname.requestFocus();
            edtNickname.setError("昵称不能为空");
            return;
        }

        LoadingDialog.showLoading((Activity) context);
        ApiClient.getInstance().changeXiaohaoNickname((Activity) context, bean.getId(), nickname, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(context, msg);
            }

            @Override
            public void onSuccess(JBeanBase jBeanBase) {
                LoadingDialog.dismissProgressDialog();
                // Shows the server's message. The listener receives the trimmed nickname that was
                // sent, not a value read back from the response.
                ToastUtil.show(context, jBeanBase.getMsg());
                if (listener != null)
                    listener.onNicknameChanged(nickname);
                // The dialog is dismissed only on success. On error it stays open with the typed
                // name, so the user can retry.
                dismiss();
            }
        });
    }

    public final void showNicknameLayout() {
        // Hides the action list and shows the nickname editor in the same dialog.
        llManage.setVisibility(View.GONE);
        llNickname.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the other listener setters in these dialogs, this one returns void and cannot be
     * chained.
     */
    public void setOnManageListener(NicknameListener listener) {
        this.listener = listener;
    }

    public interface NicknameListener {
        void onNicknameChanged(String newNickname);
    }

}
