/*
 * Page transformer template in which transformPage resets the page with onPreTransform before
 * every call to the subclass's onTransform. As a result, a subclass sets only the properties it
 * animates, and all others start from identity each frame. Subclasses override hideOffscreenPages
 * and isPagingEnabled to change how the reset treats alpha and horizontal position.
 */
package cn.melsavio.libraries.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面切换动画的基类：transformPage 先把页面复位（onPreTransform），再由子类按位置变换（onTransform）。
 * position 为 0 是当前页，-1 在左边，1 在右边。
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * 按位置变换页面
     */
    public abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
    }

    /**
     * @return 是否隐藏完全移出屏幕的页面
     */
    public boolean hideOffscreenPages() {
        return true;
    }

    /**
     * @return 页面是否像普通 ViewPager 一样横向滑动；为 false 时用 translationX 把页面固定在原位
     */
    public boolean isPagingEnabled() {
        return false;
    }

    /**
     * 复位上一次变换留下的属性
     */
    public void onPreTransform(View view, float position) {
        float width = view.getWidth();
        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        // Pivots go back to the top-left corner, so a subclass that rotates or scales around the
        // centre must set its own pivot in onTransform.
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);
        // With paging off, the page is moved back by its width times position, cancelling the
        // pager's scroll. For example, width 1080 at position 0.5 gives translationX -540, so the
        // page stays in place.
        view.setTranslationX(isPagingEnabled() ? 0f : -width * position);
        if (hideOffscreenPages()) {
            // Pages a full width or more away (position ≤ -1 or ≥ 1) get alpha 0. A page at 0 or
            // -0.3 stays fully opaque.
            view.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
        } else {
            view.setAlpha(1f);
        }
    }
}
