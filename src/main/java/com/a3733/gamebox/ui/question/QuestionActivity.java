/*
 * Shows one game's question-and-answer screen. It takes a serialized game from the launching
 * intent, fills a header with the game's icon, title and play count, and loads pages of questions
 * from the API into a list adapter. Refresh and load-more both go through loadQuestions, which
 * shares the inherited page counter with them and advances it after each successful response. The
 * ask button opens a question dialog, and the toolbar action opens an instructions web page.
 */
package com.a3733.gamebox.ui.question;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.GameQuestionAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestion;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.QuestionDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.H5Urls;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.TextHighlighter;

import image.ImageLoader;

import util.ActivityNavigator;
import util.ClickUtils;
import util.FormatUtils;
import util.KeyboardUtil;
import util.ToastUtil;

/**
 * 游戏问答
 */
public class QuestionActivity extends BaseRecyclerActivity {

    /**
     * Extras key that start() writes the game under and readIntentExtras reads it back from, so
     * both sides must use this same constant.
     */
    public static final String BEAN_GAME = "bean_game";

    @BindView(R.id.header)
    RecyclerViewHeader header;

    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;

    @BindView(R.id.tvGameTitle)
    TextView tvGameTitle;

    @BindView(R.id.tvGamePlayPeopleNum)
    TextView tvGamePlayPeopleNum;

    @BindView(R.id.tvQuestionAndAnswerNum)
    TextView tvQuestionAndAnswerNum;

    @BindView(R.id.llContentLayout)
    LinearLayout llContentLayout;

    @BindView(R.id.tvAsk)
    TextView tvAsk;

    public GameQuestionAdapter adapter;
    public BeanGame game;
    /**
     * Game id sent with every question request; it is set in initViews only when a game was
     * received, so otherwise it stays null.
     */
    public String gameId;

    /**
     * A null game shows a toast and returns without launching, so the activity is normally opened
     * with a game in its extras.
     */
    public static void start(Context context, BeanGame game) {
        if (game == null) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra(BEAN_GAME, game);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void readIntentExtras() {
        game = (BeanGame) getIntent().getSerializableExtra(BEAN_GAME);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_question_and_answer;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.gaming_q_a);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews runs first because it creates the adapter that the list, local inserts and
        // later loads all use.
        initViews();
        initListener();
        initEmptyView();
    }

    public final void initListener() {
        // Only the first tap in each one-second window gets through, so quick repeated taps open
        // one dialog rather than several stacked ones.
        RxView.clicks(tvAsk)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dialog is built from the received game's id and download total.
                        Dialog dialog =
                                new QuestionDialog(
                                        activity,
                                        1,
                                        game.getId(),
                                        game.getTotaldown(),
                                        "0");
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // The keyboard hide is posted with a 20 ms delay, so it runs after
                                // the dismiss callback has returned rather than inside it.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        KeyboardUtil.hideKeyboard(activity, tvAsk);
                                    }
                                }, 20);
                            }
                        });
                        dialog.show();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        MenuItem item = menu.findItem(R.id.action_trans_form);
        // The cast relies on the menu item declaring a TextActionProvider as its action provider.
        TextActionProvider provider = (TextActionProvider) MenuItemCompat.getActionProvider(item);
        provider.setText(getString(R.string.questions_and_answers_instructions));
        provider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isFastClick returning true drops a tap that follows too soon after
                // the last one, so the web page is not opened twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                WebViewActivity.start(activity,  H5Urls.gameQuestionUrl());
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    public final void initEmptyView() {
        // The inflated view is handed to emptyLayout, with its text replaced by the no-questions
        // message.
        View emptyView = View.inflate(activity, R.layout.layout_empty, null);
        TextView textView = emptyView.findViewById(R.id.tvEmpty);
        textView.setText(R.string.no_game_q_a);
        emptyLayout.setEmptyView(emptyView);
    }

    public final void initViews() {
        adapter = new GameQuestionAdapter(activity, game);
        recyclerView.setAdapter(adapter);
        header.attachTo(recyclerView);

        if (game != null) {
            gameId = game.getId();
            String titlePic = game.getTitlepic();
            String title = game.getTitle();
            String totalDown = game.getTotaldown();

            // The icon is drawn with a 6.0 corner radius and shows the placeholder shape while it
            // loads or if it fails.
            ImageLoader.loadRounded(activity, titlePic, ivGameIcon, 6.0F, R.drawable.shape_place_holder);
            tvGameTitle.setText(title);
            // An empty download total leaves the play-count line unset. For a value such as
            // "12345", isDigitsOnly is true, so it is parsed and passed to formatWan. A value
            // containing any other character goes through formatWanString instead. In both
            // branches the highlighted keyword is the same formatted number plus the people text,
            // so it matches the substring inside str.
            if (!this.isEmpty(totalDown)) {
                if (TextUtils.isDigitsOnly(totalDown)) {
                    int total = Integer.parseInt(totalDown);
                    String str = String.format(getString(R.string.total_of_people_have_played_this_game), FormatUtils.formatWan(total));
                    String highKeyword = FormatUtils.formatWan(total) + getString(R.string.people);
                    TextHighlighter.highlight(tvGamePlayPeopleNum, str, highKeyword, R.color.color_ffae00);
                } else {
                    String str = String.format(getString(R.string.total_of_people_have_played_this_game), FormatUtils.formatWanString(totalDown));
                    String highKeyword = FormatUtils.formatWanString(totalDown) + getString(R.string.people);
                    TextHighlighter.highlight(tvGamePlayPeopleNum, str, highKeyword, R.color.color_ffae00);
                }
            }

        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next successful load pass true as the adapter's first-page
        // flag.
        page = 1;
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        loadQuestions();
    }

    // Inserts a locally posted question into the list
    public void addLocalQuestion(String content) {
        adapter.addLocalQuestion(content);
        // Reports a successful load with data to the list after the local question is inserted.
        recyclerView.onOk(true, null);
    }

    public final void loadQuestions() {
        ApiClient.getInstance().getGameQuestions(activity, gameId, page, new ApiCallback<JBeanGameQuestion>() {
            @Override
            public void onSuccess(JBeanGameQuestion result) {
                JBeanGameQuestion.DataBean data = result.getData();
                // With no data, nothing is drawn and page is left unchanged, so the next request
                // asks for the same page again.
                if (data == null) {
                    return;
                }
                int answerTotal = data.getAnswerTotal();
                int questionTotal = data.getQuestionTotal();
                List<BeanQuestion> list = data.getList();


                String strQANum = String.format(getString(R.string.questions_answers_total), questionTotal, answerTotal);
                String qNum = getString(R.string.quantity_1);
                // Both the question count and the answer count are coloured, each with the
                // quantity suffix attached. For example, 3 questions and 5 answers highlight "3"
                // and "5", each followed by that suffix.
                TextHighlighter.highlightAll(tvQuestionAndAnswerNum, strQANum,
                        R.color.color_ffae00, questionTotal + qNum, answerTotal + qNum);
                // The background is white only when there are no questions at all, and grey_white
                // otherwise.
                emptyLayout.setBackgroundColor(getResources().getColor(questionTotal == 0 ?
                        R.color.white : R.color.grey_white));

                adapter.addItems(list, page == 1);
                // The list is told whether this page brought any items; a null or empty list
                // counts as none.
                recyclerView.onOk(list != null && list.size() > 0, null);
                // Page moves on only after a successful response, so a failed request is retried
                // with the same page number.
                page++;
            }

            @Override
            public void onError(int status, String msg) {
                // Passes the server status and message on to the list's failure handling.
                recyclerView.onNg(status, msg);
            }
        });
    }
}
