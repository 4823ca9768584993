/*
 * Base class for screens. onCreate registers the activity with StateManager, reads the intent,
 * sets the layout from getLayoutId and binds ButterKnife, then prepares the toolbar and calls
 * init. onDestroy undoes the registration and the binding. The toolbar is either found by id or
 * wrapped around the content, and its back arrow leads to onBackPressed, as does a swipe from the
 * left edge caught in dispatchTouchEvent. Subclasses hook in through readIntentExtras,
 * isToolbarEnabled, initToolbar, init and allowSwipeBack.
 */
package cn.melsavio.libraries.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.SimpleToolbar;
import core.StateManager;

/**
 * Activity 基类：onCreate 里先读 Intent（readIntentExtras），再设置 getLayoutId() 的布局、绑定 ButterKnife，
 * 最后准备标题栏。布局里 id 为 toolbar 的 SimpleToolbar 或 Toolbar 被当作标题栏；没有时在布局顶部加一个 SimpleToolbar
 * （isToolbarEnabled() 返回 false 的界面不加）。
 */
public abstract class HMBaseActivity extends BasicActivity {

    /**
     * Set to this in onCreate, right after super.onCreate returns; before that it is null.
     */
    public HMBaseActivity activity;
    /**
     * Set only when the toolbar is a SimpleToolbar, whether found in the layout or added by
     * prepareToolbar. It stays null with a plain Toolbar or when isToolbarEnabled returns false,
     * so every user checks it for null.
     */
    public SimpleToolbar toolbar;
    /** getLayoutId() 布局的根 view */
    public View rootLayout;
    /**
     * Kept from ButterKnife.bind so that onDestroy can release the bound views.
     */
    public Unbinder unbinder;
    /**
     * A value of -1 means no edge swipe is in progress: the down event fell outside the edge zone,
     * or the gesture already ended or was cancelled.
     */
    public float swipeStartX = -1;
    public float swipeStartY;

    public abstract int getLayoutId();

    /**
     * 读取 Intent 里的参数，在设置布局之前调用
     */
    public void readIntentExtras() {
        // 默认没有参数要读
    }

    /**
     * @return 是否需要标题栏
     */
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        StateManager.getInstance().addActivity(this);
        // Runs before setContentView, so fields read here are ready when the layout and toolbar
        // hooks use them.
        readIntentExtras();
        setContentView(getLayoutId());
        // Read before prepareToolbar, so if the content is later wrapped, this still points at the
        // layout's own root and not at the wrapper.
        rootLayout = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Binding must follow setContentView, because the views it looks up only exist once the
        // layout is set.
        unbinder = ButterKnife.bind(this);
        if (isToolbarEnabled()) {
            prepareToolbar();
        }
        // Runs last, after the toolbar and initToolbar, so init can rely on both.
        init();
    }

    /**
     * 布局和标题栏准备好之后调用（在子类 onCreate 的其余代码之前）
     */
    public void init() {
        // 默认没有额外的初始化
    }

    /**
     * @return 是否允许从屏幕左边缘向右滑动关闭界面
     */
    public boolean allowSwipeBack() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (allowSwipeBack()) {
            // The edge zone is 24dp wide. At density 3 that is 72 px, so only a down event with x
            // below 72 starts a swipe.
            float density = getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // 只有从左边缘 24dp 以内按下才算滑动返回
                    swipeStartX = ev.getX() < 24 * density ? ev.getX() : -1;
                    swipeStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (swipeStartX >= 0) {
                        float dx = ev.getX() - swipeStartX;
                        float dy = Math.abs(ev.getY() - swipeStartY);
                        swipeStartX = -1;
                        // Example: with a decor width of 1080, dx must exceed 360, and dy must
                        // stay under half of dx (dx 400 allows dy up to 199). Returning true keeps
                        // this up event from reaching the views.
                        if (dx > getWindow().getDecorView().getWidth() / 3f && dy < dx / 2) {
                            onBackPressed();
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture clears the start point, so a later up event cannot close
                    // the screen.
                    swipeStartX = -1;
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void prepareToolbar() {
        // The id toolbar may hold a SimpleToolbar, a plain Toolbar, or nothing; each case is
        // handled below.
        View found = findViewById(R.id.toolbar);
        Toolbar bar = null;
        if (found instanceof SimpleToolbar) {
            toolbar = (SimpleToolbar) found;
            bar = toolbar.getToolbar();
        } else if (found instanceof Toolbar) {
            bar = (Toolbar) found;
        } else {
            // 布局里没有标题栏：把内容包进一个竖直的 LinearLayout，顶部放 SimpleToolbar
            ViewGroup contentParent = findViewById(android.R.id.content);
            View content = contentParent.getChildAt(0);
            // When the content view has no child, the method returns early, so neither
            // setupToolbar nor initToolbar runs.
            if (content == null) return;
            contentParent.removeView(content);
            LinearLayout wrapper = new LinearLayout(this);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            toolbar = new SimpleToolbar(this);
            // Giving the added bar the id toolbar lets later lookups, such as the one in
            // setTitleText, find it.
            toolbar.setId(R.id.toolbar);
            wrapper.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Height 0 with weight 1 gives the content all the space below the toolbar.
            wrapper.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            contentParent.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            bar = toolbar.getToolbar();
        }
        if (bar != null) {
            setupToolbar(bar);
        }
        initToolbar();
    }

    /**
     * 设置标题栏：返回箭头点击关闭界面；子类先 setTitle 再调用 super，标题会放到 SimpleToolbar 居中的标题上
     */
    public void setupToolbar(Toolbar bar) {
        // An icon already set on the bar, for example in XML, is kept.
        if (bar.getNavigationIcon() == null) {
            bar.setNavigationIcon(R.drawable.icon_left);
        }
        bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The title moves to SimpleToolbar's centred title and is cleared on the Toolbar, so it is
        // not drawn twice. With a plain Toolbar the title stays where it is.
        CharSequence title = bar.getTitle();
        if (toolbar != null && !TextUtils.isEmpty(title)) {
            toolbar.setTextTitle(title);
            bar.setTitle("");
        }
    }

    /**
     * 标题栏准备好之后调用，子类在这里设置标题文字、右侧按钮
     */
    /**
     * 标题栏的统一样式：白底、深色标题和按钮文字、浅色分隔线（子类在 initToolbar 里调用）
     */
    public void applyToolbarStyle() {
        // With a plain Toolbar this does nothing.
        if (toolbar == null) {
            return;
        }
        toolbar.getToolbar().setBackgroundColor(Color.WHITE);
        toolbar.tv_title.setTextColor(0xFF333333);
        toolbar.tv_right_title.setTextColor(0xFF666666);
        toolbar.lineView.setBackgroundColor(0xFFEEEEEE);
    }

    /**
     * 白底标题栏配白色状态栏、深色状态栏图标（Android 6.0 以下图标不能变深，状态栏保持系统颜色）
     */
    public void initStatusBar() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23 (M). The translucent flag is cleared so
        // that the colour set below is the one drawn.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        View decor = window.getDecorView();
        // OR-ing keeps the visibility flags that are already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void initToolbar() {
        // 默认不改动标题栏
    }

    public void setTitleText(String title) {
        if (toolbar != null) {
            toolbar.setTextTitle(title);
            return;
        }
        // Fallback for a plain Toolbar: a TextView with id tvTitle inside it takes the text;
        // otherwise the Toolbar's own title does.
        View found = findViewById(R.id.toolbar);
        if (found instanceof Toolbar) {
            TextView tvTitle = found.findViewById(R.id.tvTitle);
            if (tvTitle != null) {
                tvTitle.setText(title);
            } else {
                ((Toolbar) found).setTitle(title);
            }
        }
    }

    public void setToolbarLineViewVisibility(int visibility) {
        if (toolbar != null) {
            toolbar.setLineViewVisibility(visibility);
        }
    }

    /**
     * Returns the text with leading and trailing whitespace removed.
     */
    public String getInputText(TextView view) {
        return view.getText().toString().trim();
    }

    public boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addActivity call in onCreate.
        StateManager.getInstance().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
