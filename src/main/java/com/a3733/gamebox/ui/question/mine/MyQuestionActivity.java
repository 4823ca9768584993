/*
 * Shows the user's own question-and-answer lists as two tabs. Each tab is a MyQuestionFragment
 * built with a different type code. The toolbar gets a title and a right-hand text button that
 * opens a web page. readIntentExtras is empty because the screen reads nothing from its intent.
 */
package com.a3733.gamebox.ui.question.mine;

import android.os.Bundle;
import android.view.View;

import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.xyzx.zxsq.R;

import api.H5Urls;

import util.ClickUtils;

public class MyQuestionActivity extends BaseTabActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_and_answer_mine;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_questions_and_answers));
        toolbar.setTextRightTitle(getString(R.string.questions_and_answers_instructions))
                .setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap that ClickUtils judges too close to the previous one is ignored,
                        // so rapid taps do not open several web pages.
                        if (ClickUtils.isFastClick()) return;
                        WebViewActivity.start(activity, H5Urls.gameQuestionUrl());
                    }
                });
        applyToolbarStyle();
    }

    @Override
    public void readIntentExtras() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tabs appear in the order they are added: type 2 first under the my_answer label, then
        // type 1 under my_question. setupTabs is called only after both pages are in the pager
        // adapter.
        BaseRecyclerFragment fragment = MyQuestionFragment.newInstance(2);
        pagerAdapter.addItem(fragment, getString(R.string.my_answer));

        fragment = MyQuestionFragment.newInstance(1);
        pagerAdapter.addItem(fragment, getString(R.string.my_question));

        setupTabs();
    }

}
