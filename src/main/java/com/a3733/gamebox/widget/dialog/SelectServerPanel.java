/*
 * A bottom panel drawn over the whole activity, with a dimming mask and a server wheel. On
 * construction it attaches itself to the activity's content view, hidden. setData fills the wheel.
 * show fades the mask in and slides the content up. Cancel, commit and taps on the mask all call
 * hide, which reverses both animations and sets the panel to GONE when the fade ends. The hiding
 * flag keeps repeated hide calls from restarting the animation.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.WheelView;

import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectServerPanel extends FrameLayout {

    /**
     * A full-size view behind contentView; tapping it closes the panel.
     */
    public View mask;
    @BindView(R.id.wvServer)
    WheelView wvServer;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    public View contentView;

    public SelectServerPanel(@NonNull Context context) {
        super(context);

        initView();
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The panel adds
     * itself to android.R.id.content at full size and starts GONE, so nothing shows until show().
     */
    public final void initView() {
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        setVisibility(GONE);
        content.addView(this, new ViewGroup.LayoutParams(-1, -1));

        mask = new View(getContext());
        // Semi-transparent black in ARGB, drawn behind the content sheet.
        mask.setBackgroundColor(0x88000000); // 遮罩颜色
        addView(mask, new LayoutParams(-1, -1));

        contentView = View.inflate(getContext(), R.layout.layout_select_server, null);
        ButterKnife.bind(this, contentView);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the sheet spans the width and sits on the
        // bottom edge at its own height.
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.BOTTOM;
        addView(contentView, layoutParams);

        wvServer.setShowLine(false);

        // All three clicks call only hide(). Each is throttled to one call per 500 ms.
        RxView.clicks(tvCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hide();
                    }
                });
        RxView.clicks(mask)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hide();
                    }
                });
        RxView.clicks(tvCommit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hide();
                    }
                });
    }

    /**
     * Replaces the wheel's items with the given server names.
     */
    public void setData(List<String> servers) {
        wvServer.setItems(servers);
    }

    public void setOnSelectedServerListener(OnSelectedServerListener onSelectedServerListener) {
    }

    public interface OnSelectedServerListener {

    }

    public void show() {
        // Also returns early while a hide animation runs, because the panel stays VISIBLE until
        // the fade ends; a show() made then is lost, and the panel still ends GONE.
        if (getVisibility() == VISIBLE) return;
        // Resets the flag in case a previous hide left it set.
        hiding = false;
        setVisibility(VISIBLE);
        Animation aa = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_show_0_1);
        mask.startAnimation(aa);
        contentView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_from_bottom));
    }

    public boolean hiding;

    /**
     * The content slides down at the same time as the mask fades. Only the mask's fade has an end
     * listener, so its end decides when the panel becomes GONE.
     */
    public void hide() {
        // Makes repeated calls during the animation no-ops, as well as calls when the panel is
        // already GONE.
        if (hiding) return;
        if (GONE == getVisibility()) return;
        hiding = true;
        Animation aa = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_hide_1_0);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the flag before going GONE, so a later show() and hide() pair works
                // again.
                hiding = false;
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mask.startAnimation(aa);
        contentView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_to_bottom));
    }
}
