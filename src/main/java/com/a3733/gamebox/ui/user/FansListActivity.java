/*
 * Paged list of the users that one user follows, or of that user's fans, chosen by a type extra.
 * start puts the user id, user source and type into the intent, and readIntentExtras reads them
 * back. loadData sends these three values and the current page to getFollowedUsers. Each row shows
 * an avatar and nickname and opens that user's home page.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUserFollowed;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import util.ActivityNavigator;

import java.util.List;

/**
 * 一个用户关注的人或他的粉丝，分页
 */
public class FansListActivity extends BaseRecyclerActivity {

    public static final String USER_ID = "user_id";
    public static final String USER_FROM = "user_from";
    public static final String TYPE = "type";
    /** api/user/followed 的 type：1 关注的人，2 粉丝 */
    public static final String TYPE_FOLLOWED = "1";
    public static final String TYPE_FANS = "2";

    public String userId;
    public String userFrom;
    public String type;
    public UserAdapter adapter;

    /**
     * Shortcut that sets type to the followed list; startFans below does the same for the fans
     * list.
     */
    public static void startFollowed(Activity activity, String userId, String userFrom) {
        start(activity, userId, userFrom, TYPE_FOLLOWED);
    }

    public static void startFans(Activity activity, String userId, String userFrom) {
        start(activity, userId, userFrom, TYPE_FANS);
    }

    public static void start(Activity activity, String userId, String userFrom, String type) {
        Intent intent = new Intent(activity, FansListActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_FROM, userFrom);
        intent.putExtra(TYPE, type);
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public void readIntentExtras() {
        userId = getIntent().getStringExtra(USER_ID);
        userFrom = getIntent().getStringExtra(USER_FROM);
        type = getIntent().getStringExtra(TYPE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Only TYPE_FANS gets the fans title. Any other type, null included, shows the followed
        // title.
        toolbar.setTitle(TYPE_FANS.equals(type) ? "粉丝" : "关注");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new UserAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        // The user id, source and type all come from the intent; page is the base class's counter.
        ApiClient.getInstance().getFollowedUsers(userId, userFrom, page, type, activity, new ApiCallback<JBeanUserFollowed>() {
            @Override
            public void onSuccess(JBeanUserFollowed result) {
                List<BeanUser> list = result.getData();
                // Page 1 replaces the list and later pages append; page advances only on success.
                adapter.addItems(list, page == 1);
                // An empty or missing page tells the list there is nothing more to load.
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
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
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * 用户行：头像和昵称，点开他的主页
     */
    public static class UserAdapter extends HMBaseAdapter<BeanUser> {

        public UserAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_fans_list));
        }

        public class ViewHolder extends HMBaseViewHolder {

            ImageView ivAvatar;
            TextView tvNickname;

            public ViewHolder(View view) {
                super(view);
                ivAvatar = view.findViewById(R.id.ivAvatar);
                tvNickname = view.findViewById(R.id.tvNickname);
            }

            @Override
            public void onBind(int position) {
                final BeanUser user = getItem(position);
                ImageLoader.load(activity, user.getAvatar(), ivAvatar);
                tvNickname.setText(user.getNickname());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // userFrom is converted with String.valueOf before it is passed, whatever
                        // its type on BeanUser.
                        UserHomePageActivity.start(activity, user.getUserId(), String.valueOf(user.getUserFrom()));
                    }
                });
            }
        }
    }
}
