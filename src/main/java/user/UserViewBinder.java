package user;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;

import image.ImageLoader;

/**
 * The author line of a player recommendation: avatar, nickname, SVIP badge and the experience and
 * pay level badges.
 */
public class UserViewBinder {

    public static void bind(Activity activity, JBeanPlayerRecommendList.DataBean.DataList item,
                            ImageView ivAvatar, TextView tvNickname, View ivSvip, ExpIcon expIcon,
                            RichIcon richIcon) {
        BeanUser user = item == null ? null : item.getUser();
        if (ivAvatar != null) {
            ImageLoader.loadAvatar(activity, user == null ? null : user.getAvatar(), ivAvatar);
        }
        if (tvNickname != null) {
            tvNickname.setText(user == null ? "" : user.getNickname());
        }
        if (ivSvip != null) {
            ivSvip.setVisibility(user != null && user.getIsSvip() ? View.VISIBLE : View.GONE);
        }
        if (expIcon != null) {
            expIcon.setData(activity, user);
        }
        if (richIcon != null) {
            richIcon.setData(activity, user);
        }
    }
}
