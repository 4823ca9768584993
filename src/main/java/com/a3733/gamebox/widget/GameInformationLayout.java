/*
 * Shows a game's version, file size, online time and publisher, each with a placeholder text when
 * the value is missing. It also wires two tappable rows: one opens the privacy page and the other
 * fetches and lists the game's permissions. Inflation and ButterKnife binding happen in every
 * constructor. initData then fills the text and registers the click handlers. A permission tap
 * runs loadPermissions, which opens a PermissionListDialog only when the server returns a
 * non-empty list.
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

public class GameInformationLayout extends LinearLayout {

    @BindView(R.id.tvShowCurrentVersion)
    TextView tvShowCurrentVersion;
    @BindView(R.id.tvShowFileSize)
    TextView tvShowFileSize;
    @BindView(R.id.tvShowOnlineTime)
    TextView tvShowOnlineTime;
    @BindView(R.id.tvShowCompanyName)
    TextView tvShowCompanyName;
    @BindView(R.id.llPrivacy)
    LinearLayout llPrivacy;
    @BindView(R.id.llPermission)
    LinearLayout llPermission;

    public GameInformationLayout(Context context) {
        super(context);
        initViews();
    }

    public GameInformationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GameInformationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View view = inflate(getContext(), R.layout.layout_game_info, this);
        ButterKnife.bind(this, view);
    }

    /**
     * This is true for null or a zero-length value. A string of spaces counts as present and is
     * shown as is.
     */
    public final boolean isBlank(CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }

    /**
     * The game must be non-null because it is dereferenced at once. The click handlers keep a
     * reference to it and read the privacy URL and id when the tap happens, not when this method
     * runs.
     */
    public void initData(BeanGame game) {
        String version = game.getVersion();
        String fileSize = game.getSizeA();
        String onlineTime = game.getOnlineTime();
        long trueTime = game.getTrueTime();
        String trueTimeFmt = game.getTrueTimeFormat();
        String companyName = game.getCompanyName();
        tvShowCurrentVersion.setText(isBlank(version) ? "未知版本" : version);
        tvShowFileSize.setText(isBlank(fileSize) ? "未知大小" : fileSize);

        // Online time falls back in order: onlineTime if present, else trueTimeFmt if trueTime is
        // non-zero and the format is non-empty, else the placeholder. For example, an empty
        // onlineTime with trueTime 0 shows the placeholder even when trueTimeFmt holds text.
        if (isBlank(onlineTime)) {
            if (trueTime == 0) {
                tvShowOnlineTime.setText("未知时间");
            } else {
                if (isBlank(trueTimeFmt)) {
                    tvShowOnlineTime.setText("未知时间");
                } else {
                    tvShowOnlineTime.setText(trueTimeFmt);
                }
            }
        } else {
            tvShowOnlineTime.setText(onlineTime);
        }
        tvShowCompanyName.setText(isBlank(companyName) ? "来自互联网" : companyName);

        // throttleFirst lets the first click through and drops any further clicks for 500 ms, so a
        // double tap opens one page.
        RxView.clicks(llPrivacy).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (TextUtils.isEmpty(game.getPrivacy_url())) {
                    ToastUtil.show(getContext(), "开发者正在努力完善中...");
                } else {
                    WebViewActivity.start(getContext(), game.getPrivacy_url());
                }
            }
        });
        // The permission request and the dialog both need an Activity, so any other context gets
        // the placeholder toast instead.
        RxView.clicks(llPermission).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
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
     * The request's onError and a null or empty result both show the same toast. The dialog is
     * built from the view's own context cast to Activity rather than the activity argument; in
     * this file that is the same object, passed only after an instanceof check.
     */
    public final void loadPermissions(Activity activity, String id) {
        ApiClient.getInstance().getPermissionInfo(activity, id, new ApiCallback<JBeanPermissionList>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(GameInformationLayout.this.getContext(), "权限数据正在录入中...");
            }

            @Override
            public void onSuccess(JBeanPermissionList jBeanForum) {
                List<BeanPermission> data = jBeanForum.getData();
                if (data == null || data.isEmpty()) {
                    ToastUtil.show(GameInformationLayout.this.getContext(), "权限数据正在录入中...");
                } else {
                    PermissionListDialog dialog = new PermissionListDialog((Activity) GameInformationLayout.this.getContext());
                    dialog.show(data);
                }
            }
        });
    }
}
