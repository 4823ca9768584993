/*
 * Lays pages out as a stack that closes in toward the center. Each page is scaled down, pulled
 * toward the center by an offset measured in page margins, and hidden at three or more positions
 * away. It also writes the current position into every PageState in items whose page is the view
 * being transformed, so holders can follow each page's position.
 */
package cn.melsavio.libraries.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import util.DensityUtils;

public class LayerPageTransformer implements ViewPager.PageTransformer {

    //自定义界面的集合
    public List<PageState> items;
    //页面之间的间隔
    public final int pageMargin = DensityUtils.dp2px(13.0F);

    @Override
    public void transformPage(View view, float position) {
        float absPosition = Math.abs(position);
        //view的宽度
        float width = view.getWidth();
        //设置view缩放的中心点
        view.setPivotY(0.5f * view.getHeight());
        view.setPivotX(0.5f * width);
        //view的缩放量，居中view为0.75，离中心越远越小
        float scaleFactor = (7f - absPosition) / 7f * 0.75f;
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        //view的左右偏移量，按pageMargin的倍数向中心收拢
        double translateXRate = Math.pow(absPosition, 2.0) * -0.5 + absPosition * 7.5;
        float dimens = (float) ((position < 0 ? -1 : 1) * translateXRate * 0.75 * pageMargin);
        view.setTranslationX(-(width * position - dimens));

        view.setVisibility(absPosition >= 3f ? View.INVISIBLE : View.VISIBLE);
        // Alpha is 3-|position|, e.g. 0.5 at 2.5 pages out.
        view.setAlpha(Math.abs(3f - absPosition));

        //遍历集合设置position值更新viewpager
        if (this.items != null) {
            // Matching is by reference, so each PageState holding this view is updated.
            for (PageState item : items) {
                if (item.getPage() == view) {
                    item.setPosition(position);
                }
            }
        }
    }

    public static class PageState {
        public View page;
        public float position;

        public View getPage() {
            return page;
        }

        public void setPosition(float position) {
            this.position = position;
        }
    }
}
