/*
 * Lets a user report a problem with one game. The game id and name arrive through start, and the
 * screen shows them along with the device model. It loads report categories from the server, then
 * submits the chosen category with the description and contact as typed. The form stays hidden
 * behind an empty layout until the categories load; a failure shows the layout's error state, and
 * its retry listener runs the same load again. Submitting needs a category picked in the adapter,
 * shows a loading dialog, and closes the screen only when the request succeeds.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.adapter.ReportCateAdapter;
import com.a3733.gamebox.bean.BeanReportCate;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanReportCate;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import util.ClickUtils;
import util.LoadingDialog;
import util.ToastUtil;

import listener.OnRetryListener;

/**
 * 用户反馈
 */
public class UserFeedbackActivity extends BaseActivity {

    /**
     * Starts the screen straight from the calling activity, with both values as extras.
     */
    public static void start(Activity activity, String gameId, String gameName) {
        Intent intent = new Intent(activity, UserFeedbackActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        activity.startActivity(intent);
    }

    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvPhoneModel)
    TextView tvPhoneModel;
    @BindView(R.id.rvReportCate)
    RecyclerView rvReportCate;
    @BindView(R.id.etProblemDesc)
    EditText etProblemDesc;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.content)
    View content;

    public ReportCateAdapter reportCateAdapter;

    public String gameId;
    public String gameName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_feedback;
    }

    // read before the layout: onCreate shows the game and attaches the adapter
    @Override
    public void readIntentExtras() {
        if (getIntent() != null) {
            gameId = getIntent().getStringExtra("gameId");
            gameName = getIntent().getStringExtra("gameName");
        }

        // Creating the adapter here means it already exists before onCreate, onClick and
        // loadReportCates use it.
        reportCateAdapter = new ReportCateAdapter(activity);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.feedback_questions);
        super.setupToolbar(toolbar);
    }

    @OnClick(R.id.btnOk)
    public void onClick() {
        // Only the category is checked, so an empty description or contact is sent as typed.
        if (ClickUtils.isFastClick()) return;
        String reportCate = reportCateAdapter.getReportCate();
        if (isEmpty(reportCate)) {
            ToastUtil.show(activity, getString(R.string.please_select_the_report_type));
            return;
        }

        String problemDesc = getInputText(etProblemDesc);
        String contact = getInputText(etContact);
        submitFeedback(reportCate, problemDesc, contact);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Format strings fill in the game name and the device's Build.MODEL; a null gameName is
        // formatted as the text "null".
        tvGameName.setText(String.format(getString(R.string.game_1), gameName));
        tvPhoneModel.setText(String.format(getString(R.string.mobile_phone_model), Build.MODEL));

        rvReportCate.setLayoutManager(new GridLayoutManager(activity, 2));
        rvReportCate.setAdapter(reportCateAdapter);

        // The form stays hidden until loadReportCates succeeds, so it never appears without
        // categories to choose from.
        content.setVisibility(View.GONE);

        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadReportCates();
            }
        });

    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first load starts after onCreate has attached the adapter and the retry listener,
        // since the callbacks touch both.
        loadReportCates();
    }

    public final void loadReportCates() {
        emptyLayout.startLoading(true);
        ApiClient.getInstance().getReportCategories(activity, new ApiCallback<JBeanReportCate>() {
            @Override
            public void onError(int errCode, String msg) {
                // The null check covers a response that arrives after the views have been unbound.
                if (emptyLayout != null) {
                    emptyLayout.onNg(true, msg);
                }
            }

            @Override
            public void onSuccess(JBeanReportCate js) {
                // A response that arrives while the screen is closing is dropped before it touches
                // the adapter or views.
                if (isFinishing()) return;
                List<BeanReportCate> items = js.getData();
                reportCateAdapter.setItems(items);

                emptyLayout.onOk();
                content.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void submitFeedback(String reportCate, String problemDesc, String contact) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().submitReport(gameId, gameName, reportCate, problemDesc, contact, activity, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int errCode, String msg) {
                // The dialog is dismissed on both outcomes. On error the screen stays open with
                // the server's message, so the user can submit again.
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanBase js) {
                LoadingDialog.dismissProgressDialog();
                String msg = js.getMsg();
                // When the server sends no message, a local thank-you text is shown instead;
                // finish runs after every successful submit.
                if (isEmpty(msg)) {
                    msg = getString(R.string.thank_you_for_your_feedback);
                }
                ToastUtil.show(activity, msg);
                finish();
            }
        });
    }
}
