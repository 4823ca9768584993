/*
 * Backs a ListView of past search keywords stored in the local database, with a delete button on
 * each row and a footer that clears them all. refresh reloads the list from the DAO, shows or
 * hides the footer, and redraws. The constructor, the row delete and the clear-all confirmation
 * all end in refresh. The footer only tracks the list after setFooterView has been called.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DialogUtils;

import app.service.DaoManager;

@Deprecated
public class SearchHistoryAdapter extends BaseAdapter {

    /**
     * Taken from the shared DAO session when the adapter is built, so the database manager must be
     * ready before construction.
     */
    public final LBeanSearchHistoryDao historyDao = DaoManager.getInstance().getDaoSession().getLBeanSearchHistoryDao();

    public Activity activity;
    public List<LBeanSearchHistory> histories;

    public SearchHistoryAdapter(Activity activity) {
        this.activity = activity;
        // Filling histories here means getCount never sees null on the first layout pass.
        refresh();
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public LBeanSearchHistory getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay the same after a delete.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. The new holder is stored as the
        // view's tag so later calls can get its views without looking them up again.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_search_key, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LBeanSearchHistory history = getItem(position);
        holder.tvSearchKey.setText(history.getSearchKey());

        RxView.clicks(holder.btnDel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Deletes the entity shown in this row, then reloads so that both the list
                        // and the footer reflect the removal.
                        historyDao.delete(history);
                        refresh();
                    }
                });

        return convertView;
    }

    // Reloads the ten entries ordered by update time and hides the footer when empty
    public void refresh() {
        histories = historyDao.queryBuilder()
                .orderDesc(LBeanSearchHistoryDao.Properties.UpdatedAt)
                .limit(10).list();
        // The footer is not set yet during the constructor's first refresh, which is why there is
        // a null check.
        if (footerView != null)
            footerView.setVisibility(getCount() > 0 ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    public View footerView;
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        RxView.clicks(footerView.findViewById(R.id.btnClearHistory))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The table is cleared only when the user confirms the dialog.
                        DialogUtils.showConfirm(activity, "清空历史搜索", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                historyDao.deleteAll();
                                refresh();
                            }
                        });
                    }
                });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSearchKey)
        TextView tvSearchKey;
        @BindView(R.id.btnDel)
        ImageView btnDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
