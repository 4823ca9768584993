/*
 * Connects the fragment's view fields to the inflated layout and later releases them. The
 * constructor looks up every field by its resource id and assigns it, and unbind is the one
 * reverse step that nulls those fields once. Butter Knife's Utils.findRequiredViewAsType fails the
 * binding when a view is absent or has another type, so the layout must contain every id with a
 * matching class.
 */
package com.a3733.gamebox.tab.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.widget.SettingItem;
import com.xyzx.zxsq.R;

public class TransactionMineTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public TransactionMineTabFragment target;

  @UiThread
  public TransactionMineTabFragment_ViewBinding(TransactionMineTabFragment target, View source) {
    this.target = target;

    // The description string only labels the field in the exception raised if the lookup fails.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    target.itemMyCollection = Utils.findRequiredViewAsType(source, R.id.itemMyCollection, "field 'itemMyCollection'", SettingItem.class);
    target.itemBuyAccount = Utils.findRequiredViewAsType(source, R.id.itemBuyAccount, "field 'itemBuyAccount'", SettingItem.class);
    target.itemSellAccount = Utils.findRequiredViewAsType(source, R.id.itemSellAccount, "field 'itemSellAccount'", SettingItem.class);
    target.itemMySubAccount = Utils.findRequiredViewAsType(source, R.id.itemMySubAccount, "field 'itemMySubAccount'", SettingItem.class);
    target.itemFeedback = Utils.findRequiredViewAsType(source, R.id.itemFeedback, "field 'itemFeedback'", SettingItem.class);
    target.itemSetting = Utils.findRequiredViewAsType(source, R.id.itemSetting, "field 'itemSetting'", SettingItem.class);
    target.btnDebug = Utils.findRequiredViewAsType(source, R.id.btnDebug, "field 'btnDebug'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", HMSwipeRefreshLayout.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tvRebate, "field 'tvRebate'", TextView.class);
    target.tvTransForm = Utils.findRequiredViewAsType(source, R.id.tvTransForm, "field 'tvTransForm'", TextView.class);
    target.tvXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvXiaoHao, "field 'tvXiaoHao'", TextView.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.llFunction, "field 'llFunction'", LinearLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionMineTabFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the view hierarchy be collected while the fragment object
    // itself lives on.
    target.ivAvatar = null;
    target.tvNickname = null;
    target.layoutTop = null;
    target.itemMyCollection = null;
    target.itemBuyAccount = null;
    target.itemSellAccount = null;
    target.itemMySubAccount = null;
    target.itemFeedback = null;
    target.itemSetting = null;
    target.btnDebug = null;
    target.refreshLayout = null;
    target.tvRebate = null;
    target.tvTransForm = null;
    target.tvXiaoHao = null;
    target.llFunction = null;
    target.ivSetting = null;
  }
}
