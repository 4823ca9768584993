/*
 * Lists quick-comment texts and highlights the chosen one. onBindViewHolder compares each row's
 * text with selectedText. A tap first reports the text to the listener, then stores it through
 * setSelectedTxt, which redraws every row so the highlight moves.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.JBeanFastComment;
import com.xyzx.zxsq.R;

import java.util.List;

public class ChooseQuickCommentAdapter extends RecyclerView.Adapter<ChooseQuickCommentAdapter.ViewHolder> {

    public Activity activity;
    public List<JBeanFastComment.FastComment> comments;
    public String selectedText;
    public OnItemSelectedListener listener;

    public ChooseQuickCommentAdapter(Activity activity, List<JBeanFastComment.FastComment> comments) {
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.item_quick_comment, parent, false);
        return new ViewHolder(rootView);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The selection is kept as text, not as a position. If two comments have the same text, both
     * are highlighted, and the value stays after the list changes.
     */
    public void setSelectedTxt(String selectedText) {
        this.selectedText = selectedText;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String text = comments.get(position).getText();
        holder.tvContent.setText(text);

        // Both branches set the selected state and the typeface, so a recycled holder never keeps
        // the bold style from an earlier row.
        if (selectedText != null && selectedText.equals(text)) {
            holder.tvContent.setSelected(true);
            holder.tvContent.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.tvContent.setSelected(false);
            holder.tvContent.setTypeface(Typeface.DEFAULT);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sees the new text before selectedText changes and the rows redraw.
                if (listener != null) {
                    listener.onItemSelected(text);
                }

                setSelectedTxt(text);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String text);
    }
}
