/*
 * Shows an action's picture in a dialog with no title and a transparent window background. Tapping
 * the picture closes the dialog and hands the action to ActionDispatcher; the close icon only
 * dismisses it. shouldShow compares the stored pop-ad value with today's formatted date, and show
 * records the current time through the same setting.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.a3733.gamebox.bean.BeanAction;
import com.xyzx.zxsq.R;

import app.common.ActionDispatcher;
import app.service.AppSettings;
import image.ImageLoader;
import util.DateUtils;

/**
 * 首页弹窗广告：点图片执行它的动作；一天只弹一次
 */
public class ActionAdDialog extends Dialog {

    public Activity activity;
    public BeanAction action;
    public ImageView ivAd;

    public ActionAdDialog(final Activity activity, final BeanAction action) {
        super(activity);
        this.activity = activity;
        this.action = action;
        // The no-title feature has to be requested before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_action_ad, null);
        setContentView(view);
        ivAd = view.findViewById(R.id.ivAd);
        // The background image is preferred, and the icon is used when it is empty.
        String img = TextUtils.isEmpty(action.getBgImgUrl()) ? action.getIconUrl() : action.getBgImgUrl();
        ImageLoader.load(activity, img, ivAd);
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the action is dispatched, so it is closed
                // whatever the action does.
                dismiss();
                ActionDispatcher.dispatch(activity, action);
            }
        });
        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 有图片且今天还没弹过
     */
    public boolean shouldShow(BeanAction action) {
        // A null action, or one with neither image URL, has nothing to show.
        if (action == null || (TextUtils.isEmpty(action.getBgImgUrl()) && TextUtils.isEmpty(action.getIconUrl()))) {
            return false;
        }
        String today = DateUtils.formatTime(System.currentTimeMillis(), DateUtils.DATE_FORMAT);
        return !today.equals(AppSettings.getInstance().getPopAdShowTime());
    }

    @Override
    public void show() {
        super.show();
        // The time is recorded after super.show(), on every call to show.
        AppSettings.getInstance().setPopAdShowTime(System.currentTimeMillis());
    }
}
