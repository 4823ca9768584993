/*
 * Butter Knife view binding for MineZybTabFragment. The constructor looks up each view by id in
 * the inflated layout and writes it into the fragment's fields, and unbind clears them again. The
 * constructor must run before any handler in the fragment touches these fields, and unbind can
 * succeed only once per binding.
 */
package com.a3733.gamebox.zyb.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.widget.SettingItem;
import com.xyzx.zxsq.R;

public class MineZybTabFragment_ViewBinding implements Unbinder {
      public MineZybTabFragment target;

      @UiThread
      public MineZybTabFragment_ViewBinding(MineZybTabFragment target, View source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is absent or the view is not of the given
            // class; the quoted field name goes into that error message.
            target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
            target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
            target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
            // lineHorLighterGray is typed as a plain View, so findRequiredView is used and no
            // class check is made.
            target.lineHorLighterGray = Utils.findRequiredView(source, R.id.lineHorLighterGray, "field 'lineHorLighterGray'");
            target.itemClearCache = Utils.findRequiredViewAsType(source, R.id.itemClearCache, "field 'itemClearCache'", SettingItem.class);
            target.itemCheckUpdate = Utils.findRequiredViewAsType(source, R.id.itemCheckUpdate, "field 'itemCheckUpdate'", SettingItem.class);
            target.itemSettings = Utils.findRequiredViewAsType(source, R.id.itemSettings, "field 'itemSettings'", SettingItem.class);
            target.btnDebug = Utils.findRequiredViewAsType(source, R.id.btnDebug, "field 'btnDebug'", TextView.class);
            target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", HMSwipeRefreshLayout.class);
      }

      @Override
      @CallSuper
      public void unbind() {
            MineZybTabFragment target = this.target;
            // A second unbind fails here, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            // Nulling each field stops the fragment from holding its views after its view
            // hierarchy is torn down.
            target.ivAvatar = null;
            target.tvNickname = null;
            target.layoutTop = null;
            target.lineHorLighterGray = null;
            target.itemClearCache = null;
            target.itemCheckUpdate = null;
            target.itemSettings = null;
            target.btnDebug = null;
            target.refreshLayout = null;
      }
}
