/*
 * Binds the collection screen's views by id into the activity's fields, and clears them again on
 * unbind.
 */
package com.a3733.gamebox.ui.collect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.TagGroup;

import com.xyzx.zxsq.R;

public class AddCollectionActivity_ViewBinding implements Unbinder {
    private AddCollectionActivity target;

    @UiThread
    public AddCollectionActivity_ViewBinding(AddCollectionActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the layout lacks the id or, for typed
        // lookups, the view has another class.
        target.llImage = Utils.findRequiredView(source, R.id.llImage, "field 'llImage'");
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        target.llSelectGame = Utils.findRequiredView(source, R.id.llSelectGame, "field 'llSelectGame'");
        target.tagGame = Utils.findRequiredViewAsType(source, R.id.tagGame, "field 'tagGame'", TagGroup.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        target.etSubtitle = Utils.findRequiredViewAsType(source, R.id.etSubtitle, "field 'etSubtitle'", EditText.class);
        target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.etIntroduction, "field 'etIntroduction'", EditText.class);
        target.tvNorm = Utils.findRequiredViewAsType(source, R.id.tvNorm, "field 'tvNorm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of silently nulling fields
        // that are already null.
        AddCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImage = null;
        target.ivThumb = null;
        target.llSelectGame = null;
        target.tagGame = null;
        target.etTitle = null;
        target.etSubtitle = null;
        target.etIntroduction = null;
        target.tvNorm = null;
    }
}
