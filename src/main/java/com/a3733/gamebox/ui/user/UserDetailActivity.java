/*
 * Shows a user's avatar and nickname from a BeanUser passed in through start, and routes four
 * buttons by view id. The comments button opens UserCommentsActivity for this user's id. The
 * follower, following and collection buttons call showFollowers, showFollowing and showCollections
 * with page 1.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import image.ImageLoader;

import util.ActivityNavigator;
import util.ClickUtils;

/**
 * 用户详情
 */
public class UserDetailActivity extends BaseActivity {

    /**
     * The user travels as a Serializable extra under "item", which initData casts back to
     * BeanUser.
     */
    public static void start(Context context, BeanUser item) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("item", item);
        ActivityNavigator.start(context, intent);
    }

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvPoint)
    TextView tvPoint;

    public BeanUser user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            user = (BeanUser) intent.getSerializableExtra("item");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.user_profile);
        super.setupToolbar(toolbar);
    }

    @OnClick({R.id.btnFollowers, R.id.btnFollowing, R.id.btnUserComments, R.id.btnUserCollections})
    public void onClick(View v) {
        // Repeated taps are dropped first. After that, user must already be set, and a missing or
        // empty user id stops every action.
        if (ClickUtils.isFastClick()) return;
        String userId = user.getUserId();
        if (isEmpty(userId)) return;
        switch (v.getId()) {
            case R.id.btnFollowers:
                showFollowers(userId, 1);
                break;
            case R.id.btnFollowing:
                showFollowing(userId, 1);
                break;
            case R.id.btnUserCollections:
                showCollections(userId, 1);
                break;
            case R.id.btnUserComments:
                UserCommentsActivity.start(activity, userId);
                break;
        }
    }

    public final void showFollowers(String userId, int page) {

    }


    public final void showFollowing(String userId, int page) {

    }

    public final void showCollections(String userId, int page) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showUser runs after super.onCreate and ignores a null user, so the views stay as laid
        // out.
        showUser(user);
    }

    /**
     * The avatar loads through ImageLoader into ivAvatar, and the nickname goes into tvNickname;
     * tvPoint is not filled here.
     */
    public final void showUser(BeanUser user) {
        if (user == null) return;
        ImageLoader.load(activity, user.getAvatar(), ivAvatar);
        tvNickname.setText(user.getNickname());
    }

}
