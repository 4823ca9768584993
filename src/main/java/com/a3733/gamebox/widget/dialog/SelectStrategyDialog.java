/*
 * Shows a full-screen dialog that neither a touch outside nor the back key can close, so it goes
 * away only through a call from code. The constructor inflates the strategy layout and binds its
 * five views at once, so the bound fields can be used as soon as the object exists. onCreate then
 * stretches the window to the display size.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.xyzx.zxsq.R;

public class SelectStrategyDialog extends Dialog {

    @BindView(R.id.btnScrollToTop)
    ImageView btnScrollToTop;
    @BindView(R.id.clStrategy)
    ConstraintLayout clStrategy;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.recyclerView)
    HMRecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout swipeRefreshLayout;

    public SelectStrategyDialog(@NonNull Context context) {
        // The fullscreen style is given here; onCreate sets the window size on top of it.
        super(context, R.style.DialogFullscreen);
        initView(context);
    }

    public final void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both flags are turned off, so neither a touch outside nor the back key closes the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View view = View.inflate(context, R.layout.dialog_select_strategy, null);
        setContentView(view);
        // Binding has to follow inflation because ButterKnife looks the ids up inside this
        // inflated view.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getWindow can return null, and in that case the dialog keeps the size its style gives
        // it.
        if (getWindow() != null) {
            Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            // getSize fills the point with the display width and height in pixels, and those
            // become the window's width and height.
            defaultDisplay.getSize(point);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = point.x;
            attributes.height = point.y;
            getWindow().setAttributes(attributes);
        }
    }
}
