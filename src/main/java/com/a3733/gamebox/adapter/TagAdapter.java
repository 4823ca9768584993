/*
 * Shows a game's tags as text chips whose look follows styleType: the default gray background, a
 * darker gray, or white text on a white-outlined background, with both gray styles sharing the
 * same text colour. textSize and styleType are shared by every row and read at bind time, so
 * changes reach only rows bound afterwards.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.xyzx.zxsq.R;

public class TagAdapter extends HMBaseAdapter<BeanGame.AppTagBean> {

    public final static int STYLE_TYPE_DEFAULT = 0;//灰色背景
    public final static int STYLE_TYPE_DARK_GREY = 1;//深灰色背景
    public final static int STYLE_TYPE_DARK_WHITE = 2;//字体白色 白色描边背景

    /**
     * Any value other than 1 or 2 falls to the default gray style in onBind.
     */
    public int styleType = STYLE_TYPE_DEFAULT;
    /**
     * Passed to TextView.setTextSize(float), which reads it as scaled pixels (sp).
     */
    public int textSize;


    public TagAdapter(Activity activity, int textSize) {
        super(activity);
        openLoadAnimation = false;
        this.textSize = textSize;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup viewGroup, int i) {
        return new TagHolder(inflate(viewGroup, R.layout.item_tag));
    }

    public class TagHolder extends HMBaseViewHolder {

        @BindView(R.id.ivTag)
        ImageView ivTag;
        @BindView(R.id.tvTag)
        TextView tvTag;

        public TagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int i) {
            final BeanGame.AppTagBean tagBean = getItem(i);
            // A null item returns before any view is touched, so the row keeps whatever it showed
            // before.
            if (null == tagBean) {
                return;
            }
            //标题
            tvTag.setText(tagBean.getName());
            tvTag.setTextSize(textSize);

            // For example styleType 2 gives the white-outlined background with white text, while 1
            // gives the dark gray background with gray text.
            switch (styleType) {
                case STYLE_TYPE_DARK_GREY:
                    tvTag.setBackgroundResource(R.drawable.shape_gray_dark_radius5);
                    tvTag.setTextColor(activity.getResources().getColor(R.color.color_9A9A9A));
                    break;
                case STYLE_TYPE_DARK_WHITE:
                    tvTag.setBackgroundResource(R.drawable.shape_white_stroke_r5);
                    tvTag.setTextColor(Color.WHITE);
                    break;
                default:
                    tvTag.setBackgroundResource(R.drawable.shape_gray_radius5);
                    tvTag.setTextColor(activity.getResources().getColor(R.color.color_9A9A9A));
                    break;

            }
        }
    }

    /**
     * Does not refresh the list; rows already on screen keep their old style until they are bound
     * again.
     */
    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }
}
