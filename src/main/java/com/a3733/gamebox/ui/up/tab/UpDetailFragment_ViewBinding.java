/*
 * Connects an UpDetailFragment to the views of its layout: the constructor looks each required
 * view up by id, stores it in the fragment's fields, and attaches click listeners on the like,
 * unlike and feedback buttons, all forwarding to the fragment's onClick. The clickable views are
 * also kept here so that unbind can detach their listeners. unbind must run once after
 * construction, to null the fragment's view fields and release the listeners; a second call
 * throws.
 */
package com.a3733.gamebox.ui.up.tab;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.xyzx.zxsq.R;

public class UpDetailFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
     */
    public UpDetailFragment target;
    public View viewBtnUnlike;
    public View viewBtnLike;
    /**
     * The only reference kept to the feedback button, since the fragment has no field for it;
     * needed so unbind can remove its listener.
     */
    public View viewBtnFeedback;

    @UiThread
    public UpDetailFragment_ViewBinding(UpDetailFragment upDetailFragment, View view) {
        this.target = upDetailFragment;
        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class; the quoted text names the field in that error.
        upDetailFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
        upDetailFragment.rvImages = Utils.findRequiredViewAsType(view, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
        upDetailFragment.rvRecommend = Utils.findRequiredViewAsType(view, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
        upDetailFragment.mExpressContainer = Utils.findRequiredViewAsType(view, R.id.expressAdContainer, "field 'mExpressContainer'", FrameLayout.class);
        upDetailFragment.tvUpSay = Utils.findRequiredViewAsType(view, R.id.tvUpSay, "field 'tvUpSay'", TextView.class);
        upDetailFragment.tvUpSay2 = Utils.findRequiredViewAsType(view, R.id.tvUpSay2, "field 'tvUpSay2'", TextView.class);
        upDetailFragment.tvNote = Utils.findRequiredViewAsType(view, R.id.tvNote, "field 'tvNote'", TextView.class);
        // The like button is looked up once as a plain View, so the same instance serves both the
        // typed fragment field and the click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.btnLike, "field 'btnLike' and method 'onClick'");
        upDetailFragment.btnLike = Utils.castView(findRequiredView, R.id.btnLike, "field 'btnLike'", Button.class);
        this.viewBtnLike = findRequiredView;
        // The debouncing listener ignores a click that arrives before the main thread has moved
        // past the previous one, so a fast double tap reaches onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                upDetailFragment.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btnUnlike, "field 'btnUnlike' and method 'onClick'");
        upDetailFragment.btnUnlike = Utils.castView(findRequiredView2, R.id.btnUnlike, "field 'btnUnlike'", Button.class);
        this.viewBtnUnlike = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                upDetailFragment.onClick(view2);
            }
        });
        // Bound only for its click; the fragment keeps no view field for it.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btnFeedback, "method 'onClick'");
        this.viewBtnFeedback = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                upDetailFragment.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpDetailFragment upDetailFragment = this.target;
        // A null target means the bindings were already cleared, so a second unbind fails loudly
        // instead of touching released views.
        if (upDetailFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        upDetailFragment.scrollView = null;
        upDetailFragment.rvImages = null;
        upDetailFragment.rvRecommend = null;
        upDetailFragment.mExpressContainer = null;
        upDetailFragment.tvUpSay = null;
        upDetailFragment.tvUpSay2 = null;
        upDetailFragment.tvNote = null;
        upDetailFragment.btnLike = null;
        upDetailFragment.btnUnlike = null;
        // Listeners are removed before the references are dropped, so the buttons stop holding the
        // anonymous listeners that capture the fragment.
        this.viewBtnLike.setOnClickListener(null);
        this.viewBtnLike = null;
        this.viewBtnUnlike.setOnClickListener(null);
        this.viewBtnUnlike = null;
        this.viewBtnFeedback.setOnClickListener(null);
        this.viewBtnFeedback = null;
    }
}
