package cn.melsavio.libraries.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * HMBaseAdapter 的 ViewHolder，adapter 在 onBindViewHolder 时调用 onBind
 */
public abstract class HMBaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * itemView must not be null; RecyclerView.ViewHolder rejects a null view.
     */
    public HMBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 绑定第 position 行的数据
     *
     * @param position adapter 中的位置
     */
    public abstract void onBind(int position);
}
