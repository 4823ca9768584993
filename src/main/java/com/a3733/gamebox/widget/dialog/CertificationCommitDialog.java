/*
 * Shows the server's reply to a submitted verification: the reply's message, an optional image
 * taken from its data field, and one acknowledge button. The constructor reads everything from the
 * bean once. The listener is set afterwards through the chained setter, and the acknowledge tap
 * tells it whether the submission succeeded.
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
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanUserCertification;
import com.xyzx.zxsq.R;

import butterknife.ButterKnife;
import image.ImageLoader;

/**
 * 实名认证提交后的结果：服务器给的图片（data）和提示，点“我知道了”关闭并回调是否成功
 */
public class CertificationCommitDialog extends Dialog {

    public TextView tvCertificationKnow;
    public ImageView ivImg;
    public OnCertificationCommitListener listener;

    public interface OnCertificationCommitListener {
        void onCommit(boolean success);
    }

    public CertificationCommitDialog(Activity activity, final JBeanUserCertification bean) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_certification_commit, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Back key and outside taps cannot close it, so for the user the acknowledge button is the
        // way out, and that is where the listener hears the result.
        setCancelable(false);

        // Success means a non-null bean with a positive code: code 1 gives true, and code 0 or -1
        // gives false. It is final so the click handler can read it.
        final boolean success = bean != null && bean.getCode() > 0;
        TextView tvMsg = view.findViewById(R.id.tvCertificationMsg);
        tvMsg.setText(bean == null ? "" : bean.getMsg());
        String img = bean == null ? null : bean.getData();
        // Null or empty data hides the image view instead of loading nothing into it.
        if (TextUtils.isEmpty(img)) {
            ivImg.setVisibility(View.GONE);
        } else {
            ImageLoader.load(activity, img, ivImg);
        }
        tvCertificationKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCommit(success);
                }
            }
        });
    }

    public CertificationCommitDialog setOnCertificationCommit(OnCertificationCommitListener listener) {
        this.listener = listener;
        return this;
    }
}
