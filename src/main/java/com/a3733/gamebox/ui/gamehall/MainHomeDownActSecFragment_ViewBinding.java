/*
 * Connects MainHomeDownActSecFragment to twenty-two views found by id in a root view and clears
 * the same fields on unbind. The constructor fills every field in groups, and unbind nulls each of
 * them in the same grouping.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MainHomeDownActSecFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    public MainHomeDownActSecFragment target;

    /**
     * Each lookup searches source by id and fails at once when the id is absent; the typed lookups
     * also fail when the view belongs to another class. The quoted text names the field in that
     * failure message.
     */
    @UiThread
    public MainHomeDownActSecFragment_ViewBinding(MainHomeDownActSecFragment target, View source) {
        this.target = target;

        // Fields held as plain View are assigned without any cast.
        target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.rvHeader = Utils.findRequiredViewAsType(source, R.id.rvHeader, "field 'rvHeader'", RelativeLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
        target.edgeTransparentView = Utils.findRequiredView(source, R.id.edgeTransparentView, "field 'edgeTransparentView'");
        target.ivDownload= Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload'");

        // The three items are held as plain View, so any view class under these ids is accepted.
        target.item1= Utils.findRequiredView(source, R.id.item1, "field 'item1'");
        target.item2= Utils.findRequiredView(source, R.id.item2, "field 'item2'");
        target.item3= Utils.findRequiredView(source, R.id.item3, "field 'item3'");

        target.rvCouponEachDay = Utils.findRequiredViewAsType(source, R.id.rvCouponEachDay, "field 'rvCouponEachDay'", RecyclerView.class);
        target.btnCj = Utils.findRequiredViewAsType(source, R.id.btnCj, "field 'btnCj'", Button.class);

        target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tvTaskNum, "field 'tvTaskNum'", TextView.class);
        target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", ImageView.class);
        target.btnGet = Utils.findRequiredViewAsType(source, R.id.btnGet, "field 'btnGet'", Button.class);

        target.ivGiftExpand = Utils.findRequiredViewAsType(source, R.id.ivGiftExpand, "field 'ivGiftExpand'", ImageView.class);
        target.btnGetExpand = Utils.findRequiredViewAsType(source, R.id.btnGetExpand, "field 'btnGetExpand'", Button.class);

        target.tvTaskTip = Utils.findRequiredViewAsType(source, R.id.tvTaskTip, "field 'tvTaskTip'", TextView.class);

        target.rvInvite = Utils.findRequiredViewAsType(source, R.id.rvInvite, "field 'rvInvite'", RecyclerView.class);
        target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btnInvite, "field 'btnInvite'", Button.class);
        target.tvInviteTip = Utils.findRequiredViewAsType(source, R.id.tvInviteTip, "field 'tvInviteTip'", TextView.class);


    }

    /**
     * Clears target before touching any field, so a second call fails with IllegalStateException
     * instead of nulling an already released fragment. It then nulls all twenty-two fields, so the
     * fragment keeps no reference to views of the torn-down layout.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainHomeDownActSecFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.swipeRefreshLayout = null;
        target.scrollview = null;
        target.rvHeader=null;

        target.mBanner = null;
        target.edgeTransparentView = null;
        target.ivDownload = null;

        target.item1=null;
        target.item2=null;
        target.item3=null;

        target.rvCouponEachDay=null;
        target.btnCj=null;

        target.tvTaskNum = null;
        target.tvTaskTitle = null;
        target.ivGift = null;
        target.btnGet = null;

        target.ivGiftExpand = null;
        target.btnGetExpand = null;
        target.tvTaskTip = null;

        target.rvInvite = null;
        target.btnInvite = null;
        target.tvInviteTip = null;
    }
}
