/*
 * Lists the uploaded resources returned by ApiClient.getMyUpGames for the current account.
 * onCreate sets the HTML notice text and attaches a MyResourceAdapter over resourceList. onRefresh
 * fetches the list and replaces the contents of resourceList. When the activity is opened with the
 * is_show_toast extra set, it shows a toast saying the resource scan is queued for upload and a
 * site message will follow. If no user is logged in, the login screen opens instead of the fetch.
 */
package com.a3733.gamebox.ui.up;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import api.ApiCallback;
import api.ApiClient;
import app.service.UserManager2;
import com.a3733.gamebox.bean.JBeanUpMyResource;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.up.adapter.MyResourceAdapter;
import util.ActivityNavigator;
import util.LoadingDialog;
import util.ToastUtil;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

public class MyResActivity extends BaseRecyclerActivity {

    @BindView(R.id.tvNotice)
    TextView tvNotice;

    /**
     * Shared with resourceAdapter, and onRefresh clears and refills it in place rather than
     * assigning a new list, so the list handed to the adapter in onCreate is the one that changes.
     */
    public List<JBeanUpMyResource.DataBean.BeanResource> resourceList = new ArrayList<>();
    public MyResourceAdapter resourceAdapter;

    /**
     * isShowToast travels as the is_show_toast extra and is read back in onCreate; an intent
     * without it counts as false, so no toast.
     */
    public static void start(Context context, boolean isShowToast) {
        Intent intent = new Intent(context, MyResActivity.class);
        intent.putExtra("is_show_toast", isShowToast);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_res;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_res));
        applyToolbarStyle();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvNotice.setText(Html.fromHtml(getString(R.string.my_res_notice)));

        resourceAdapter = new MyResourceAdapter(activity, resourceList);
        recyclerView.setAdapter(resourceAdapter);

        if (getIntent().getBooleanExtra("is_show_toast", false)) {
            ToastUtil.show(activity, "资源扫描排队上传中\n上传完毕后您将收到站内信提示消息");
        }
    }

    @Override
    public void onRefresh() {
        // Without a login the request is skipped and the login screen is opened for a result, so
        // the list keeps whatever it held before.
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        ApiClient.getInstance().getMyUpGames(activity, new ApiCallback<JBeanUpMyResource>() {
            @Override
            public void onError(int errCode, String msg) {
                LoadingDialog.dismissProgressDialog();
                recyclerView.onNg(errCode, msg);
            }
            @Override
            public void onSuccess(JBeanUpMyResource bean) {
                LoadingDialog.dismissProgressDialog();
                // A response with no data returns early, so the old list stays and onOk is not
                // called.
                if (null == bean.getData()) {
                    return;
                }
                List<JBeanUpMyResource.DataBean.BeanResource> list = bean.getData().getList();
                resourceList.clear();
                resourceList.addAll(list);
                resourceAdapter.notifyDataSetChanged();
                recyclerView.onOk(false, "");
            }
        });
    }

    @Override
    public void onLoadMore() {

    }
}
