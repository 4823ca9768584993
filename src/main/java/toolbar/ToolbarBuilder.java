package toolbar;

import android.view.View;

/**
 * 标题栏的链式设置接口，由 cn.melsavio.libraries.widget.SimpleToolbar 实现
 */
public interface ToolbarBuilder {

    ToolbarBuilder setRightTitleColor(int rightTitleColor);

    ToolbarBuilder setRightTitleBackground(int rightTitleBackgroundResource);

    ToolbarBuilder setNavigationOnClickListener(View.OnClickListener onClickListener);

    ToolbarBuilder setRightTitleClickListener(View.OnClickListener onClickListener);
}
