package helper;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.xyzx.zxsq.R;

import image.ImageLoader;

/**
 * The commenter's part of a comment row: avatar, nickname coloured by the user's standing
 * (official, SVIP, everyone else), SVIP mark and level icons.
 */
public class CommentViewHelper {

    /**
     * Official takes precedence over SVIP, and a null user gets the last colour.
     */
    @ColorRes
    private static int nicknameColor(BeanUser user) {
        if (user != null && user.getIsOfficial()) {
            return R.color.color_FF2323;
        }
        if (user != null && user.getIsSvip()) {
            return R.color.color_FE6600;
        }
        return R.color.color_9A9A9A;
    }

    public static void bindUserInfo(Activity activity, BeanComment comment, ImageView ivAvatar,
                                    TextView tvNickname, View ivSvip, ExpIcon expIcon, RichIcon richIcon) {
        BeanUser user = comment.getUser();
        // Without a user, the views keep whatever they showed before, which in a recycled row is
        // another comment's user.
        if (user == null) {
            return;
        }
        ImageLoader.loadAvatar(activity, user.getAvatar(), ivAvatar);
        bindUserName(activity.getResources(), user, tvNickname);
        ivSvip.setVisibility(user.getIsSvip() ? View.VISIBLE : View.GONE);
        expIcon.setData(activity, user);
        richIcon.setData(activity, user);
    }

    /** Shows the nickname in the user's colour. */
    public static void bindUserName(Resources res, BeanUser user, TextView tvNickname) {
        // A null user shows an empty name in the plain colour.
        tvNickname.setText(user == null ? "" : user.getNickname());
        tvNickname.setTextColor(res.getColor(nicknameColor(user)));
    }

    /** Nickname spans inside a text: the user's colour, no underline. */
    public static void setUserTextStyle(Resources res, BeanUser user, TextPaint ds) {
        ds.setColor(res.getColor(nicknameColor(user)));
        // Link spans are underlined by default; nicknames are not.
        ds.setUnderlineText(false);
    }

    /** Texts written by the official account stand out in its colour. */
    public static void applyUserStyle(Activity activity, BeanUser user, EmojiTextView tvContent) {
        boolean official = user != null && user.getIsOfficial();
        // The colour is the same as an official nickname's; all other texts get the second colour.
        tvContent.setTextColor(activity.getResources().getColor(official ? R.color.color_FF2323 : R.color.color_222222));
    }
}
