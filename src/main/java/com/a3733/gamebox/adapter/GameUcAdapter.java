/*
 * Shows a list of games using the item_game layout, each row with an icon, title, brief text,
 * tags, a recommend badge, a download count with the size, and a download button. The holder
 * applies dark-mode colours once when it is created, and onBind fills the row and registers a
 * throttled row click. A tap opens GameDetailActivity, but only for games that have a non-empty
 * classid.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.common.GameItemBinder;

import util.FormatUtils;

public class GameUcAdapter extends HMBaseAdapter<BeanGame> {

    public GameUcAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses item_game regardless of view type.
        return new ViewHolder(inflate(parent, R.layout.item_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.layoutAddDate)
        View layoutAddDate;
        @BindView(R.id.tvAddDate)
        TextView tvAddDate;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.btnGmUrl)
        View btnGmUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // transparent background with white text
            if (darkMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        @Override
        public void onBind(int position) {
            BeanGame mBeanGame = getItem(position);
            // tvOtherInfo is passed as null here because it is filled below from the download
            // count and size.
            GameItemBinder.bind(activity, mBeanGame, ivGameIcon, tvTitle, null,
                    tvBriefContent, layoutTag, null, null, ivTuijian, null);

            String downTime = mBeanGame.getTotaldown();
            // With a download count the text becomes the formatted count, three spaces and the
            // size, and without a count only the size is shown.
            if (!isEmpty(downTime)) {
                String downStr = String.format(activity.getString(R.string.download_times), FormatUtils.formatWanString(downTime));
                tvOtherInfo.setText(String.format("%s   %s", downStr, mBeanGame.getSizeA()));
            } else {
                tvOtherInfo.setText(mBeanGame.getSizeA());
            }

            // The download button is set up for this game on every bind, so a recycled row follows
            // the new game.
            downloadButton.init(activity, mBeanGame);

            // Taps on the row are thinned to at most one per 500 ms.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            String classid = mBeanGame.getClassid();
                            // A game with an empty classid ignores the tap, and the icon view is
                            // passed along to the detail screen.
                            if (!isEmpty(classid)) {
                                GameDetailActivity.start(activity, mBeanGame, ivGameIcon);
                            }
                        }
                    });
        }
    }

}
