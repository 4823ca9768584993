/*
 * Shows a game's version, publisher and online time, each with a prefix or suffix around real
 * values and a bare placeholder when the value is missing. It adds privacy and permission text
 * buttons. The flow matches GameInformationLayout: every constructor inflates and binds the views,
 * initData fills the text and registers throttled click handlers, and loadPermissions fetches the
 * permission list and shows it in a dialog.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPermission;
import com.a3733.gamebox.bean.JBeanPermissionList;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.dialog.PermissionListDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ToastUtil;

public class GameInformationLayoutNew extends LinearLayout {

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.tvOnlineTime)
    TextView tvOnlineTime;
    @BindView(R.id.tvPermission)
    TextView tvPermission;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;

    public GameInformationLayoutNew(Context context) {
        super(context);
        initViews();
    }

    public GameInformationLayoutNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GameInformationLayoutNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * This binds through GameInformationLayoutNew_ViewBinding and must run before initData.
     */
    public final void initViews() {
        View view = inflate(getContext(), R.layout.layout_game_info_new, this);
        ButterKnife.bind(this, view);
    }

    /**
     * This is true for null or an empty string. Whitespace-only values are treated as present.
     */
    public final boolean isBlank(CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }

    /**
     * The game must be non-null. The click handlers capture it and read its privacy URL and id at
     * tap time.
     */
    public void initData(BeanGame game) {
        String version = game.getVersion();
        game.getSizeA();
        String onlineTime = game.getOnlineTime();
        long trueTime = game.getTrueTime();
        String trueTimeFmt = game.getTrueTimeFormat();
        String companyName = game.getCompanyName();
        // The prefix is added only to real values. A version "1.2" gets the version label in
        // front, while an empty version shows the placeholder with no prefix; the publisher line
        // follows the same rule.
        tvVersion.setText(isBlank(version) ? "未知版本" : ("版本：" + version));
        tvPublish.setText(isBlank(companyName) ? "来自互联网" : "发行商：" + companyName);

        // The fallback order is onlineTime, then trueTimeFmt when trueTime is non-zero and the
        // format is non-empty, then the placeholder. Both real values get the update suffix, so
        // "X" becomes "X更新", but the placeholder does not.
        if (isBlank(onlineTime)) {
            if (trueTime == 0) {
                tvOnlineTime.setText("未知时间");
            } else {
                if (isBlank(trueTimeFmt)) {
                    tvOnlineTime.setText("未知时间");
                } else {
                    tvOnlineTime.setText(String.format("%s更新", trueTimeFmt));
                }
            }
        } else {
            tvOnlineTime.setText(String.format("%s更新", onlineTime));
        }

        // Taps within 500 ms of an accepted tap are dropped. An empty privacy URL gives a toast
        // instead of opening WebViewActivity.
        RxView.clicks(tvPrivacy).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (TextUtils.isEmpty(game.getPrivacy_url())) {
                    ToastUtil.show(getContext(), "开发者正在努力完善中...");
                } else {
                    WebViewActivity.start(getContext(), game.getPrivacy_url());
                }
            }
        });
        // A non-Activity context cannot host the permission dialog, so it gets the toast instead.
        RxView.clicks(tvPermission).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (getContext() instanceof Activity) {
                    loadPermissions((Activity) getContext(), game.getId());
                } else {
                    ToastUtil.show(getContext(), "开发者正在努力完善中...");
                }
            }
        });
    }

    /**
     * Errors and null or empty lists end in the same toast. Only a non-empty list opens the
     * dialog, which is built from this view's context cast to Activity.
     */
    public final void loadPermissions(Activity activity, String id) {
        ApiClient.getInstance().getPermissionInfo(activity, id, new ApiCallback<JBeanPermissionList>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(GameInformationLayoutNew.this.getContext(), "权限数据正在录入中...");
            }

            @Override
            public void onSuccess(JBeanPermissionList jBeanForum) {
                List<BeanPermission> data = jBeanForum.getData();
                if (data == null || data.isEmpty()) {
                    ToastUtil.show(GameInformationLayoutNew.this.getContext(), "权限数据正在录入中...");
                } else {
                    PermissionListDialog dialog = new PermissionListDialog((Activity) GameInformationLayoutNew.this.getContext());
                    dialog.show(data);
                }
            }
        });
    }
}
