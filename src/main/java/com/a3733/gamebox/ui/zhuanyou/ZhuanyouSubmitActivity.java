/*
 * Collects a game-transfer application and submits it with the game id and rule id passed by
 * start. onCreate fills in and locks the account and game fields. The QQ button restores the QQ
 * saved in the "zhuanyou" preferences, the help button opens an explanation page, and submit
 * checks the four free fields in order before sending. A successful submit saves the QQ under
 * last_qq, shows the server message and closes; that saved value is what the QQ button later
 * reads.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.InputLayout;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import api.H5Urls;
import app.service.UserManager2;
import butterknife.BindView;
import butterknife.OnClick;
import util.ActivityNavigator;
import util.LoadingDialog;
import util.ToastUtil;

/**
 * 提交转游申请：转入的游戏、区服、角色和联系 QQ；成功后记住 QQ，下次可一键填入
 */
public class ZhuanyouSubmitActivity extends BaseActivity {

    public static final String BEAN_GAME = "bean_game";
    public static final String RULE_ID = "rule_id";
    /**
     * The file and key are shared by the QQ button (read) and a successful submit (write);
     * renaming either loses the stored QQ.
     */
    public static final String PREFS = "zhuanyou";
    public static final String KEY_QQ = "last_qq";

    @BindView(R.id.inputAccount)
    InputLayout inputAccount;
    @BindView(R.id.inputGame)
    InputLayout inputGame;
    @BindView(R.id.inputServer)
    InputLayout inputServer;
    @BindView(R.id.inputRoleName)
    InputLayout inputRoleName;
    @BindView(R.id.inputRoleId)
    InputLayout inputRoleId;
    @BindView(R.id.inputQQ)
    InputLayout inputQQ;
    @BindView(R.id.btnGetQQ)
    TextView btnGetQQ;
    @BindView(R.id.btnHelp)
    TextView btnHelp;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    public BeanGame game;
    /**
     * Passed on unchanged to submitZhuanyou; null when start was given null.
     */
    public String ruleId;

    public static void start(Context context, BeanGame game, String ruleId) {
        Intent intent = new Intent(context, ZhuanyouSubmitActivity.class);
        intent.putExtra(BEAN_GAME, game);
        intent.putExtra(RULE_ID, ruleId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void readIntentExtras() {
        game = (BeanGame) getIntent().getSerializableExtra(BEAN_GAME);
        ruleId = getIntent().getStringExtra(RULE_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuanyou_submit;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("申请转游");
        super.setupToolbar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BeanUser user = UserManager2.getInstance().getCurrentUser();
        if (user != null) {
            // With no logged-in user, the account field stays empty but is still locked below.
            inputAccount.setText(user.getUsername());
        }
        inputAccount.setEditable(false);
        if (game != null) {
            inputGame.setText(game.getTitle());
        }
        // Both fields are read-only: the account comes from the session, the game from the intent.
        inputGame.setEditable(false);
        tvTips.setText("提交后客服会通过 QQ 联系你，请确认角色信息无误");
    }

    /**
     * One handler for three views, dispatched by view id; any other id does nothing.
     */
    @OnClick({R.id.btnGetQQ, R.id.btnHelp, R.id.tvSubmit})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.btnGetQQ) {
            // The empty default means nothing has been saved yet, which shows a toast instead of
            // filling the field.
            String qq = getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_QQ, "");
            if (TextUtils.isEmpty(qq)) {
                ToastUtil.show(activity, "还没有提交过 QQ");
            } else {
                inputQQ.setText(qq);
            }
        } else if (id == R.id.btnHelp) {
            WebViewActivity.start(activity, H5Urls.zyExplainUrl());
        } else if (id == R.id.tvSubmit) {
            submit();
        }
    }

    public final void submit() {
        // Checks stop at the first empty field and mark only that one, in the order server, role
        // name, role id, QQ. For example, an empty role name and empty QQ flag only the role name.
        if (inputServer.isEmpty()) {
            inputServer.setError("请输入区服");
            return;
        }
        if (inputRoleName.isEmpty()) {
            inputRoleName.setError("请输入角色名");
            return;
        }
        if (inputRoleId.isEmpty()) {
            inputRoleId.setError("请输入角色ID");
            return;
        }
        if (inputQQ.isEmpty()) {
            inputQQ.setError("请输入QQ");
            return;
        }
        // Final so the callback saves exactly the value that was sent, even if the field is edited
        // while the request runs.
        final String qq = inputQQ.getText();
        // A missing game sends a null game id.
        String gameId = game == null ? null : game.getId();
        // The dialog is dismissed in both callbacks, so it closes on any reply.
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().submitZhuanyou(activity, gameId, inputServer.getText(), inputRoleName.getText(),
                inputRoleId.getText(), ruleId, qq, new ApiCallback<JBeanBase>() {
                    @Override
                    public void onSuccess(JBeanBase result) {
                        LoadingDialog.dismissProgressDialog();
                        SharedPreferences.Editor editor = getSharedPreferences(PREFS, MODE_PRIVATE).edit();
                        // apply writes in the background, so finish right after does not wait on
                        // disk.
                        editor.putString(KEY_QQ, qq).apply();
                        ToastUtil.show(activity, result.getMsg());
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error only the dialog closes; the screen stays open with its input
                        // for another try.
                        LoadingDialog.dismissProgressDialog();
                    }
                });
    }
}
