/*
 * Lists games with each one's icon, name, installed-versus-offered version and size, and a
 * download button. onCreate inflates the item_app_manager row, and the holder hides that row's
 * third info line and its uninstall and more buttons, which this list does not use. onBind fills
 * the row from the BeanGame at that position. Tapping a row opens the game's detail screen unless
 * clickDisabled was set at construction.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.AppInfoUtil;

public class UpdateAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * When true, row taps are still observed but ignored.
     */
    public boolean clickDisabled;

    public UpdateAdapter(Activity context, boolean clickDisabled) {
        super(context);
        this.clickDisabled = clickDisabled;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_app_manager));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvInfo1)
        TextView tvInfo1;
        @BindView(R.id.tvInfo2)
        TextView tvInfo2;
        @BindView(R.id.tvInfo3)
        TextView tvInfo3;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.btnUninstall)
        TextView btnUninstall;
        @BindView(R.id.btnMore)
        ImageView btnMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden once per holder; onBind never shows these views again, so reused rows keep
            // them hidden.
            tvInfo3.setVisibility(View.GONE);
            btnUninstall.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            tvGameName.setText(game.getTitle());
            // installed version -> available version
            String info1 = AppInfoUtil.getVersionName(activity, game.getPackageName()) + " -> " + game.getVersion();
            tvInfo1.setText(info1);
            // installed size -> available size
            String info2 = AppInfoUtil.getAppSize(activity, game.getPackageName())
                    + " -> " + game.getSizeA();
            tvInfo2.setText(info2);
            // Reinitialised on every bind because a reused holder may have shown another game.
            downloadButton.init(activity, game);
            // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
            // double tap opens only one detail screen.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Read when the tap happens, not when the row was bound.
                            if (clickDisabled) {
                                return;
                            }
                            // Passes the row's icon view along with the game.
                            GameDetailActivity.start(activity, game, ivGameIcon);
                        }
                    });
        }
    }
}
