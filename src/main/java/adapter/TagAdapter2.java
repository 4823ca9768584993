/*
 * Supplies a TagGroup with one plain label per string in the list: getCount gives the number of
 * tags, createView builds a grey 11sp label in a thin rounded frame, and bindView sets that
 * label's text from the same position.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xyzx.zxsq.R;

import java.util.List;

import cn.melsavio.libraries.widget.TagGroup;
import util.DensityUtils;

/** Plain text tags for a TagGroup: small grey words in thin rounded frames. */
public class TagAdapter2 extends TagGroup.TagAdapter2 {

    private final List<String> mTags;
    private final Context mContext;

    public TagAdapter2(List<String> tags, Context context) {
        mTags = tags;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tags.
        return mTags == null ? 0 : mTags.size();
    }

    @Override
    public View createView(String tag, int position) {
        TextView tv = new TextView(mContext);
        // One colour serves both the text and the frame stroke, so the two always match.
        int color = mContext.getResources().getColor(R.color.color_9A9A9A);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv.setPadding(DensityUtils.dp2px(6), DensityUtils.dp2px(1), DensityUtils.dp2px(6), DensityUtils.dp2px(1));
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(DensityUtils.dp2px(3));
        // The stroke width is 1 raw pixel, not converted from dp like the padding and the corner
        // radius.
        frame.setStroke(1, color);
        tv.setBackground(frame);
        TagGroup.LayoutParams lp = new TagGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin leaves a 5dp gap after each tag.
        lp.rightMargin = DensityUtils.dp2px(5);
        tv.setLayoutParams(lp);
        return tv;
    }

    @Override
    public void bindView(View view, int position) {
        ((TextView) view).setText(mTags.get(position));
    }
}
