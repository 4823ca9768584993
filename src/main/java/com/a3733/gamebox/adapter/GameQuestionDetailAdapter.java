/*
 * Shows the answers to one game question as a list, each row with the author's avatar, name,
 * experience and contribution badges, the answer text and its formatted creation time. Rows come
 * from the base adapter's items list. addLocalQuestion puts a new answer built from the signed-in
 * user at the top and refreshes every row. Each ViewHolder binds its views through ButterKnife
 * and, on bind, wires the two badge areas to open web pages, first sending a signed-out user to
 * the login screen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserInfo;
import com.a3733.gamebox.bean.question.BeanAnswerDetail;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.common.PageNavigator;

import image.ImageLoader;

import util.DateUtils;

import app.service.UserManager2;

/**
 * 游戏提问答案列表
 */
public class GameQuestionDetailAdapter extends HMBaseAdapter<BeanAnswerDetail> {

    public GameQuestionDetailAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Copies the current user's avatar, nickname and both level sets into a fresh user info, then
     * attaches the given text. No creation time is set here, so the row shows the bean's default
     * time. getCurrentUser's result is used directly, so a signed-in user is required.
     */
    public void addLocalQuestion(String content) {
        BeanAnswerDetail answer = new BeanAnswerDetail();
        BeanUser user = UserManager2.getInstance().getCurrentUser();
        BeanUserInfo userInfo = new BeanUserInfo();
        userInfo.setAvatar(user.getAvatar());
        userInfo.setNickname(user.getNickname());
        userInfo.setExpLevel(user.getExpLevel());
        userInfo.setExpLevelColor(user.getExpLevelColor());
        userInfo.setExpLevelImg(user.getExpLevelImg());
        userInfo.setExpLevelName(user.getExpLevelName());
        userInfo.setPayLevel(user.getPayLevel());
        userInfo.setPayLevelColor(user.getPayLevelColor());
        userInfo.setPayLevelImg(user.getPayLevelImg());
        userInfo.setPayLevelName(user.getPayLevelName());
        answer.setUserInfo(userInfo);
        answer.setContent(content);
        // 添加在第一条
        items.add(0, answer);
        // Refreshes all rows, because the insert at index 0 shifts every existing position down by
        // one.
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new ViewHolder(inflate(parent, R.layout.item_game_question_detail));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.ivSvip)
        ImageView ivSvip;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.expIcon)
        ExpIcon expIcon;
        @BindView(R.id.llExpIcon)
        LinearLayout llExpIcon;
        @BindView(R.id.richIcon)
        RichIcon richIcon;
        @BindView(R.id.llRichIcon)
        LinearLayout llRichIcon;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null item returns early, leaving the row's views with whatever a recycled view last
         * showed.
         */
        @Override
        public void onBind(int position) {
            BeanAnswerDetail answerDetail = getItem(position);
            if (answerDetail == null) {
                return;
            }

            // 用户
            BeanUserInfo userInfo = answerDetail.getUserInfo();
            // Without user info, the avatar, name and badge views keep their previous contents.
            // When user info exists, the SVIP mark is hidden every time.
            if (userInfo != null) {
                String avatar = userInfo.getAvatar();
                String nickname = userInfo.getNickname();

                expIcon.setData(GameQuestionDetailAdapter.this.activity, userInfo);
                richIcon.setData(GameQuestionDetailAdapter.this.activity, userInfo);
                // Avatar corners are rounded with radius 10, and the placeholder shape shows until
                // the image loads.
                ImageLoader.loadRounded(GameQuestionDetailAdapter.this.activity, avatar, ivUserAvatar, 10.0F, R.drawable.shape_place_holder);
                tvUserName.setText(nickname);
                ivSvip.setVisibility(View.GONE);
            }

            // 回答内容
            String answer = answerDetail.getContent();
            tvAnswer.setText(answer);

            // 发布时间
            long createTime = answerDetail.getCreateTime();
            // The stored creation time is formatted with DateUtils' detail pattern.
            tvCreateTime.setText(DateUtils.formatTime(createTime, DateUtils.DETAIL_FORMAT));

            // 经验等级
            RxView.clicks(llExpIcon).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        // throttleFirst lets through only the first click in each 1000 ms window,
                        // so a double tap opens one page. A signed-out user is sent to login
                        // instead.
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!checkLogin(true)) {
                                return;
                            }
                            PageNavigator.openWebView(GameQuestionDetailAdapter.this.activity);
                        }
                    });

            // 贡献等级
            RxView.clicks(llRichIcon).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        // Same login gate and throttle as the experience badge, but this one opens
                        // the web page without a toolbar.
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!checkLogin(true)) {
                                return;
                            }
                            PageNavigator.openWebViewNoToolbar(GameQuestionDetailAdapter.this.activity);
                        }
                    });
        }

        /**
         * Returns the current login state. When signed out and toLogin is true, it also starts the
         * login screen for a result and still returns false, so callers stop.
         */
        public final boolean checkLogin(boolean toLogin) {
            boolean bLogin = UserManager2.getInstance().isLoggedIn();
            if (!bLogin && toLogin) {
                LoginActivity.startForResult(GameQuestionDetailAdapter.this.activity);
            }
            return bLogin;
        }

    }

}
