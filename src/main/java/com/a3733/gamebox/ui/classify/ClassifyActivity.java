/*
 * Stand-alone game-category screen without a toolbar. It hosts a ClassifyFragment created with the
 * transparent-status-bar flag off.
 */
package com.a3733.gamebox.ui.classify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.gamehall.ClassifyFragment;
import com.xyzx.zxsq.R;

import helper.FragmentHelper;

/**
 * 分类：单独打开的游戏分类页，内容就是首页的分类标签页 ClassifyFragment
 */
public class ClassifyActivity extends BaseActivity {

    public ClassifyFragment classifyFragment;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ClassifyActivity.class));
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start adds the fragment. After recreation the fragment manager has already
        // restored it, so it is looked up in llContainer instead; adding again would stack a
        // second copy.
        if (savedInstanceState == null) {
            classifyFragment = ClassifyFragment.newInstance(false);
            FragmentHelper.add(getSupportFragmentManager(), classifyFragment, R.id.llContainer);
        } else {
            classifyFragment = (ClassifyFragment) getSupportFragmentManager().findFragmentById(R.id.llContainer);
        }
    }
}
