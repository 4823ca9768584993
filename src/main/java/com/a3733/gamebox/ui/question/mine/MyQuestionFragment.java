/*
 * Loads one type of the user's questions or answers into a swipe-refresh list, page by page.
 * newInstance stores the type code in the fragment arguments and readArguments copies it into
 * questionType. initView then uses that type to build the adapter and the empty view, so the type
 * must be read before the view is set up. onRefresh and onLoadMore both go through loadData, which
 * shares the base class page counter with them.
 */
package com.a3733.gamebox.ui.question.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.GameQuestionMineAdapter;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestion;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

public class MyQuestionFragment extends BaseRecyclerFragment {

    public static final String QUESTION_TYPE = "question_type";

    /**
     * Keeping the type in the argument Bundle lets readArguments read it back even when the system
     * recreates the fragment.
     */
    public static MyQuestionFragment newInstance(int questionType) {
        MyQuestionFragment fragment = new MyQuestionFragment();
        Bundle args = new Bundle();
        args.putInt(QUESTION_TYPE, questionType);
        fragment.setArguments(args);
        return fragment;
    }

    public GameQuestionMineAdapter adapter;
    public int questionType;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        questionType = getArguments().getInt(QUESTION_TYPE);
    }

    @Override
    public void initView(View root, ViewGroup container, Bundle savedInstanceState) {
        super.initView(root, container, savedInstanceState);
        // The adapter gets the same type code as the request, so both work on the same kind of
        // entry.
        adapter = new GameQuestionMineAdapter(activity, questionType);
        recyclerView.setAdapter(adapter);

        showEmptyView();
    }

    public final void showEmptyView() {
        View emptyView = View.inflate(activity, R.layout.layout_empty, null);
        TextView textView = emptyView.findViewById(R.id.tvEmpty);

        // Type 1 picks the no-questions hint and type 2 the no-answers hint. Any other code leaves
        // hint null, so the empty view shows no text.
        String hint = null;
        switch (questionType) {
            case 1:
                hint = getString(R.string.no_questions_for_me);
                break;
            case 2:
                hint = getString(R.string.no_answer_for_me);
                break;
        }
        textView.setText(hint);
        emptyLayout.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 also makes loadData replace the current items instead of appending
        // to them.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        ApiClient.getInstance().getMyGameQuestions(activity, questionType, page, new ApiCallback<JBeanGameQuestion>() {
            @Override
            public void onSuccess(JBeanGameQuestion jBean) {
                JBeanGameQuestion.DataBean data = jBean.getData();
                if (data == null) {
                    // With no data, page 1 clears the list and later pages add nothing.
                    // onOk(false) reports that there is nothing more to load, and page is not
                    // advanced.
                    adapter.addItems(null, page == 1);
                    recyclerView.onOk(false, null);
                    return;
                }
                data.getQuestionTotal();
                data.getAnswerTotal();
                List<BeanQuestion> list = data.getList();
                // The replace flag is true only for page 1, so the first page replaces existing
                // items and later pages append. More pages are expected only when this page held
                // at least one item.
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && list.size() > 0, null);

                // The counter advances only after a successful page, so a load-more after an error
                // asks for the same page again. For example, after page 1 loads, the next request
                // is for page 2.
                page++;
            }

            // A failed request ends the list's loading state and passes on the error message.
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
