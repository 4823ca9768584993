/*
 * Collects a rebate claim for one game. The screen takes the game, a sub-account, a payment day
 * within the last week and a QQ contact, then passes them on to SubmitRebateActivity. The shared
 * `fanli` bean is built from the launch intent and then updated by the results of the game and
 * sub-account pickers. When a day is set, `loadRebateInfo` fetches that day's paid sum, which
 * decides whether submit is enabled. `refreshViews` copies the bean into the inputs and calls the
 * lookup again whenever a date is already filled in.
 */
package com.a3733.gamebox.ui.fanli;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanConfigKefu;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanDayPay;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoAllPayerChooseAccountActivity;
import com.a3733.gamebox.widget.InputLayout;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.DatePickerDialog;
import com.a3733.gamebox.widget.dialog.GetQQTipDialog;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import app.common.ChannelHelper;
import app.common.TextHighlighter;

import service.UserManager;
import app.service.UserManager2;

import util.ActivityNavigator;
import util.ClickUtils;
import util.LoadingDialog;
import util.ToastUtil;

/**
 * Also acts as the date picker's listener, so a picked day arrives in `onDatePick`.
 */
public class CheckRebateActivity extends BaseActivity implements DatePickerDialog.OnDatePickerListener {

    @BindView(R.id.tvService)
    TextView tvService;

    @BindView(R.id.inputGame)
    InputLayout inputGame;
    @BindView(R.id.inputAccount)
    InputLayout inputAccount;
    @BindView(R.id.inputTime)
    InputLayout inputTime;
    @BindView(R.id.inputQQ)
    InputLayout inputQQ;

    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvFanliContent)
    TextView tvFanliContent;
    @BindView(R.id.btnSubmit)
    RadiusTextView btnSubmit;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.btnGetQQ)
    TextView btnGetQQ;
    @BindView(R.id.btnHelp)
    TextView btnHelp;

    @BindView(R.id.inputGameXiaoHao)
    InputLayout inputGameXiaoHao;
    /**
     * True from the start of a day-pay lookup until its callback runs; `submit` does nothing while
     * it is set, so a claim cannot carry the sum of an earlier date.
     */
    public boolean requesting;
    /**
     * Id of the chosen sub-account, kept as a string; null until the chooser returns, and sent as
     * "" in that case.
     */
    public String xiaoHaoId;

    /**
     * Built on the first tap of the date field and reused afterwards, so its min/max bounds stay
     * fixed at that first tap's time.
     */
    public DatePickerDialog datePicker;

    /**
     * Entry point for an existing rebate record: logged-out users are sent to login instead, and a
     * null record only shows a toast.
     */
    public static void start(Activity context, JBeanFanli.BeanFanli fanli) {
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.start(context);
            return;
        }

        if (fanli == null) {
            ToastUtil.show(context, context.getString(R.string.rebate_information_cannot_be_blank));
            return;
        }

        Intent intent = new Intent(context, CheckRebateActivity.class);
        intent.putExtra("item_fanli", fanli);
        context.startActivity(intent);
    }

    /**
     * Entry point from a game alone; the screen wraps the game in a new rebate bean in
     * `readIntentExtras`.
     */
    public static void start(Activity context, BeanGame game) {
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.start(context);
            return;
        }

        if (game == null) {
            ToastUtil.show(context, context.getString(R.string.please_select_a_rebate_game));
            return;
        }

        Intent intent = new Intent(context, CheckRebateActivity.class);
        intent.putExtra("item", game);
        context.startActivity(intent);
    }

    /**
     * The claim being edited. `readIntentExtras` fills it, the picker results and the day-pay
     * lookup change it, and `submit` hands it on. `refreshViews` and `loadRebateInfo` dereference
     * it without a null check.
     */
    public JBeanFanli.BeanFanli fanli;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_rebate;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.rebate_application);
        super.setupToolbar(toolbar);
    }

    /**
     * Prefers the "item_fanli" extra; failing that it wraps the "item" game in a fresh bean. With
     * neither extra it toasts and finishes. If the intent itself is null, `fanli` stays null.
     */
    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            fanli = (JBeanFanli.BeanFanli) intent.getSerializableExtra("item_fanli");
            if (fanli == null) {
                BeanGame game = (BeanGame) getIntent().getSerializableExtra("item");
                if (game == null) {
                    ToastUtil.show(activity, getString(R.string.rebate_game_cannot_be_empty));
                    finish();
                    return;
                }
                fanli = new JBeanFanli.BeanFanli();
                fanli.setGame(game);
            }
        }
    }

    /**
     * Runs from `onCreate` after the superclass, then fills every field through `refreshViews`.
     */
    public final void initView() {
        tvService.setText(R.string.please_fill_in_the_information_accurately);
        BeanConfigKefu kefu = UserManager.getInstance().getKefu();
        if (kefu != null) {
            // Appends the support QQ to whatever text the tip view already holds.
            tvTip.append(kefu.getQq());
        }
        inputQQ.setInputType(InputType.TYPE_CLASS_NUMBER);
        refreshViews();
    }

    /**
     * Both pickers are started with request code 1, so the result code tells them apart: RESULT_OK
     * carries a game under "item", and 3 carries a sub-account under "all_player_account_bean".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode && 1 == requestCode && data != null) {
            BeanGame item = (BeanGame) data.getSerializableExtra("item");
            if (item != null) {
                // A different game title clears the sub-account text, because the earlier
                // sub-account belongs to the old game. This also makes `submit` demand a new pick.
                if (!item.getTitle().equals(inputGame.getText())) {
                    inputGameXiaoHao.setText("");
                }
                fanli.setGame(item);
                refreshViews();
            }
        }

        // A sub-account result writes both the nickname and the id into the bean and the id into
        // `xiaoHaoId`. The later `refreshViews` then re-queries the day's sum for that account if
        // a date is set.
        if (3 == resultCode && 1 == requestCode && data != null) {
            JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList xiaoHaoAllPlayerList =
                    (JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList) data.getSerializableExtra("all_player_account_bean");
            if (xiaoHaoAllPlayerList != null) {
                String myXiaoAccoutPlayerAccount = xiaoHaoAllPlayerList.getNickname();
                xiaoHaoId = String.valueOf(xiaoHaoAllPlayerList.getId());
                fanli.setXiaoHaoNickName(myXiaoAccoutPlayerAccount);
                fanli.setXhId(xiaoHaoId);
                inputGameXiaoHao.setText(myXiaoAccoutPlayerAccount);
                refreshViews();
            }
        }
    }

    @OnClick({R.id.inputGame, R.id.inputTime, R.id.btnSubmit, R.id.tvFanliContent, R.id.btnGetQQ, R.id.btnHelp, R.id.inputGameXiaoHao})
    public void onCLick(View v) {
        // Ignores rapid repeat taps. This comes on top of the debouncing listener installed by the
        // binding class.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.inputGame:
                ActivityNavigator.startForResult(activity, ChooseGameActivity.class, 1);
                break;
            case R.id.inputGameXiaoHao:
                // The chooser needs the rebate bean to know the game, so the tap does nothing
                // while `fanli` is null.
                if (fanli != null)
                    XiaoHaoAllPayerChooseAccountActivity.startByFanLi(activity, fanli, 1);
                break;
            case R.id.inputTime:
                if (datePicker == null) {
                    datePicker = new DatePickerDialog(activity);
                    long curDate = System.currentTimeMillis();
                    datePicker.setMaxDate(curDate);
                    // earliest selectable date: seven days back
                    datePicker.setMinDate(curDate - 24 * 3600 * 1000 * 7L);
                    datePicker.setOnDatePickerListener(this);
                }
                datePicker.show();
                break;
            case R.id.tvFanliContent:
                FanliGuideActivity.start(activity, 1);
                break;
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.btnGetQQ:
                requestQq();
                break;
            case R.id.btnHelp:
                showGetQqTip(false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!ChannelHelper.isCpsChannel(activity)) {
            getMenuInflater().inflate(R.menu.menu_fanli, menu);
            MenuItem menuItem = menu.findItem(R.id.action_guide);
            TextActionProvider menuItemView = (TextActionProvider) MenuItemCompat.getActionProvider(menuItem);
            menuItemView.setText("");
            menuItemView.setIconRes(R.mipmap.ic_service);
            menuItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    ServiceCenterActivity.start(activity);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDatePick(Dialog dialog, int year, int monthOfYear, int dayOfMonth) {
        String date = year + "-" + (monthOfYear < 10 ? "0" + monthOfYear : monthOfYear) + "-" + dayOfMonth;
        inputTime.setText(date);

        loadRebateInfo(date);
    }

    /**
     * Checks date, then sub-account, then QQ, stopping at the first empty one. Only the QQ field
     * gets focus and an inline error; the others toast. Submit itself is enabled only after a
     * lookup returned a non-empty sum.
     */
    public final void submit() {
        String date = inputTime.getText();
        if (isEmpty(date)) {
            ToastUtil.show(activity, getString(R.string.please_select_a_date));
            return;
        }

        if (isEmpty(inputGameXiaoHao.getText())) {
            ToastUtil.show(activity, getString(R.string.please_select_a_trumpet));
            return;
        }

        String contact = inputQQ.getText();
        if (isEmpty(contact)) {
            inputQQ.setFocus();
            inputQQ.setError(getString(R.string.please_enter_qq_number));
            return;
        }

        if (requesting) {
            return;
        }

        // The pay date and contact are written into the bean only here, just before it is handed
        // to the next screen.
        fanli.setPayDate(date);
        fanli.setContact(contact);

        SubmitRebateActivity.start(activity, fanli);
    }

    /**
     * Starts an async lookup of the paid sum for the game, sub-account and day. It marks
     * `requesting` until either callback runs.
     */
    public final void loadRebateInfo(String date) {
        BeanGame game = fanli.getGame();
        requesting = true;
        // A game whose view type is 13 is sent with a null game id and is identified by app id
        // only. The app id is turned into a string by concatenation.
        ApiClient.getInstance().getMyDayPay(activity, game.getViewType() == 13 ? null : game.getId(), "" + game.getAppId(), xiaoHaoId == null ? "" : xiaoHaoId, date, new ApiCallback<JBeanDayPay>() {
            @Override
            public void onError(int errCode, String msg) {
                // On failure the sum is cleared and submit is disabled. The amount text is still
                // set to "0" plus the currency unit but stays hidden, and the rebate guide line is
                // hidden too.
                requesting = false;
                btnSubmit.setEnabled(false);
                String sum = "0" + getString(R.string.yuan);
                String recharge_amount = getString(R.string.recharge_amount) + sum;
                TextHighlighter.highlight(tvAmount, recharge_amount, sum, R.color.color_f00000);
                tvFanliContent.setVisibility(View.GONE);
                tvAmount.setVisibility(View.GONE);
                fanli.setSum(null);
            }

            @Override
            public void onSuccess(JBeanDayPay jso) {
                requesting = false;
                JBeanDayPay.DataBean data = jso.getData();
                if (data != null) {
                    String sum = data.getSum();
                    // Submit is enabled only when the server gave a non-empty sum. The amount row
                    // is shown even when that sum is empty.
                    btnSubmit.setEnabled(!isEmpty(sum));
                    tvAmount.setVisibility(View.VISIBLE);
                    String recharge_amount = getString(R.string.recharge_amount) + sum;
                    TextHighlighter.highlight(tvAmount, recharge_amount, sum, R.color.color_f00000);
                    String rebateContent = data.getRebateContent();
                    fanli.setSum(sum);
                    if (!isEmpty(rebateContent)) {
                        tvFanliContent.setVisibility(View.VISIBLE);
                        tvFanliContent.setText(Html.fromHtml(data.getRebateContent()));
                    } else {
                        tvFanliContent.setVisibility(View.GONE);
                    }
                } else {
                    // A response with no data is handled like an error: sum cleared, submit
                    // disabled, amount and guide hidden.
                    fanli.setSum(null);
                    tvFanliContent.setVisibility(View.GONE);
                    btnSubmit.setEnabled(false);
                    tvAmount.setVisibility(View.GONE);
                    String sum = "0" + getString(R.string.yuan);
                    String recharge_amount = getString(R.string.recharge_amount) + sum;
                    TextHighlighter.highlight(tvAmount, recharge_amount, sum, R.color.color_f00000);
                }
            }
        });
    }

    /**
     * Fetches the user's profile QQ into the contact field. A failed request shows the plain help
     * dialog. A missing profile or empty QQ shows the variant that links to the profile screen.
     */
    public final void requestQq() {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().getUserExInfo(activity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onError(int errCode, String msg) {
                LoadingDialog.dismissProgressDialog();
                new GetQQTipDialog(activity).show();
            }

            @Override
            public void onSuccess(JBeanUserEx jso) {
                LoadingDialog.dismissProgressDialog();
                BeanUserEx data = jso.getData();
                if (data == null) {
                    showGetQqTip(true);
                    return;
                }

                String qq = data.getQq();
                if (isEmpty(qq)) {
                    showGetQqTip(true);
                } else {
                    inputQQ.setText(qq);
                }
            }
        });
    }

    /**
     * Pushes the bean's state into the inputs. It finishes the screen if the user has logged out
     * meanwhile.
     */
    public final void refreshViews() {
        if (!UserManager2.getInstance().isLoggedIn()) {
            finish();
            return;
        }

        if (fanli.getGame() != null) {
            inputGame.setText(fanli.getGame().getTitle());
        }
        // A bean in state 4 locks the game selector: the arrow is hidden and taps are disabled.
        if (fanli.getState() == 4) {
            inputGame.setShowArrow(false);
            inputGame.setClickable(false);
        }
        inputGame.setEditable(false);
        inputAccount.setText(UserManager2.getInstance().getUsername());
        inputAccount.setEditable(false);
        inputTime.setEditable(false);

        if (!isEmpty(fanli.getPayDate())) {
            inputTime.setText(fanli.getPayDate());
        }
        // Overwrites the QQ field with the bean's contact on every refresh, even when that contact
        // is empty.
        inputQQ.setText(fanli.getContact());

        // The amount row appears only for a nonzero stored amount. For example, an amount of 30
        // shows the recharge label, then "30" and the currency unit, with "30…" highlighted.
        if (fanli.getAmount() != 0) {
            tvAmount.setVisibility(View.VISIBLE);
            String sum = fanli.getAmount() + getString(R.string.yuan);
            String recharge_amount = getString(R.string.recharge_amount) + sum;
            TextHighlighter.highlight(tvAmount, recharge_amount, sum, R.color.color_f00000);
        } else {
            tvAmount.setVisibility(View.GONE);
        }

        if (!isEmpty(fanli.getRebateContent())) {
            tvFanliContent.setVisibility(View.VISIBLE);
            tvFanliContent.setText(Html.fromHtml(fanli.getRebateContent()));
        } else {
            tvFanliContent.setVisibility(View.GONE);
        }

        // With a date already in the field, any refresh (such as after a new game or sub-account)
        // starts a fresh lookup, so the shown sum matches the current choices.
        String dateStr = inputTime.getText();
        if (!isEmpty(dateStr)) {
            loadRebateInfo(dateStr);
        }
    }

    /**
     * With `isSetupProfile` set, the dialog's button opens the profile screen so the user can add
     * a QQ; otherwise it is the bare help dialog.
     */
    public final void showGetQqTip(boolean isSetupProfile) {
        if (isSetupProfile) {
            new GetQQTipDialog(activity)
                    .setButtonText(getString(R.string.set_up2))
                    .setButtonTextColor(getResources().getColor(R.color.orange_normal))
                    .setOnButtonClickListener(new GetQQTipDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(View button) {
                            ActivityNavigator.start(activity, MyProfileActivity.class);
                        }
                    })
                    .show();
        } else {
            new GetQQTipDialog(activity).show();
        }
    }
}
