/*
 * Shows a returning-user reward dialog with a title, a countdown of remaining days and one row per
 * task. initData builds each row through getItemView. Each row's claim button calls requestReward,
 * which sends the task's take id through ApiClient and, on success, marks that button claimed and
 * posts "refresh_user_info" on RxBus. The close icon posts "float_image_user_regression_show"
 * before dismissing. The titleShown field is shared by every row this instance builds, so the
 * "任务奖励" header appears above only one row.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUserRegression.DataBean;
import com.a3733.gamebox.bean.JBeanUserRegression.TaskBean;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.ToastUtil;
import util.LoadingDialog;

public class OldUserComeBackDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTask)
    LinearLayout llTask;
    @BindView(R.id.tvTime)
    TextView tvTime;

    public OldUserComeBackDialog(@NonNull Activity context) {
        super(context);
        init(context);
    }

    /**
     * Order matters here. requestWindowFeature must run before setContentView, and
     * ButterKnife.bind must fill ivClose before bindClicks subscribes to it.
     */
    public final void init(Activity context) {
        this.activity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clears the default window background so only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View view = View.inflate(context, R.layout.dialog_old_user_come_back, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        bindClicks();
        // Outside taps do not close the dialog, which leaves the close icon as the visible way
        // out.
        setCanceledOnTouchOutside(false);
    }

    public final void bindClicks() {
        // throttleFirst passes the first click and drops any others within 1000 ms, so the event
        // is posted and dismiss runs once per burst of taps.
        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RxBus.getInstance().post("float_image_user_regression_show");
                        dismiss();
                    }
                });
    }

    /**
     * Shows a loading indicator and asks the server to grant the task identified by getTakeId.
     * tvBtn is the row's own button, so only that row changes on success.
     */
    public final void requestReward(TaskBean taskBean, TextView tvBtn) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().takeRegression(activity, taskBean.getTakeId(), new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                // On error only the loading indicator is closed, and the button stays enabled so
                // the user can tap again.
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanBase result) {
                LoadingDialog.dismissProgressDialog();
                // A null result only skips the toast; the button is still disabled and relabelled,
                // and the refresh event is still posted.
                if (result != null) {
                    String msg = result.getMsg();
                    ToastUtil.show(activity, msg);
                }
                tvBtn.setEnabled(false);
                tvBtn.setText("已领取");
                RxBus.getInstance().post("refresh_user_info");
            }
        });
    }

    /**
     * Set by the first list-style row and never cleared in this class, so every later list-style
     * row built by this instance hides its header.
     */
    public boolean titleShown;

    /**
     * Builds one unattached task row; the caller adds it to llTask. The local tvTitle shadows the
     * dialog's field and refers to the row's own header view.
     */
    public View getItemView(final TaskBean taskBean) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_old_user_come_back_task, null);
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        TextView tvItemTitle = itemView.findViewById(R.id.tvItemTitle);
        TextView tvContent = itemView.findViewById(R.id.tvContent);
        final TextView tvBtn = itemView.findViewById(R.id.tvBtn);

        tvItemTitle.setText(taskBean.getLijin() + "礼金");
        // isList 0 puts the task title in the header slot and hides tvContent. Any other value
        // moves the title into tvContent and shares one header. Example with isList values 0, 1,
        // 1: row one shows its own title, row two shows its content under "任务奖励", and row three
        // shows content only.
        int isList = taskBean.getIsList();
        if (isList == 0) { // 任务奖励显示和一句话显示二选一
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(taskBean.getTitle());
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(taskBean.getTitle());
            if (titleShown) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                titleShown = true;
                tvTitle.setText("任务奖励");
            }
        }

        // Status 1 gives an enabled "领取" button and status 2 a disabled "已领取" one. Any other
        // value, such as 0, gives a disabled "领取" button.
        tvBtn.setEnabled(taskBean.getStatus() == 1);
        tvBtn.setText(taskBean.getStatus() == 2 ? "已领取" : "领取");

        // Each row has its own subscription. The 500 ms throttle drops repeat taps on the same
        // button within that window.
        RxView.clicks(tvBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        requestReward(taskBean, tvBtn);
                    }
                });
        return itemView;
    }

    @SuppressLint("DefaultLocale")
    public void initData(DataBean dataBean) {
        tvTitle.setText(dataBean.getContent());
        // The day count is wrapped in a font tag so it is drawn in its own colour. For example, a
        // diffDay of 3 produces "有效期倒计时：3 天" with the 3 coloured.
        tvTime.setText(Html.fromHtml("有效期倒计时：<font color=#FE6600>"
                + dataBean.getDiffDay() + "</font> 天"));

        // Old rows are removed first, so calling initData again replaces the task list instead of
        // appending to it.
        llTask.removeAllViews();
        List<TaskBean> takeList = dataBean.getTakeList();
        // A null task list leaves the task area empty.
        if (takeList != null) {
            for (TaskBean taskBean : takeList) {
                llTask.addView(getItemView(taskBean));
            }
        }
    }
}
