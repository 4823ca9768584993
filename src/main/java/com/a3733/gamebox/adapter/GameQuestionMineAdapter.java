/*
 * Lists the user's game questions or answers, chosen once by listType: 1 builds question rows, and
 * any other value builds answer rows. Both holders hand their views to fillItemViews. It reads the
 * game's icon and name, the question text and the first answer, then fills the row text according
 * to listType. Question rows also get a throttled click that builds a BeanGame from the question's
 * fields and opens the question detail screen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.question.BeanAnswer;
import com.a3733.gamebox.bean.question.BeanAnswerDetail;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.ui.question.QuestionDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DateUtils;

/**
 * 我的提问、答案列表
 */
public class GameQuestionMineAdapter extends HMBaseAdapter<BeanQuestion> {

    /**
     * Fixed at construction. It decides both which holder onCreate makes and how fillItemViews
     * fills each row.
     */
    public int listType; // 只分1、2两种类型

    public GameQuestionMineAdapter(Activity activity, int listType) {
        super(activity);
        this.listType = listType;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row in one adapter gets the same holder kind, since viewType is not consulted.
        if (listType == 1) { // 我的提问
            return new QuestionHolder(inflate(parent, R.layout.item_question_mine_question));
        } else {
            return new AnswerHolder(inflate(parent, R.layout.item_question_mine_answer));
        }
    }

    /**
     * Each call subscribes a new click listener on view. Clicks within 1000 ms of the last
     * accepted one are dropped.
     */
    public final void setDetailClick(View view, final BeanQuestion question) {
        RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The question's numeric game id becomes the game's string id, so game id
                        // 42 opens detail for id "42".
                        int qid = question.getGameId();
                        BeanGame game = new BeanGame();
                        game.setId(String.valueOf(qid));
                        game.setTitle(question.getGameName());
                        game.setTitlepic(question.getTitlepic());
                        game.setAppTag(question.getAppTag());
                        game.setTotaldown(question.getTotaldown());
                        game.setRating(question.getRating());
                        QuestionDetailActivity.start(activity, game, question);
                    }
                });
    }

    /**
     * Any view argument may be null and is then skipped, so one method serves both row kinds.
     * Answer data comes only from the first entry of the answer list. When that list is absent or
     * empty, the total stays 0, tips null, status -1 and time 0.
     */
    public final void fillItemViews(BeanQuestion question, ImageView ivGameIcon, TextView tvGameName, TextView tvQuestion,
                               TextView tvAnswerTips, TextView tvAnswer, TextView tvTime) {
        String titlepic = question.getTitlepic();
        String gameName = question.getGameName();
        String content = question.getContent();
        BeanAnswer answers = question.getAnswer();

        // Game icon corners are rounded with radius 6.
        if (ivGameIcon != null) ImageLoader.loadRounded(activity, titlepic, ivGameIcon, 6, R.drawable.shape_place_holder);
        if (tvGameName != null) tvGameName.setText(gameName);
        if (tvQuestion != null) tvQuestion.setText(content);

        int answerTotal = 0;
        String answerTips = null;
        int answerStatus = -1;
        long time = 0;
        if (answers != null) {
            answerTotal = answers.getAnswerTotal();

            List<BeanAnswerDetail> answerItems = answers.getAnswers();
            if (answerItems != null && !answerItems.isEmpty()) {
                BeanAnswerDetail firstAnswerItem = answerItems.get(0);
                if (firstAnswerItem != null) {
                    time = firstAnswerItem.getCreateTime();
                    answerTips = firstAnswerItem.getContent();
                    answerStatus = firstAnswerItem.getStatus();
                }
            }
        }

        // Question rows show the answer count and use the question's own creation time, which
        // replaces the first answer's time.
        if (listType == 1) { // 我的提问
            if (tvAnswerTips != null) tvAnswerTips.setVisibility(View.GONE); // 这个是我的回答数据
            if (tvAnswer != null) {
                String text;
                // With 3 answers the text is view_all, then " 3" plus individual in color FFAE00,
                // then answer. Html.fromHtml turns the font tag into colored text.
                if (answerTotal == 0)
                    text = activity.getString(R.string.no_one_has_answered_your_question_yet);
                else
                    text = activity.getString(R.string.view_all) + "<font color=#FFAE00> " + answerTotal + activity.getString(R.string.individual) + "</font>" + activity.getString(R.string.answer);
                tvAnswer.setText(Html.fromHtml(text));
            }
            time = question.getCreateTime();
            if (tvTime != null) tvTime.setText(DateUtils.formatTime(time, DateUtils.LIST_FORMAT));
        } else if (listType == 2) { // 我的回答
            // 回答内容
            if (tvAnswerTips != null) {
                // Visibility is switched on only here. When the first answer has no content, the
                // tips view keeps its last state.
                if (!isEmpty(answerTips)) {
                    tvAnswerTips.setVisibility(View.VISIBLE);
                    tvAnswerTips.setText(answerTips);
                }
            }
            StringBuilder textBuilder = new StringBuilder();
            // 显示待审核、未通过、已通过等提示信息
            switch (answerStatus) {
                // Status 0 shows under_review, 1 shows audit_failed and 2 shows approved. The -1
                // left by a missing answer, or any other value, leaves the text empty.
                case 0:
                    textBuilder.append(activity.getString(R.string.under_review));
                    break;
                case 1:
                    textBuilder.append(activity.getString(R.string.audit_failed));
                    break;
                case 2:
                    textBuilder.append(activity.getString(R.string.approved));
                    break;
                default:
                    textBuilder.append("");
                    break;
            }
            // The status text goes through Html.fromHtml, so any markup in those string resources
            // is rendered.
            if (tvAnswer != null) tvAnswer.setText(Html.fromHtml(textBuilder.toString()));

            // 发布时间
            if (tvTime != null) tvTime.setText(DateUtils.formatTime(time, DateUtils.LIST_FORMAT));
        }
    }

    /**
     * Holder for question rows. It binds through ButterKnife and adds the detail click on bind.
     */
    public class QuestionHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswerTips)
        TextView tvAnswerTips;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public QuestionHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanQuestion question = getItem(position);
            if (question == null) {
                return;
            }

            // The holder's tvAnswerTips is passed in fillItemViews' tvAnswer position and null in
            // the tips position, so in question mode this view receives the answer-count text.
            fillItemViews(question, ivGameIcon, tvGameName, tvQuestion, null, tvAnswerTips, tvTime);

            // 详情点击回调
            setDetailClick(itemView, question);
        }
    }

    /**
     * Holder for answer rows. Unlike question rows, it gets no detail click.
     */
    public class AnswerHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.tvAnswerTips)
        TextView tvAnswerTips;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public AnswerHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanQuestion question = getItem(position);
            if (question == null) {
                return;
            }

            // All six views are passed in their matching positions, so for listType 2 the row
            // shows both the answer content and its review status.
            fillItemViews(question, ivGameIcon, tvGameName, tvQuestion, tvAnswer, tvAnswerTips, tvTime);
        }
    }

}
