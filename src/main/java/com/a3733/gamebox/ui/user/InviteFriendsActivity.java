/*
 * Builds the user's invite link and shows it together with the number of friends already invited.
 * onResume drives everything: a logged-out user sees a prompt that opens login, and a logged-in
 * user gets the link plus a fresh count request. The copy and share buttons read inviteLink, which
 * stays null while the user is logged out.
 */
package com.a3733.gamebox.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.JBeanInviteCount;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import api.FloatBoxUrls;
import app.service.ChannelManager;
import app.service.UserManager2;
import util.SystemUtils;
import util.ToastUtil;

/**
 * 邀请好友：显示自己的邀请链接（带用户 id 和渠道）和已邀请人数，可复制链接或分享给别的应用
 */
public class InviteFriendsActivity extends BaseActivity {

    public TextView tvInviteCount;
    public TextView tvInviteLink;
    /**
     * Null while logged out; the copy and share handlers check this field before doing anything.
     */
    public String inviteLink;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("邀请好友");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvInviteCount = findViewById(R.id.tvInviteCount);
        tvInviteLink = findViewById(R.id.tvInviteLink);
        findViewById(R.id.btnCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no link yet, a tap on copy does nothing and shows no toast.
                if (inviteLink != null) {
                    SystemUtils.copyToClipboard(activity, inviteLink);
                    ToastUtil.show(activity, "邀请链接已复制");
                }
            }
        });
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteLink == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the localized invitation string, then a space, then the link.
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.come_and_play_games_with_me) + " " + inviteLink);
                startActivity(Intent.createChooser(intent, "分享给好友"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 登录后回到这里时显示自己的链接
        if (!UserManager2.getInstance().isLoggedIn()) {
            // Clearing the link here stops the copy and share buttons from reusing an earlier
            // user's link after logout.
            inviteLink = null;
            tvInviteLink.setText("登录后获取邀请链接");
            tvInviteLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After login the user comes back to this screen, and onResume runs again and
                    // fills in the link.
                    LoginActivity.startForResult(activity);
                }
            });
            return;
        }
        // Removes the login tap handler that was attached while logged out.
        tvInviteLink.setOnClickListener(null);
        // For example, user id 42 produces the invite register URL followed by
        // ?referrer_user_id=42&referrer_channel= and the current channel.
        inviteLink = FloatBoxUrls.inviteRegisterUrl() + "?referrer_user_id=" + UserManager2.getInstance().getUserId()
                + "&referrer_channel=" + ChannelManager.getInstance().getChannel();
        tvInviteLink.setText(inviteLink);
        ApiClient.getInstance().getInviteCount(activity, new ApiCallback<JBeanInviteCount>() {
            @Override
            public void onSuccess(JBeanInviteCount result) {
                // An empty count from the server is shown as 0.
                tvInviteCount.setText("已邀请 " + (isEmpty(result.getData()) ? "0" : result.getData()) + " 人");
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the count line is left blank rather than showing an old value.
                tvInviteCount.setText("");
            }
        });
    }
}
