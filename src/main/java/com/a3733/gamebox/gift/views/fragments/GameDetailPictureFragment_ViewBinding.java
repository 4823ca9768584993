/*
 * Copies six views from the fragment's inflated layout onto the fragment: a picture list and five
 * text labels for the description, update date, language, supported system and company. unbind()
 * reverses this by nulling every one of those fields, so code in the fragment that touches them
 * after unbind() will see null. Binding and unbinding are meant to pair one to one for each
 * created view.
 */
package com.a3733.gamebox.gift.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public final class GameDetailPictureFragment_ViewBinding implements Unbinder {
  public GameDetailPictureFragment gameDetailPictureFragment;
  @UiThread
  public GameDetailPictureFragment_ViewBinding(GameDetailPictureFragment gameDetailPictureFragment, View view) {
    this.gameDetailPictureFragment = gameDetailPictureFragment;
    // Lookups run in order and the first missing or wrongly typed view throws, leaving later
    // fields unset.
    gameDetailPictureFragment.rvPics = Utils.findRequiredViewAsType(view, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    gameDetailPictureFragment.tvGameDesc = Utils.findRequiredViewAsType(view, R.id.tv_game_desc, "field 'tvGameDesc'", TextView.class);
    gameDetailPictureFragment.tvUpdateDate = Utils.findRequiredViewAsType(view, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
    gameDetailPictureFragment.tvLanguage = Utils.findRequiredViewAsType(view, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    gameDetailPictureFragment.tvFitOs = Utils.findRequiredViewAsType(view, R.id.tv_fit_os, "field 'tvFitOs'", TextView.class);
    gameDetailPictureFragment.tvCompany = Utils.findRequiredViewAsType(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }
  @Override
  public void unbind() {
    GameDetailPictureFragment gameDetailPictureFragment = this.gameDetailPictureFragment;
    if (gameDetailPictureFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the binding's reference first means a second unbind() hits the check above instead
    // of clearing the fields again.
    this.gameDetailPictureFragment = null;
    gameDetailPictureFragment.rvPics = null;
    gameDetailPictureFragment.tvGameDesc = null;
    gameDetailPictureFragment.tvUpdateDate = null;
    gameDetailPictureFragment.tvLanguage = null;
    gameDetailPictureFragment.tvFitOs = null;
    gameDetailPictureFragment.tvCompany = null;
  }
}
