/*
 * Real-name verification screen: the user enters a real name and an ID number, submits them and
 * sees the result in a dialog. Each time the screen resumes it reloads the account's verification
 * data. It then fills the fields and hint texts and locks or unlocks the form by the returned
 * status; a logged-out user only sees the screen close. Links inside the second hint open in a
 * bottom web view dialog, and the toolbar menu item opens AuthStatusActivity. A confirmed commit
 * posts an RxBus event and closes the screen.
 */
package com.a3733.gamebox.ui.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserCertification;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.BottomWebviewDialog;
import com.a3733.gamebox.widget.dialog.CertificationCommitDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import service.UserManager;

import util.ActivityNavigator;
import util.DensityUtils;
import util.ClickUtils;
import util.LoadingDialog;
import util.ToastUtil;

import bus.RxBus;

import app.service.UserManager2;

/**
 * 实名认证
 */
public class CertificationActivity extends BaseActivity {

    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.llOuter)
    LinearLayout llOuter;
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    @BindView(R.id.tvHint2)
    TextView tvHint2;

    /**
     * Built on the first link click and reused afterwards; it stays null until then.
     */
    public BottomWebviewDialog webviewDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_certification;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The built-in title is blanked so the text shows only in the toolbar's own tvTitle view.
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(getString(R.string.identity_authentication));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String hint1 = getString(R.string.please_verify_your_real_name_as_soon_as_possible1);
        tvHint1.setText(hint1);
        // The value from UserManager fills the placeholder in the format string, and the result is
        // parsed as HTML so its markup and links are shown.
        String realName = UserManager.getInstance().getAuthHintValue();
        String hint2 = String.format(getString(R.string.real_name_authentication_hint1), realName);
        tvHint2.setText(Html.fromHtml(hint2));

        // Runs after tvHint2 has its text. loadCertificationStatus calls it again through
        // refreshHintLink whenever it replaces that text.
        setupHintLink();
        setupSubmitButton();

        ActivityNavigator.setStatusBarLightMode(activity, true);

        // When the status bar is translucent, the top padding is set to the status bar height so
        // the content starts below it.
        if (translucentStatusBar) {
            llOuter.setPadding(llOuter.getPaddingLeft(),
                    DensityUtils.getStatusBarHeight(getResources()), llOuter.getPaddingRight(), llOuter.getPaddingBottom());
        }

    }

    /**
     * Every link click updates the URL on the same dialog. show is skipped when the dialog is
     * already visible, so a second click only changes the page.
     */
    public final void showWebViewDialog(String url) {
        if (webviewDialog == null) {
            webviewDialog = new BottomWebviewDialog(activity);
        }
        webviewDialog.setWebViewUrl(url);
        if (!webviewDialog.isShowing()) {
            webviewDialog.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        MenuItem item = menu.findItem(R.id.action_trans_form);
        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(item);
        actionProvider.setText(getString(R.string.image_authentication));
        actionProvider.setTextColor(Color.BLACK);
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops repeated taps so AuthStatusActivity is not started twice.
                if (ClickUtils.isFastClick())
                    return;
                ActivityNavigator.start(getActivityForMenu(), AuthStatusActivity.class);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reloads the status on every resume, so returning from another screen shows fresh data. A
     * logged-out user gets no request; the screen closes instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserManager2.getInstance().isLoggedIn())
            loadCertificationStatus();
        else
            finish();
    }

    private BasicActivity getActivityForMenu() {
        return activity;
    }

    /**
     * Applies the server's verification data to the form. Null data leaves everything as it is. A
     * null or empty hint keeps the current text, while the two fields are always overwritten.
     */
    public final void loadCertificationStatus() {
        ApiClient.getInstance().getUserExInfoWithHint(true, activity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onSuccess(JBeanUserEx result) {
                BeanUserEx ex = result.getData();
                if(ex == null)
                    return;

                String hint1 = ex.getHint1();
                if (!isHint1Empty(hint1)) {
                    tvHint1.setText(hint1);
                }

                String hint2 = ex.getHint2();
                if (!isHint2Empty(hint2)) {
                    tvHint2.setText(Html.fromHtml(hint2));
                    refreshHintLink();
                }

                etRealName.setText(ex.getRealName());
                etIdCard.setText(ex.getIdCard());

                // Example: status 2 disables both fields and the button, and labels it certified.
                // Status 1 does the same with the under-review label. Any other value goes to
                // default, where editing is restored.
                switch (ex.getAuthStatus()) {
                    case 1: {
                        etRealName.setEnabled(false);
                        etIdCard.setEnabled(false);
                        btnOk.setEnabled(false);
                        btnOk.setText(R.string.under_review);
                        break;
                    }
                    case 2: {
                        etRealName.setEnabled(false);
                        etIdCard.setEnabled(false);
                        btnOk.setEnabled(false);
                        btnOk.setText(R.string.certified);
                        break;
                    }
                    // Besides enabling the fields, this branch also turns focus and touch focus
                    // back on, so they can take input again after a locked state.
                    default: {
                        etRealName.setEnabled(true);
                        etIdCard.setEnabled(true);
                        etRealName.setFocusable(true);
                        etIdCard.setFocusable(true);
                        etRealName.setFocusableInTouchMode(true);
                        etIdCard.setFocusableInTouchMode(true);
                        btnOk.setEnabled(true);
                        btnOk.setText(R.string.submit_certification);
                        break;
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Only the first tap in each one-second window is handled. The name is checked before the ID;
     * the first empty one gets focus and an error, and the request is sent only when both are
     * filled.
     */
    public final void setupSubmitButton() {
        RxView.clicks(btnOk).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        final String realName = getRealNameText(etRealName);
                        if (isRealNameEmpty(realName)) {
                            etRealName.requestFocus();
                            etRealName.setError(getString(R.string.please_enter_your_real_name));
                            return;
                        }

                        final String idCard = getIdCardText(etIdCard);
                        if (isIdCardEmpty(idCard)) {
                            etIdCard.requestFocus();
                            etIdCard.setError(getString(R.string.please_enter_your_id_number));
                            return;
                        }

                        submitCertification(realName, idCard);
                    }
                });
    }

    private String getIdCardText(TextView tv) {
        return getInputText(tv);
    }

    private boolean isIdCardEmpty(String idCard) {
        return isEmpty(idCard);
    }

    private String getRealNameText(TextView tv) {
        return getInputText(tv);
    }

    private BasicActivity getActivityForCommit() {
        return activity;
    }

    private boolean isRealNameEmpty(String realName) {
        return isEmpty(realName);
    }

    private BasicActivity getActivityForDialog() {
        return activity;
    }

    private boolean isHint1Empty(String hint1) {
        return isEmpty(hint1);
    }
    private boolean isHint2Empty(String hint2) {
        return isEmpty(hint2);
    }

    private void refreshHintLink() {
        setupHintLink();
    }

    /**
     * The loading dialog is dismissed on both outcomes. On success the server message is toasted
     * and a CertificationCommitDialog is built from the response; only onCommit(true) posts the
     * event and closes the screen, and false leaves the form open.
     */
    public final void submitCertification(String realName, String idCard) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().certifyUser(realName, idCard, activity, new ApiCallback<JBeanUserCertification>() {
            @Override
            public void onSuccess(JBeanUserCertification certificationBean) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(getActivityForCommit(), certificationBean.getMsg());
                CertificationCommitDialog dialog = new CertificationCommitDialog(getActivityForDialog(), certificationBean);
                dialog.setOnCertificationCommit(new CertificationCommitDialog.OnCertificationCommitListener() {
                    @Override
                    public void onCommit(boolean isSuccess) {
                        if (isSuccess) {
                            // Tells RxBus subscribers elsewhere in the app, by this event string,
                            // that verification was committed.
                            RxBus.getInstance().post("float_image_certification_show");
                            finish();
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    /**
     * Hands link clicks in tvHint2 to showWebViewDialog along with the link's URL.
     */
    public final void setupHintLink() {
        URLSpanUtil.process(tvHint2, -104960, false, new URLSpanUtil.LinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                showWebViewDialog(url);
            }
        });
    }
}
