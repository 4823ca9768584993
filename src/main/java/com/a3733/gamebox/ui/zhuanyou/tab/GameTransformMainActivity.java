/*
 * Lists the games offered for transfer, filtered by the text in the search box, and shows the
 * user's balance and login-dependent controls. Text edits and pull-to-refresh reset page to 1 and
 * call loadTransForm, while onLoadMore requests the next page. requestMap, shared by these paths,
 * holds a key per request, so that after a refresh or new search the replies to earlier requests
 * are ignored. onResume switches the balance and login views by login state and, when logged in,
 * fetches the balance again. After a non-empty page loads, a floating view is shown against the
 * first row.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.GameTransformAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransForm;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.H5Urls;
import api.ApiClient;
import api.ApiCallback;

import app.service.UserManager2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import floatview.FloatViewHelper;

import util.ClickUtils;

public class GameTransformMainActivity extends BaseRecyclerActivity implements TextWatcher {

    public GameTransformAdapter adapter;
    @BindView(R.id.tvMyTransForm)
    TextView tvMyTransForm;
    @BindView(R.id.tvTransformNum)
    TextView tvTransformNum;
    @BindView(R.id.tvWatchTransFormPoint)
    TextView tvWatchTransFormPoint;
    @BindView(R.id.tvLoginToWatch)
    TextView tvLoginToWatch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    /**
     * Keys are request timestamps in milliseconds. A key exists only for requests issued since the
     * last clear, and its value is only ever set to false.
     */
    public Map<Long, Boolean> requestMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_into_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    /**
     * The activity itself is the TextWatcher, and only afterTextChanged acts, so every edit,
     * including each typed character, starts a new search.
     */
    public final void initListener() {
        etSearch.addTextChangedListener(this);
        // Both clicks pass only the first tap per second. tvLoginToWatch opens login for a result,
        // and tvWatchTransFormPoint opens a web page from H5Urls.
        RxView.clicks(tvLoginToWatch)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object unit) throws Exception {
                    LoginActivity.startForResult(activity);
                }
            });

        RxView.clicks(tvWatchTransFormPoint)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        WebViewActivity.start(activity, H5Urls.zyDetailUrl());
                    }
                });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.tour_center));
        toolbar.setTextRightTitle(getString(R.string.tour_description))
                .setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) return;
                        WebViewActivity.start(activity, H5Urls.zyExplainUrl());
                    }
                });
        applyToolbarStyle();
    }

    public final void initView() {
        header.attachTo(recyclerView);
        adapter = new GameTransformAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRefresh() {
        // Clearing drops the keys of requests still in flight, so their replies are discarded and
        // cannot mix old results into the new page 1.
        requestMap.clear();
        page = 1;
        loadTransForm();
    }

    @Override
    public void onLoadMore() {
        // There is no reset here: page was already advanced by the previous success, and earlier
        // keys stay valid, so a pending load-more reply is still accepted.
        loadTransForm();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        requestMap.clear();
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not shift
        // when the login state changes.
        boolean isLogined = UserManager2.getInstance().isLoggedIn();
        if (isLogined) {
            tvTransformNum.setVisibility(View.VISIBLE);
            tvWatchTransFormPoint.setVisibility(View.VISIBLE);
            tvLoginToWatch.setVisibility(View.INVISIBLE);
        } else {
            tvTransformNum.setVisibility(View.INVISIBLE);
            tvWatchTransFormPoint.setVisibility(View.INVISIBLE);
            tvLoginToWatch.setVisibility(View.VISIBLE);
        }
        // While logged in, a separate request refreshes the balance. It passes the current page
        // and no search text, and only the reply's balance is used, not its list.
        if (UserManager2.getInstance().isLoggedIn()) {
            ApiClient.getInstance().getZhuanyouGamesNew(activity, page, null, new ApiCallback<JBeanTransForm>() {
                @Override
                public void onError(int code, String msg) {
                    recyclerView.onNg(code, msg);
                }

                @Override
                public void onSuccess(JBeanTransForm jBeanTransForm) {
                    JBeanTransForm.DataBean dataBeen = jBeanTransForm.getData();
                    int totalNum = dataBeen.getBal();
                    tvTransformNum.setText(String.valueOf(totalNum));
                }
            });
        }
    }

    public final void loadTransForm() {
        // etSearch is null once the bindings are cleared, so a load requested after that returns
        // without sending anything.
        if (etSearch == null) return;
        // Tag each request so that responses from outdated searches are ignored
        final long requestTime = System.currentTimeMillis();
        // Two requests started in the same millisecond share one key, so they are kept or dropped
        // together.
        requestMap.put(requestTime, false);
        String content = etSearch.getText().toString().trim();
        ApiClient.getInstance().getZhuanyouGamesNew(activity, page, content, new ApiCallback<JBeanTransForm>() {
            @Override
            public void onError(int code, String msg) {
                // A missing key means a refresh or new search happened after this request was
                // sent, so the error is ignored.
                Boolean flag = requestMap.get(requestTime);
                if (flag != null && !flag)
                    recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanTransForm jBeanTransForm) {
                Boolean flag = requestMap.get(requestTime);
                if (flag != null && !flag) {
                    JBeanTransForm.DataBean dataBeen = jBeanTransForm.getData();
                    int totalNum = dataBeen.getBal();
                    tvTransformNum.setText(String.valueOf(totalNum));
                    List<BeanGame> itemDatas = dataBeen.getList();
                    // The flag is true only when this reply is for page 1, the first page of the
                    // current query.
                    adapter.addItems(itemDatas, page == 1);
                    // Page advances only on success, so a failed page is requested again on the
                    // next load-more. For example, after page 1 succeeds, page becomes 2.
                    page++;
                    recyclerView.onOk(itemDatas.size() > 0, jBeanTransForm.getMsg());
                    if (!itemDatas.isEmpty()) {
                        // The 20 ms delay gives the RecyclerView time to lay out the new rows,
                        // since findViewByPosition returns null for a position that is not laid
                        // out. If it is still null, the floating view is simply not shown.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                View view = recyclerView.getLayoutManager().findViewByPosition(0);
                                if (view != null) {
                                    FloatViewHelper.getInstance().show(activity, tvMyTransForm, view);
                                }
                            }
                        }, 20);
                    }
                }
            }
        });
    }
}
