/*
 * Looks up each view of a comment row by resource id and stores it in the matching field of the
 * adapter's row holder, then nulls those same fields when unbound. The constructor fills every
 * field in one pass and throws on the first id that is absent or whose view has the wrong type.
 * unbind may run only once: it clears the holder reference first, so a second call finds it null
 * and throws IllegalStateException.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.NineView;
import com.xyzx.zxsq.R;

public class UserCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserCommentAdapter.ViewHolder holder;

  @UiThread
  public UserCommentAdapter$ViewHolder_ViewBinding(UserCommentAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws when the id is missing or the view cannot be cast to the given
    // class, and the quoted field text names the failing field in the message.
    holder.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    holder.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    holder.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    holder.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    holder.tvContentMain = Utils.findRequiredViewAsType(source, R.id.tvContentMain, "field 'tvContentMain'", TextView.class);
    holder.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // These three are kept as plain View because the adapter only sets their visibility or listens
    // for clicks on them, so no cast is checked.
    holder.layoutRes = Utils.findRequiredView(source, R.id.layoutRes, "field 'layoutRes'");
    holder.layoutPlayRec = Utils.findRequiredView(source, R.id.layoutPlayRec, "field 'layoutPlayRec'");
    holder.layoutGamePlayRec = Utils.findRequiredView(source, R.id.layoutGamePlayRec, "field 'layoutGamePlayRec'");
    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    holder.tvTittle = Utils.findRequiredViewAsType(source, R.id.tvTittle, "field 'tvTittle'", TextView.class);
    holder.tvSubTittle = Utils.findRequiredViewAsType(source, R.id.tvSubTittle, "field 'tvSubTittle'", TextView.class);
    holder.ivIconPlayRec = Utils.findRequiredViewAsType(source, R.id.ivIconPlayRec, "field 'ivIconPlayRec'", ImageView.class);
    holder.tvTittlePlayRec = Utils.findRequiredViewAsType(source, R.id.tvTittlePlayRec, "field 'tvTittlePlayRec'", TextView.class);
    holder.tvSubTittlePlayRec = Utils.findRequiredViewAsType(source, R.id.tvSubTittlePlayRec, "field 'tvSubTittlePlayRec'", TextView.class);
    holder.tvCreatedAtPlayRec = Utils.findRequiredViewAsType(source, R.id.tvCreatedAtPlayRec, "field 'tvCreatedAtPlayRec'", TextView.class);
    holder.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommentAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind call hit the check
    // above instead of touching the holder again.
    this.holder = null;

    // Dropping each view reference lets the row's views be released even while the holder object
    // itself is still referenced.
    holder.ivUserAvatar = null;
    holder.tvUsername = null;
    holder.tvAction = null;
    holder.tvCreatedAt = null;
    holder.tvContent = null;
    holder.tvContentMain = null;
    holder.imageView = null;
    holder.layoutRes = null;
    holder.layoutPlayRec = null;
    holder.layoutGamePlayRec = null;
    holder.ivIcon = null;
    holder.tvTittle = null;
    holder.tvSubTittle = null;
    holder.ivIconPlayRec = null;
    holder.tvTittlePlayRec = null;
    holder.tvSubTittlePlayRec = null;
    holder.tvCreatedAtPlayRec = null;
    holder.nineView = null;
  }
}
