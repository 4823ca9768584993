/*
 * Binds the nine views of one answer row into a GameQuestionDetailAdapter.ViewHolder by looking
 * each one up by id under the row's root view, and clears them again later. The constructor must
 * run first. unbind releases the holder's view references and works only once, because a second
 * call finds target null and throws IllegalStateException.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.xyzx.zxsq.R;

public class GameQuestionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    public GameQuestionDetailAdapter.ViewHolder target;

    @UiThread
    public GameQuestionDetailAdapter$ViewHolder_ViewBinding(GameQuestionDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType stops binding with an error if source lacks the id or the view is
        // not of the given class, and the quoted field name appears in that error.
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        target.ivSvip = Utils.findRequiredViewAsType(source, R.id.ivSvip, "field 'ivSvip'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.expIcon = Utils.findRequiredViewAsType(source, R.id.expIcon, "field 'expIcon'", ExpIcon.class);
        target.llExpIcon = Utils.findRequiredViewAsType(source, R.id.llExpIcon, "field 'llExpIcon'", LinearLayout.class);
        target.richIcon = Utils.findRequiredViewAsType(source, R.id.richIcon, "field 'richIcon'", RichIcon.class);
        target.llRichIcon = Utils.findRequiredViewAsType(source, R.id.llRichIcon, "field 'llRichIcon'", LinearLayout.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameQuestionDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the null check above instead of
        // clearing the fields a second time.
        this.target = null;

        target.ivUserAvatar = null;
        target.ivSvip = null;
        target.tvUserName = null;
        target.expIcon = null;
        target.llExpIcon = null;
        target.richIcon = null;
        target.llRichIcon = null;
        target.tvAnswer = null;
        target.tvCreateTime = null;
    }
}
