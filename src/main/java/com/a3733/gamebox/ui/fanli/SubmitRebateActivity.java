/*
 * Lets a logged-in user fill in and send a rebate application for one game. The two start methods
 * open it with either a game or an existing rebate record, and readIntentExtras turns either one
 * into the rebate field. After super.onCreate, initView fills the form through updateView. That
 * shows the game, restores role id, role name and server from AppSettings when the game matches
 * the last one submitted, and shows the amount. submit checks the required fields and saves them
 * for that prefill. It then posts the application, and on success closes the screen and posts
 * "rebate_record" on RxBus.
 */
package com.a3733.gamebox.ui.fanli;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.widget.InputLayout;
import com.a3733.gamebox.widget.TextActionProvider;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import app.common.TextHighlighter;

import app.service.UserManager2;
import app.service.AppSettings;
import service.UserManager;

import util.ClickUtils;
import util.LoadingDialog;
import util.ToastUtil;

import bus.RxBus;

public class SubmitRebateActivity extends BaseActivity {

    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.inputGame)
    InputLayout inputGame;
    @BindView(R.id.inputGameXiaoHao)
    InputLayout inputGameXiaoHao;
    @BindView(R.id.inputRoleName)
    InputLayout inputRoleName;
    @BindView(R.id.inputServer)
    InputLayout inputServer;
    @BindView(R.id.inputRoleId)
    InputLayout inputRoleId;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.btnCheckRoleId)
    TextView btnCheckRoleId;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.etExtra)
    EditText etExtra;

    /**
     * Application being edited: set in readIntentExtras from the "item_fanli" extra or built
     * around the "item" game, then read by updateView and submit.
     */
    public JBeanFanli.BeanFanli rebate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_fanli;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null)
            return;

        rebate = (JBeanFanli.BeanFanli) intent.getSerializableExtra("item_fanli");
        // A passed rebate record takes precedence; the "item" extra is only read when "item_fanli"
        // is absent.
        if (rebate != null)
            return;

        BeanGame game = (BeanGame) getIntent().getSerializableExtra("item");
        // With neither extra there is nothing to apply for, so the screen shows a toast and
        // closes.
        if (game == null) {
            ToastUtil.show(activity, getString(R.string.rebate_game_cannot_be_empty));
            finish();
        } else {
            rebate = new JBeanFanli.BeanFanli();
            rebate.setGame(game);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.rebate_application));
        super.setupToolbar(toolbar);
    }

    public final void initView() {
        tvService.setText(R.string.reminder1);
        tvTip.append(UserManager.getInstance().getKefu().getQq());
        updateView();
    }

    @OnClick({R.id.btnCheckRoleId, R.id.btnSubmit})
    public void onCLick(View view) {
        if (ClickUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.btnCheckRoleId:
                FanliGuideActivity.start(activity, 6);
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    /**
     * Redraws the form from rebate; called from initView and again after a game is picked in
     * onActivityResult.
     */
    public final void updateView() {
        BeanGame game = rebate.getGame();
        if (game != null) {
            inputGame.setText(rebate.getGame().getTitle());
            inputGameXiaoHao.setText(rebate.getXiaoHaoNickName());

            // Key that links this game to the saved prefill: the app id as text when the view type
            // is 13, otherwise the game id. submit computes it the same way, so the two must stay
            // in step.
            String gameId;
            if (game.getViewType() == 13) {
                gameId = game.getAppId() + "";
            } else {
                gameId = game.getId();
            }
            // Prefill the role fields saved from the last application for the same game
            if (AppSettings.getInstance().getLastRebateGame().equals(gameId)) {
                // Only empty fields are filled, so text the user already typed survives a later
                // updateView call.
                if (inputRoleId.isEmpty())
                    inputRoleId.setText(AppSettings.getInstance().getRebateRoleId());
                if (inputRoleName.isEmpty())
                    inputRoleName.setText(AppSettings.getInstance().getRebateRoleName());
                if (inputServer.isEmpty())
                    inputServer.setText(AppSettings.getInstance().getRebateServer());
            }
        }
        // For a rebate in state 4 the game and account fields stop reacting to taps, and the game
        // field drops its arrow.
        if (rebate.getState() == 4) {
            inputGame.setShowArrow(false);
            inputGame.setClickable(false);
            inputGameXiaoHao.setClickable(false);
            inputGameXiaoHao.setClickable(false);
        }
        // Game and account are read-only in every state; they come from the rebate or the game
        // picker, not from typing.
        inputGame.setEditable(false);
        inputGameXiaoHao.setEditable(false);

        String amount = getString(R.string.recharge_amount) + rebate.getSum();
        // Appends the sum to the label and colours only the sum part; e.g. a sum of "30" gives the
        // label followed by a highlighted "30".
        TextHighlighter.highlight(tvAmount, amount, rebate.getSum(), R.color.color_f00000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK carries the picked game in the "item" extra; it replaces
        // the game in rebate and the form is redrawn.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                BeanGame game = (BeanGame) data.getSerializableExtra("item");
                if (game != null) {
                    rebate.setGame(game);
                    updateView();
                    // Resets the amount line to the bare label, dropping the sum that updateView
                    // just appended.
                    tvAmount.setText(R.string.recharge_amount);
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fanli, menu);
        MenuItem menuItem = menu.findItem(R.id.action_guide);
        // The menu's action provider shows only an icon and opens the service center; fast repeat
        // taps are ignored.
        TextActionProvider tap = (TextActionProvider) MenuItemCompat.getActionProvider(menuItem);
        tap.setText("");
        tap.setIconRes(R.mipmap.ic_service);
        tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick())
                    return;
                ServiceCenterActivity.start(activity);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    public final void submit() {
        // Role name and server are required and are checked in that order: the first empty one
        // gets an error and focus, and nothing is sent. Role id may be empty.
        String roleName = inputRoleName.getText();
        if (isEmpty(roleName)) {
            inputRoleName.setError(getString(R.string.please_enter_the_role_name));
            inputRoleName.setFocus();
            return;
        }
        String gameServer = inputServer.getText();
        if (isEmpty(gameServer)) {
            inputServer.setError(getString(R.string.please_enter_the_game_area_service));
            inputServer.setFocus();
            return;
        }
        String roleId = inputRoleId.getText();
        BeanGame mBean = rebate.getGame();

        String gameId;
        if (mBean.getViewType() == 13) {
            gameId = mBean.getAppId() + "";
        } else {
            gameId = mBean.getId();
        }
        // Saved before the request is sent, so the prefill in updateView works for this game even
        // when the request fails.
        AppSettings.getInstance().setLastRebateGame(gameId);
        AppSettings.getInstance().setRebateRoleId(roleId);
        AppSettings.getInstance().setRebateRoleName(roleName);
        AppSettings.getInstance().setRebateServer(gameServer);

        LoadingDialog.showLoading(activity);
        String xhId = rebate.getXhId();

            // For view type 13 the game id is sent as null and only the app id identifies the
            // game; a null xhId is sent as an empty string.
            ApiClient.getInstance().submitRebateApplication(activity,
                mBean.getViewType() == 13 ? null : mBean.getId(),
                mBean.getAppId() + "",
                xhId == null ? "" : xhId,
                rebate.getPayDate(), gameServer, roleName, roleId, rebate.getContact(),
                etExtra.getText().toString(),
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onError(int code, String msg) {
                        LoadingDialog.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(JBeanBase jBeanBase) {
                        LoadingDialog.dismissProgressDialog();
                        ToastUtil.show(activity, jBeanBase.getMsg());
                        // On success the server message is shown, the screen closes, and
                        // "rebate_record" is posted on RxBus for subscribers of that event.
                        finish();
                        RxBus.getInstance().post("rebate_record");
                    }
                });

    }

    /**
     * Opens the form for a new application for game. A user who is not logged in goes to
     * LoginActivity instead, and a null game only shows a toast.
     */
    public static void start(Activity activity, BeanGame game) {
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }
        if (game == null) {
            ToastUtil.show(activity, activity.getString(R.string.please_select_a_rebate_game));
            return;
        }

        Intent intent = new Intent(activity, SubmitRebateActivity.class);
        intent.putExtra("item", game);
        activity.startActivity(intent);
    }

    /**
     * Opens the form for an existing rebate record, with the same login and null checks; the
     * record goes in the "item_fanli" extra, which readIntentExtras prefers.
     */
    public static void start(Activity activity, JBeanFanli.BeanFanli rebate) {
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }
        if (rebate == null) {
            ToastUtil.show(activity, activity.getString(R.string.rebate_information_cannot_be_blank));
            return;
        }

        Intent intent = new Intent(activity, SubmitRebateActivity.class);
        intent.putExtra("item_fanli", rebate);
        activity.startActivity(intent);
    }

}
