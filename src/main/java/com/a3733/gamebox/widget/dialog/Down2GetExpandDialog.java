/*
 * Offers to expand a download reward. It shows the original and expanded reward images and the
 * gold cost. The cancel button only closes; the confirm button closes and reports BUTTON_POSITIVE.
 * setContent fills the views and supplies the listener, so until it is called, confirm just
 * closes.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.xyzx.zxsq.R;

import image.ImageLoader;

/**
 * 下载活动的“膨胀领取”：原奖励和膨胀后的奖励对比，膨胀领取回调 listener（BUTTON_POSITIVE）
 */
public class Down2GetExpandDialog extends Dialog {

    /**
     * Used as the context for image loading in setContent.
     */
    public Activity activity;
    public ImageView ivImg;
    public ImageView ivUpImg;
    public TextView tvUpGold;
    public DialogInterface.OnClickListener listener;

    public Down2GetExpandDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_down2_get_expand, null);
        setContentView(view);
        ivImg = view.findViewById(R.id.ivImg);
        ivUpImg = view.findViewById(R.id.ivUpImg);
        tvUpGold = view.findViewById(R.id.tvUpGold);
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel notifies no one; the listener hears about the confirm path alone.
                dismiss();
            }
        });
        view.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // Passes this dialog as the DialogInterface, matching the platform
                    // button-listener signature.
                    listener.onClick(Down2GetExpandDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }

    /**
     * @param img    原奖励图
     * @param upImg  膨胀后的奖励图
     * @param upGold 膨胀需要的金币
     */
    public void setContent(String img, String upImg, String upGold, DialogInterface.OnClickListener listener) {
        this.listener = listener;
        ImageLoader.load(activity, img, ivImg);
        ImageLoader.load(activity, upImg, ivUpImg);
        // An empty or null cost blanks the line; "100" gives the text asking the user to spend 100
        // gold.
        tvUpGold.setText(TextUtils.isEmpty(upGold) ? "" : "消耗" + upGold + "金币即可膨胀领取");
    }
}
