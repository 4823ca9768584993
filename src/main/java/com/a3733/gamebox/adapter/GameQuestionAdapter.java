/*
 * Lists the questions asked about one game. Each row shows the question text and then either the
 * first answer with a link-style total count, or a no-answer label. A tap opens the question's
 * detail page for the stored game, unless the question was added locally. addLocalQuestion puts
 * such a local question at the top of the list. Such a question always renders with the no-answer
 * label, because its answer is null.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import util.DensityUtils;

public class GameQuestionAdapter extends HMBaseAdapter<BeanQuestion> {

    /**
     * Passed along with the tapped question when the detail page is opened.
     */
    public BeanGame game;

    public GameQuestionAdapter(Activity activity, BeanGame game) {
        super(activity);
        this.game = game;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_question));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.tvAnswerNum)
        TextView tvAnswerNum;
        @BindView(R.id.llLayoutAnswer)
        LinearLayout llLayoutAnswer;
        @BindView(R.id.tvNoAnswer)
        TextView tvNoAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final BeanQuestion question = getItem(position);
            // A null item returns before any view is touched.
            if (question == null) {
                return;
            }
            String content = question.getContent();
            tvQuestion.setText(content);
            BeanAnswer answer = question.getAnswer();
            if (answer != null) {
                List<BeanAnswerDetail> answers = answer.getAnswers();
                int answerTotal = answer.getAnswerTotal();
                // The answer block appears only when the answer list is non-null and non-empty and
                // the total is non-zero. For example, a total of 0 with one answer in the list
                // still shows the no-answer label.
                if (answers != null && !answers.isEmpty() && answerTotal != 0) {
                    tvNoAnswer.setVisibility(View.GONE);
                    llLayoutAnswer.setVisibility(View.VISIBLE);
                    if (answers.size() > 0) {
                        BeanAnswerDetail detail = answers.get(0);
                        if (detail != null) {
                            String answerContent = detail.getContent();
                            tvAnswer.setText(answerContent);
                        }
                    }
                    // Builds HTML from view_all, then answerTotal and individual wrapped in an
                    // orange font tag, then answer. With a total of 3, only "3" plus the
                    // individual text is coloured. Html.fromHtml turns the tag into styling.
                    String answerNum = activity.getString(R.string.view_all) + "" +
                            "<font color=#ed8733>" + answerTotal + activity.getString(R.string.individual) + "</font>"
                            + activity.getString(R.string.answer);
                    tvAnswerNum.setText(Html.fromHtml(answerNum));
                } else {
                    tvNoAnswer.setVisibility(View.VISIBLE);
                    llLayoutAnswer.setVisibility(View.GONE);
                }
            } else {
                tvNoAnswer.setVisibility(View.VISIBLE);
                llLayoutAnswer.setVisibility(View.GONE);
            }
            // The last row gets a 15dp bottom margin and every other row gets 0. Both branches set
            // the margin so recycled rows are reset, and requestLayout applies the change.
            if (isLastItem(position)) {
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin = DensityUtils.dp2px(15.0F);
                itemView.requestLayout();
            } else {
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin = DensityUtils.dp2px(0.0F);
                itemView.requestLayout();
            }
            RxView.clicks(itemView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Local questions ignore taps. Other taps are throttled to one per
                            // 1000ms before opening the detail page.
                            if(question.isLocal()){
                                return;
                            }
                            QuestionDetailActivity.start(activity, game, question);
                        }
                    });
        }
    }

    /**
     * Creates a question with the given text, the local flag set and no answer, and inserts it at
     * index 0. notifyDataSetChanged rebinds every row, which also moves the last-row margin
     * correctly.
     */
    public void addLocalQuestion(String question) {
        BeanQuestion questionO = new BeanQuestion();
        questionO.setContent(question);
        questionO.setLocal(true);
        questionO.setAnswer(null);
        items.add(0, questionO);
        notifyDataSetChanged();
    }
}
