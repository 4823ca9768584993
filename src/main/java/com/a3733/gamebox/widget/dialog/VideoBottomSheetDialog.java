/*
 * Shows a game's comments in a bottom sheet that opens at full screen height. It supports paging,
 * pull-to-refresh and a login-gated comment entry. Only the three-argument constructor builds the
 * view: it inflates the layout, wires the close and comment controls, sets up the recycler loading
 * callbacks and the sheet behaviour, and then loads page 1. page is shared between the callbacks:
 * refresh resets it to 1, and each successful load increments it. slideOffset records the latest
 * drag offset so that a release far enough down closes the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.video.CommentDialogAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import app.common.InputPanelHelper;
import app.common.RecyclerHelper;

import app.service.UserManager2;

public class VideoBottomSheetDialog extends BottomSheetDialog {

    public interface OnDialogListener {

    }

    public Context context;
    public HMRecyclerView recyclerView;
    public HMEmptyLayout emptyLayout;
    public CommentDialogAdapter commentAdapter;
    public RecyclerHelper recyclerHelper;
    public InputPanelHelper keyboardHelper;
    public BeanGame game;
    /**
     * Latest offset from onSlide. It is negative while the sheet is dragged below its collapsed
     * position and is reset to 0 in show.
     */
    public float slideOffset = 0;
    /**
     * Next page to request. A successful response advances it, and a refresh sets it back to 1.
     */
    public int page = 1;

    /**
     * This constructor and the next one build no content; context, game and every view field stay
     * null.
     */
    public VideoBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public VideoBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public VideoBottomSheetDialog(@NonNull Context context, BeanGame game, int theme) {
        super(context, theme);
        this.context = context;
        this.game = game;

        setCanceledOnTouchOutside(true);
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Created before initView, because initInputHelper attaches it to the recycler view.
        recyclerHelper = new RecyclerHelper();
        initView();
    }

    public final void initView() {
        View vRoot = View.inflate(context, R.layout.dialog_bottomsheet, null);

        ImageView ivClose = vRoot.findViewById(R.id.dialog_bottomsheet_iv_close);
        recyclerView = vRoot.findViewById(R.id.dialog_bottomsheet_rv_lists);
        emptyLayout = vRoot.findViewById(R.id.emptyLayout);
        RelativeLayout rlComment = vRoot.findViewById(R.id.rl_comment);

        ivClose.setOnClickListener(this::onCloseClick);

        rlComment.setOnClickListener(this::onCommentClick);

        // The cast requires the dialog to be built with an Activity context, or it throws
        // ClassCastException.
        commentAdapter = new CommentDialogAdapter((Activity) context, game);
        recyclerView.setOnLoadingListener(new HMRecyclerView.OnLoadingListener() {
            @Override
            public void onLoadMore() {
                requestComments(game, page);
            }

            @Override
            public void onRefresh() {
                page = 1;
                requestComments(game, page);
            }
        });
        recyclerView.attach(null, emptyLayout, null);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setRecyclerView(recyclerView);

        initInputHelper();

        setContentView(vRoot);
        // vRoot only gets a parent, the sheet container, after setContentView. Looking up the
        // behaviour any earlier would fail.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) vRoot.getParent());
        // Open at the full screen height
        bottomSheetBehavior.setPeekHeight(getScreenHeight());
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A swipe never leaves the sheet hidden; it is pushed back to collapsed. Closing
                // is handled by the SETTLING branch instead. For example, a release at offset
                // -0.30 dismisses the dialog, while one at -0.20 springs back.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.28) {
                    // Pulled down far enough: close the dialog
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float v) {
                slideOffset = v;
            }
        });

        page = 1;
        // Starts the first load. On success page becomes 2, so the next onLoadMore asks for page
        // 2.
        requestComments(game, 1);
    }

    public final void initInputHelper() {
        if (recyclerHelper != null) {
            recyclerHelper.attachRecyclerView(recyclerView);
        }

        keyboardHelper = new InputPanelHelper((Activity) context, new InputPanelHelper.InputPanelListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                commentAdapter.dismissInputDialog();
            }
        });
    }

    public final void requestComments(BeanGame game, int page) {
        // Asks for 20 comments per page, using the game's id.
        ApiClient.getInstance().getCommentsNoClass(game.getId(), "0",
                page, 20, (Activity) context, new ApiCallback<JBeanCommentList>() {
                    @Override
                    public void onError(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }

                    @Override
                    public void onSuccess(JBeanCommentList jBean) {
                        JBeanCommentList.DataBean data = jBean.getData();
                        // Uses the page number this request was made with, so the adapter can tell
                        // a first page from a later one even though the field has already moved
                        // on.
                        commentAdapter.addItems(data, page);
                        VideoBottomSheetDialog.this.page++;
                        // Reports whether this page had any comments, together with the message to
                        // use when it has none.
                        recyclerView.onOk(data.getComments().size() > 0,
                                "(⊙ω⊙) 就等你的精彩点评了！");
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // Clears the drag offset left over from an earlier showing, so a stale negative value
        // cannot close the dialog on the next settle.
        super.show();
        slideOffset = 0;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCommentClick(View view) {
        // Guests are sent to the login screen, and the comment input is not opened.
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.startForResult((Activity) context);
            return;
        }

        commentAdapter.initInputTextMsgDialog(null, false, -1);
    }

    /**
     * Full display height in pixels, used as the peek height so the sheet opens fully expanded.
     */
    public final int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public void setDialogListener(OnDialogListener listener) {

    }

}
