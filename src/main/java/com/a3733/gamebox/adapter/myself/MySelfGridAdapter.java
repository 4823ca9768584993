/*
 * Shows a flat list of function entries as grid cells, each with a title and an icon that is
 * loaded from the entry's icon URL when one is set, or otherwise taken from a bundled resource
 * chosen by the entry's key. An edit flag, changed through setEdit, rebinds every cell so that
 * each one shows its edit marker and a repeating wobble on its icon, or hides the marker and stops
 * the wobble. RecyItemTouchHelperCallback reorders and removes entries directly in the list
 * returned by getDataList, so that list is shared state between the two classes.
 */
package com.a3733.gamebox.adapter.myself;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.xyzx.zxsq.R;

import java.util.List;

import icon.IconResources;
import image.ImageLoader;

public class MySelfGridAdapter extends RecyclerView.Adapter<MySelfGridAdapter.ViewHolder> {

    public Activity activity;
    /**
     * Held by reference, so changes made through getDataList by the drag callback are what the
     * grid shows; a null list counts as empty.
     */
    public List<BeanMySelfFunction> dataList;
    /**
     * Read on every bind; change it through setEdit so that cells already on screen are rebound.
     */
    public boolean editMode;

    public MySelfGridAdapter(Activity activity, List<BeanMySelfFunction> datas) {
        this.activity = activity;
        this.dataList = datas;
    }

    public List<BeanMySelfFunction> getDataList() {
        return dataList;
    }

    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View item;
        public ImageView mImageView;
        public TextView mTextView;
        public TextView mTvEdit;
        public ObjectAnimator objectAnimator;

        public ViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            mTextView = (TextView) view.findViewById(R.id.tv_item);
            mTvEdit = (TextView) view.findViewById(R.id.tvEdit);
            mImageView = (ImageView) view.findViewById(R.id.img_item);
            item.setOnClickListener(null);
            // One cycle swings the icon through 0, 10, 0 and -10 degrees over 400 ms, and a repeat
            // count of -1 repeats forever; each holder owns one animator and reuses it across
            // rebinds.
            objectAnimator = ObjectAnimator.ofFloat(mImageView, "rotation", 0, 10, 0, -10);
            objectAnimator.setDuration(400);
            objectAnimator.setRepeatCount(-1);
        }

    }

    public void setEdit(boolean edit) {
        editMode = edit;
        // A full rebind is needed because every visible cell must update both its edit marker and
        // its animation.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        BeanMySelfFunction item = dataList.get(position);
        // A null entry returns before anything is bound.
        if (item == null)
            return;

        // White is the same colour that clearView restores after a drag, during which the
        // background is transparent.
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
        viewHolder.mTextView.setText(item.getTitle());
        // A non-empty icon URL takes priority; with no URL, the entry's key picks a local
        // drawable.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.load(activity, item.getIcon(), viewHolder.mImageView);
        } else {
            viewHolder.mImageView.setImageResource(IconResources.getIconResId(item.getKey()));
        }

        viewHolder.mTvEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);

        // This runs on every bind, because a recycled holder may still be animating from an
        // earlier edit-mode bind.
        updateIconAnimation(viewHolder, editMode, viewHolder.mImageView);
    }

    public final void updateIconAnimation(ViewHolder holder, boolean editMode, View icon) {
        try {
            if (editMode) {
                // The isRunning check keeps a rebind from restarting the animator mid-swing, which
                // would snap the icon back to 0 degrees.
                if (holder.objectAnimator != null && !holder.objectAnimator.isRunning()) {
                    holder.objectAnimator.start();
                }
            } else {
                stopAnimation(holder, icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止抖动动画
     */
    public final void stopAnimation(ViewHolder holder, View icon) {
        if (icon != null) {
            icon.clearAnimation();
            // Rotation is reset by hand, since cancelling the animator leaves the icon at whatever
            // angle it had reached.
            icon.setRotation(0);
        }
        if (holder.objectAnimator != null) {
            holder.objectAnimator.cancel();
        }
    }

    @Override
    public MySelfGridAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;

        // attachToRoot is false because RecyclerView adds the item view itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_self_gridview, viewGroup, false);

        MySelfGridAdapter.ViewHolder viewHolder = new MySelfGridAdapter.ViewHolder(view);
        return viewHolder;
    }

}
