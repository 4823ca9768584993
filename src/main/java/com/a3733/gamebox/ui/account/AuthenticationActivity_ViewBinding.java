package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RadiusTextView;
import com.xyzx.zxsq.R;

/**
 * AuthenticationActivity 的 Butterknife ViewBinding 类
 * 用于简化视图绑定的过程，并避免重复的 findViewById 代码
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a second unbind then fails on the guard below.
     */
    public AuthenticationActivity target;  // 目标 AuthenticationActivity，绑定的视图都在这个 Activity 中

    /**
     * 构造方法，初始化 Butterknife 绑定
     * @param target Activity 实例，绑定的目标
     * @param source 布局根视图，从这个视图中查找控件
     */
    @UiThread
    public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
        // Each findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text is used in that exception's message.
        this.target = target;

        // 以下是使用 Butterknife 绑定控件的代码

        // 绑定 `ivPhotoFaceCamera` 控件，这是一个 ImageView
        target.ivPhotoFaceCamera = Utils.findRequiredViewAsType(source, R.id.ivPhotoFaceCamera, "field 'ivPhotoFaceCamera'", ImageView.class);

        // 绑定 `ivPhotoCountryCamera` 控件，这也是一个 ImageView
        target.ivPhotoCountryCamera = Utils.findRequiredViewAsType(source, R.id.ivPhotoCountryCamera, "field 'ivPhotoCountryCamera'", ImageView.class);

        // 绑定 `ivPhotoFace` 控件，用于显示证件照片
        target.ivPhotoFace = Utils.findRequiredViewAsType(source, R.id.ivPhotoFace, "field 'ivPhotoFace'", ImageView.class);

        // 绑定 `flPhotoFace` 控件，这是一个 FrameLayout，用于包裹证件照片区域
        target.flPhotoFace = Utils.findRequiredViewAsType(source, R.id.flPhotoFace, "field 'flPhotoFace'", FrameLayout.class);

        // 绑定 `tvPeople` 控件，显示“上传证明人照片”的说明文本
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);

        // 绑定 `ivPhotoCountry` 控件，用于显示国徽面照片
        target.ivPhotoCountry = Utils.findRequiredViewAsType(source, R.id.ivPhotoCountry, "field 'ivPhotoCountry'", ImageView.class);

        // 绑定 `flPhotoCountry` 控件，这是一个 FrameLayout，用于包裹国徽面照片区域
        target.flPhotoCountry = Utils.findRequiredViewAsType(source, R.id.flPhotoCountry, "field 'flPhotoCountry'", FrameLayout.class);

        // 绑定 `tvCountry` 控件，显示“上传国徽面照片”的说明文本
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);

        // 绑定 `tvCommit` 控件，显示“提交认证”的按钮
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", RadiusTextView.class);
    }

    /**
     * 解除绑定时的清理工作，释放对视图控件的引用
     */
    @Override
    @CallSuper
    public void unbind() {
        AuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");  // 重复解绑时抛出异常

        // target is cleared before the fields, so a repeated unbind hits the guard instead of
        // clearing twice.
        this.target = null;

        // 清理绑定的视图控件，避免内存泄漏
        target.ivPhotoFaceCamera = null;
        target.ivPhotoCountryCamera = null;
        target.ivPhotoFace = null;
        target.flPhotoFace = null;
        target.tvPeople = null;
        target.ivPhotoCountry = null;
        target.flPhotoCountry = null;
        target.tvCountry = null;
        target.tvCommit = null;
    }
}
