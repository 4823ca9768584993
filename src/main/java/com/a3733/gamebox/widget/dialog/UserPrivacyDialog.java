/*
 * Shows a non-cancelable agreement prompt whose HTML text links to the user agreement and the
 * privacy policy. When given both a channel name and a URL, it also adds a channel protocol link
 * first. Both constructors run initView before setupContent, because setupContent writes into the
 * bound tvContent. The two buttons report the choice to the optional listener and then dismiss the
 * dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.xyzx.zxsq.R;

import api.H5Urls;

import util.ClickUtils;

public class UserPrivacyDialog extends Dialog {

    @BindView(R.id.tvContent)
    TextView tvContent;

    public UserPrivacyDialog(@NonNull Context context) {
        super(context);
        initView(context);
        // Passing nulls selects the default two-link text.
        setupContent(null, null);
    }

    /**
     * Safe to call again after construction, because each call replaces the whole text and
     * reprocesses the link spans.
     */
    public final void setupContent(String channelName, String channelProtocolUrl) {
        String content = String.format("为了更好地保障您的合法权益，请您阅读并同意以下协议<a href=%s>《用户协议》</a>和<a href=%s>《隐私协议》</a>",
                H5Urls.agreementUrl(),H5Urls.privacyUrl());
        // Both values must be non-empty; if either one is missing, the default text built above is
        // kept. With a channel name, the three placeholders are filled in order: channel URL,
        // agreement URL, privacy URL. The channel name itself becomes the first link's text.
        if (!TextUtils.isEmpty(channelName) && !TextUtils.isEmpty(channelProtocolUrl)) {
            content = String.format("为了更好地保障您的合法权益，请您阅读并同意以下协议<a href=%s>" + channelName + "</a>和<a href=%s>《用户协议》</a>和<a href=%s>《隐私协议》</a>",
                    channelProtocolUrl,H5Urls.agreementUrl(),H5Urls.privacyUrl());
        }

        tvContent.setText(Html.fromHtml(content));
        // Link clicks open in WebViewActivity, drawn in opaque orange (ARGB 0xFFFE6600).
        URLSpanUtil.process(tvContent, 0xFFFE6600, false, new URLSpanUtil.LinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                WebViewActivity.startNoStatusBar(getContext(), url);
            }
        });
    }

    public UserPrivacyDialog(@NonNull Context context, String channelName, String channelProtocolUrl) {
        super(context);
        initView(context);
        setupContent(channelName, channelProtocolUrl);
    }

    public final void initView(Context context) {
        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View root = View.inflate(context, R.layout.dialog_user_privacy, null);
        setContentView(root);
        setCancelable(false);
        ButterKnife.bind(this, root);
    }

    public interface OnUserChooseListener {
        void onChoose(boolean agree);
    }

    public OnUserChooseListener mListener;

    public UserPrivacyDialog setOnUserChoose(OnUserChooseListener listener) {
        this.mListener = listener;
        return this;
    }

    @OnClick({R.id.btnNoUse, R.id.btnGotIt})
    public void onClick(View view) {
        // Clicks that ClickUtils reports as too quick are dropped. This adds to the debouncing
        // that the generated binding already applies.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btnNoUse: {
                if (mListener != null) {
                    mListener.onChoose(false);
                }
                dismiss();
                break;
            }

            case R.id.btnGotIt: {
                if (mListener != null) {
                    mListener.onChoose(true);
                }
                dismiss();
                break;
            }
        }
    }
}
