/*
 * Question detail screen: the game and the question arrive as serializable extras, and the header
 * shows the game title and the question text. loadAnswers pages the answers for the question's id
 * into a GameQuestionDetailAdapter. The answer button opens a QuestionDialog in answer mode for
 * this game and question, and addLocalQuestion lets a successful answer appear at once without a
 * reload. Refresh restarts at page 1, and load-more asks for the current page.
 */
package com.a3733.gamebox.ui.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameQuestionDetailAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.question.BeanAnswerDetail;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestionDetail;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.widget.dialog.QuestionDialog;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import util.ActivityNavigator;

import java.util.List;

/**
 * 问题详情：问题本身和它的回答列表（分页），底部按钮打开回答框
 */
public class QuestionDetailActivity extends BaseRecyclerActivity {

    public static final String BEAN_GAME = "bean_game";
    public static final String BEAN_QUESTION = "bean_question";

    public BeanGame game;
    public BeanQuestion question;
    public GameQuestionDetailAdapter adapter;

    public static void start(Context context, BeanGame game, BeanQuestion question) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra(BEAN_GAME, game);
        intent.putExtra(BEAN_QUESTION, question);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void readIntentExtras() {
        // The casts expect the extras written by start; a missing extra yields null, and the
        // screen checks for that before each use.
        game = (BeanGame) getIntent().getSerializableExtra(BEAN_GAME);
        question = (BeanQuestion) getIntent().getSerializableExtra(BEAN_QUESTION);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.gaming_q_a);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameQuestionDetailAdapter(activity);
        recyclerView.setAdapter(adapter);

        TextView tvGameTitle = findViewById(R.id.tvGameTitle);
        TextView tvQuestion = findViewById(R.id.tvQuestion);
        // Either bean may be null, so each header line is filled only when its source is present.
        if (game != null) {
            tvGameTitle.setText(game.getTitle());
        }
        if (question != null) {
            tvQuestion.setText(question.getContent());
        }
        findViewById(R.id.tvAnswer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without both the game and the question there is nothing to answer, so the tap
                // does nothing.
                if (game == null || question == null) {
                    return;
                }
                // The dialog gets the game id, the game's download total and the question id.
                new QuestionDialog(activity, QuestionDialog.MODE_ANSWER, game.getId(),
                        game.getTotaldown(), question.getId()).show();
            }
        });
    }

    /**
     * 回答框提交成功后，把这条回答先放到列表最前面
     */
    public void addLocalQuestion(String content) {
        adapter.addLocalQuestion(content);
        // Passing true reports that the list has items, since one was just added, and the message
        // is null.
        recyclerView.onOk(true, null);
    }

    public final void loadAnswers() {
        // A missing question sends a null parent id rather than stopping the request.
        String pid = question == null ? null : question.getId();
        ApiClient.getInstance().getGameQuestionDetail(activity, pid, page, new ApiCallback<JBeanGameQuestionDetail>() {
            @Override
            public void onSuccess(JBeanGameQuestionDetail result) {
                JBeanGameQuestionDetail.DataBean data = result.getData();
                List<BeanAnswerDetail> list = data == null ? null : data.getList();
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                // page advances only after a successful page, so a failed request is retried for
                // the same page.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadAnswers();
    }

    @Override
    public void onLoadMore() {
        loadAnswers();
    }
}
