/*
 * Lists games to choose for a collection: each row shows the icon, the title with every match of
 * the current keyword coloured orange, and a checkbox showing the game's select flag. Selection
 * lives on the BeanGame objects themselves. A row tap flips that flag, rebinds the row, then hands
 * the game to the listener, which can read isSelect to tell whether it was picked or dropped.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * 创建合集时搜索选择游戏：名称里的搜索词高亮；点一行翻转选中状态，再回调 onSelect
 */
public class AddCollectionSelectAdapter extends HMBaseAdapter<BeanGame> {

    public interface OnSelectListener {
        void onSelect(BeanGame game);
    }

    public OnSelectListener listener;
    public String keyword;

    public AddCollectionSelectAdapter(Activity activity, OnSelectListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        // Only used when rows bind, so rows already shown keep the old highlight until they are
        // rebound.
        this.keyword = keyword;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_add_collection_select));
    }

    /**
     * Returns the title unchanged when the title or the keyword is empty, otherwise a
     * SpannableString with the matches coloured.
     */
    public CharSequence highlight(String title) {
        if (isEmpty(title) || isEmpty(keyword)) {
            return title;
        }
        SpannableString span = new SpannableString(title);
        // Matching is case-sensitive and does not overlap, because each search restarts at the end
        // of the last match, e.g. title "aaa" with keyword "aa" colours only [0, 2).
        int start = title.indexOf(keyword);
        while (start >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7A00")), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = title.indexOf(keyword, start + keyword.length());
        }
        return span;
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivGameIcon;
        public TextView tvTitle;
        public ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }

        @Override
        public void onBind(final int position) {
            final BeanGame game = getItem(position);
            if (game == null) {
                return;
            }
            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            tvTitle.setText(highlight(game.getTitle()));
            // Both the selected state and the checkbox image follow the bean's flag.
            ivCheck.setSelected(game.isSelect());
            ivCheck.setImageResource(game.isSelect() ? android.R.drawable.checkbox_on_background
                    : android.R.drawable.checkbox_off_background);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped on the bean before the rebind and the callback, so both
                    // see the new state.
                    game.setSelect(!game.isSelect());
                    notifyItemChanged(position);
                    if (listener != null) {
                        listener.onSelect(game);
                    }
                }
            });
        }
    }
}
