/*
 * A bottom input dialog for posting a question or an answer about a game. The constructor inflates
 * and binds the views and opens the keyboard on etEdit. It then calls setupWindow, setupTips and
 * bindSubmit to set up the window, the prompt and the submit button for the given mode. Submitting
 * sends the trimmed text through addGameQuestion in either mode. On success it hands the text to
 * the host activity through addLocalQuestion2 and closes.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.question.QuestionActivity;
import com.a3733.gamebox.ui.question.QuestionDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import app.common.TextHighlighter;

import util.ToastUtil;
import util.KeyboardUtil;
import util.LoadingDialog;
import util.FormatUtils;

public class QuestionDialog extends Dialog {

    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.etEdit)
    EditText etEdit;
    @BindView(R.id.rootLayout)
    FrameLayout rootLayout;

    public Activity activity;

    /**
     * These values select the prompt and button text in setupTips and the empty-input message in
     * bindSubmit.
     */
    public final static int MODE_QUESTION = 1;
    public final static int MODE_ANSWER = 2;

    /**
     * id and isMyGameStr are passed unchanged to the submit request. param is used only by
     * question mode to build the prompt.
     */
    public QuestionDialog(@NonNull Activity context, final int mode, final String id, String param, final String isMyGameStr) {
        super(context);
        activity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_game_question_and_answer, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Runs after bind so that etEdit is already set.
        KeyboardUtil.showKeyboard(activity, etEdit);

        setCanceledOnTouchOutside(true);
        setupWindow();
        setupTips(mode, param);
        bindSubmit(context, mode, id, isMyGameStr);
    }

    /**
     * Only modes 1 and 2 are handled. For any other value neither case runs, and the views keep
     * the text and hint from the layout.
     */
    public final void setupTips(int mode, String param) {
        StringBuilder content = new StringBuilder();
        switch (mode) {
            case MODE_QUESTION:
                if (!TextUtils.isEmpty(param)) {
                    String wanPlayed = param;
                    // Requires a digit-only param that fits in an int, or Integer.parseInt throws
                    // NumberFormatException. For example, "12345" becomes 12345, and the result of
                    // formatWan is inserted into the consult string and passed as the part to
                    // highlight.
                    if (TextUtils.isDigitsOnly(wanPlayed)) {
                        wanPlayed = FormatUtils.formatWan(Integer.parseInt(wanPlayed));
                        String tmp = String.format(activity.getString(R.string.consult), wanPlayed);
                        TextHighlighter.highlight(tvTips, tmp, wanPlayed, R.color.color_ed8733);
                    }else {
                        // Non-numeric text is inserted into the consult string unchanged and
                        // passed as the part to highlight.
                        String tmp = String.format(activity.getString(R.string.consult), param);
                        TextHighlighter.highlight(tvTips, tmp, param, R.color.color_ed8733);
                    }
                } else {
                    // content is still empty here, so the tip is left blank when there is no param.
                    tvTips.setText(Html.fromHtml(content.toString()));
                }
                tvAction.setText(R.string.ask_questions_now);
                etEdit.setHint(R.string.question_tip);
                break;
            case MODE_ANSWER:
                // Answer mode uses a fixed prompt and the same hint as question mode.
                content.append(activity.getString(R.string.please_tell_me_your_opinion_on_this_problem));

                tvTips.setText(content.toString());
                tvAction.setText(R.string.submit_answer);
                etEdit.setHint(R.string.question_tip);
                break;
        }
    }

    /**
     * Both modes post through addGameQuestion with the same arguments. The mode changes only the
     * message shown for empty input.
     */
    public final void bindSubmit(Activity context, final int mode, final String id, final String isMyGameStr) {
        // 绑定发表提问按钮
        RxView.clicks(tvAction)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        final String content = etEdit.getText().toString().trim();
                        // Whitespace-only input counts as empty after trim. It shows a toast
                        // naming a problem or an answer, depending on mode, and sends no request.
                        if (TextUtils.isEmpty(content)) {
                            String tip = String.format(context.getString(R.string.please_fill_in_the_to_be_submitted),
                                    mode == MODE_QUESTION ? context.getString(R.string.problem) : context.getString(R.string.answer));
                            ToastUtil.show(context, tip);
                            return;
                        }

                        // The loading indicator is closed in both callbacks.
                        LoadingDialog.showLoading(activity);
                        ApiClient.getInstance().addGameQuestion(activity, id, content, isMyGameStr, new ApiCallback<JBeanBase>() {
                            @Override
                            public void onError(int code, String msg) {
                                LoadingDialog.dismissProgressDialog();
                                ToastUtil.show(activity, msg);
                            }

                            @Override
                            public void onSuccess(JBeanBase result) {
                                LoadingDialog.dismissProgressDialog();
                                ToastUtil.show(activity, result.getMsg());

                                // The text goes to the host activity before the dialog is
                                // dismissed.
                                addLocalQuestion2(content);
                                dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Transparent background, bottom gravity, full width and height set by content, plus a
     * bottom-to-top window animation.
     */
    public final void setupWindow() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        //WRAP_CONTENT表示弹窗的大小根据布局layout的大小改变
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        w.setWindowAnimations(R.style.anim_bottom_to_top);
    }

    /**
     * Only QuestionActivity and QuestionDetailActivity receive the new text; with any other host
     * this does nothing.
     */
    public final void addLocalQuestion2(String content) {
        if (activity instanceof QuestionActivity) {
            ((QuestionActivity) activity).addLocalQuestion(content);
        } else if (activity instanceof QuestionDetailActivity) {
            ((QuestionDetailActivity) activity).addLocalQuestion(content);
        }
    }

}
