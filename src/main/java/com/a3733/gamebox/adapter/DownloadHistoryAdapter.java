/*
 * Lists the download tasks held by the GameDownloader singleton, one row per task, with icon,
 * name, summary and a size line kept current by a listener on each row's DownloadButton.
 * refreshDatas copies the downloader's tasks into mItems. The list only reflects later changes
 * when refreshDatas runs again and the adapter is notified, as the delete action does. Tapping a
 * row opens the game detail page unless selectMode is set, and the more button offers deleting the
 * task or uninstalling the game.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.download.GameDownloader;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityNavigator;
import util.AppInfoUtil;
import util.DialogUtils;
import util.FormatUtils;

import task.DownloadTask;

import image.ImageLoader;

public class DownloadHistoryAdapter extends RecyclerView.Adapter<DownloadHistoryAdapter.ViewHolder> {

    public Activity mActivity;
    /**
     * An ArrayList copy filled by addAll, so positions stay fixed until refreshDatas rebuilds it.
     */
    public List<DownloadTask> mItems = new ArrayList<>();
    /**
     * When true, taps on the row body do nothing; the more button still works.
     */
    public boolean selectMode;

    public DownloadHistoryAdapter(Activity activity,boolean selectMode) {
        this.mActivity = activity;
        this.selectMode=selectMode;

        // Filled in the constructor so getItemCount is right on the first layout pass.
        refreshDatas();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void refreshDatas() {
        mItems.clear();
        // A null task list leaves mItems empty instead of failing.
        if (GameDownloader.getInstance().getTasks() != null) {
            mItems.addAll(GameDownloader.getInstance().getTasks());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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

            // Attached once per holder; each change the button reports rewrites tvInfo2 through
            // setProgressText.
            downloadButton.setExternalListener(new ItemProgressListener(this));
            // Hidden once here, and no bind shows them again.
            btnUninstall.setVisibility(View.GONE);
            tvInfo3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DownloadTask item = mItems.get(position);

        ImageLoader.load(mActivity, item.getIconUrl(), holder.ivGameIcon);
        holder.tvGameName.setText(item.getName());

        holder.tvInfo1.setText(item.getSummary());
        setProgressText(item, holder);

        BeanGame beanGame = GameDownloader.toBeanGame(item);
        // Re-initialised on every bind with the row's task turned into a BeanGame, so a recycled
        // holder's button follows the new task.
        holder.downloadButton.init(mActivity, beanGame);

        RxView.clicks(holder.btnMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(ActivityNavigator.isFinishing(mActivity)){
                    return;
                }

                DialogUtils.showListDialog(mActivity,
                        new String[]{mActivity.getString(R.string.delete_download_records_and_installation_packages),
                                mActivity.getString(R.string.uninstall)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // which is the index into the two-item array above. 0 deletes the
                                // task, then rebuilds and redraws the whole list; 1 starts an
                                // uninstall by package name and leaves the list as it is.
                                switch (which) {

                                    case 0://删除
                                        GameDownloader.getInstance().deleteTask(item.getId());
                                        refreshDatas();
                                        notifyDataSetChanged();
                                        break;
                                    case 1://卸载
                                        AppInfoUtil.uninstallApp(mActivity,item.getPackageName());
                                        break;
                                }
                            }
                        });
            }
        });

        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(selectMode){
                    return;
                }
                GameDetailActivity.start(mActivity,beanGame,holder.ivGameIcon);
            }
        });
    }

    /**
     * A total size of 0 or less shows the not_started text. A fully read task shows only the read
     * size plus the percent in brackets. Otherwise the line has the form read/total followed by
     * the percent in brackets.
     */
    public final void setProgressText(DownloadTask item, ViewHolder holder) {
        long readSize = item.getCurrentSize();
        long size = item.getTotalSize();
        String readStr = FormatUtils.formatFileSize(readSize);
        String totalStr = FormatUtils.formatFileSize(size);

        if (size > 0) {
            String percent = " (" + DownloadButton.getPercentStr(item) + ")";
            if (size == readSize) {
                holder.tvInfo2.setText(String.format("%s%s", readStr, percent));
            } else {
                holder.tvInfo2.setText(String.format("%s/%s%s", readStr, totalStr, percent));
            }
        } else {
            holder.tvInfo2.setText(R.string.not_started);
        }
    }

    public class ItemProgressListener implements DownloadButton.OnDownloadInfoListener {

        public ViewHolder holder;

        public ItemProgressListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onDownloadInfoChanged(DownloadTask info) {
            // The constructor accepts whatever holder it is given, so a null holder is skipped
            // here.
            if (holder != null) {
                setProgressText(info, holder);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the row still takes
        // the parent's layout params.
        View itemView = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_app_manager, parent, false);
        return new ViewHolder(itemView);
    }
}
