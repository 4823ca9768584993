/*
 * Shows a row of user avatars inside a TagGroup with a fixed number of slots. The constructors
 * inflate the layout into this view and bind rootLayout and tagGroup. initData must then be called
 * with the activity, the users and the slot count. It fixes the column count and the item width,
 * then installs an adapter that builds each slot through buildUserView.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanUser;
import com.xyzx.zxsq.R;

import java.util.List;

import image.ImageLoader;
import util.DensityUtils;

public class HelpShareUserList extends LinearLayout {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;

    private Activity activity;
    /**
     * Starts at three columns and is only ever lowered, by initData.
     */
    private int columnCount = 3;
    private int itemWidth;

    public HelpShareUserList(Context context) {
        super(context);
        bindViews();
    }

    public HelpShareUserList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public HelpShareUserList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    /**
     * Inflates one slot sized to itemWidth. A null user leaves the avatar unloaded, which is how
     * empty trailing slots are drawn. It relies on activity and itemWidth having been set by
     * initData.
     */
    private View buildUserView(BeanUser user) {
        View v = View.inflate(getContext(), R.layout.item_help_share_user_child, null);
        ImageView ivAvatar = v.findViewById(R.id.ivAvatar);
        if (user != null) {
            ImageLoader.load(activity, user.getAvatar(), ivAvatar);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);

        return v;
    }

    private void bindViews() {
        View root = View.inflate(getContext(), R.layout.item_help_share_user, this);
        ButterKnife.bind(this, root);

    }

    /**
     * columnCount <= count
     */
    public void initData(final Activity activity, final List<BeanUser> users, final int count) {
        // When there are fewer slots than columns, the columns shrink to match. For example, count
        // 2 gives columnCount 2, so each item gets half of 260dp.
        if (this.columnCount > count) {
            this.columnCount = count;
        }
        itemWidth = DensityUtils.dp2px(260.0F) / columnCount;
        // These fields are set before the adapter is installed, so that views the adapter builds
        // see the current activity and width.
        this.activity = activity;
        setVisibility(VISIBLE);

        tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
            @Override
            public int getCount() {
                // The slot count comes from count rather than users.size(). With count 4 and two
                // users, positions 2 and 3 become blank slots.
                return count;
            }

            @Override
            public View getView(String desc, int position) {
                if (position >= users.size()) {
                    return buildUserView(null);
                } else {
                    BeanUser user = users.get(position);
                    return buildUserView(user);
                }
            }
        });
    }
}
