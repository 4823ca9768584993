package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.RadiusTextView;
import com.xyzx.zxsq.R;

/**
 * Links XiaoHaoDetailActivity's bound fields to their views and its click handlers, and clears them on unbind.
 */
public class XiaoHaoDetailActivity_ViewBinding implements Unbinder {
    public XiaoHaoDetailActivity target;

    public View ivBackView;
    public View ivKefuView;
    public View cardViewView;
    public View ivShareView;
    public View ivCollectionView;
    public View ivQuestionView;
    public View btnDeleteView;
    public View btnBuySellView;
    public View tvMoreView;
    public View tvMoreConsumerView;

    @UiThread
    public XiaoHaoDetailActivity_ViewBinding(final XiaoHaoDetailActivity target, View source) {
        this.target = target;

        View view;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.ivKefu = Utils.castView(view = Utils.findRequiredView(source, R.id.ivKefu, "field 'ivKefu' and method 'onClick'"), R.id.ivKefu, "field 'ivKefu'", ImageView.class);
        ivKefuView = view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.ivTuijian = Utils.findRequiredViewAsType(source, R.id.ivTuijian, "field 'ivTuijian'", ImageView.class);
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        target.tvXiaoHaoID = Utils.findRequiredViewAsType(source, R.id.tvXiaoHaoID, "field 'tvXiaoHaoID'", TextView.class);
        target.tvTwoLevelPwd = Utils.findRequiredViewAsType(source, R.id.tvTwoLevelPwd, "field 'tvTwoLevelPwd'", TextView.class);
        target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tvGameArea, "field 'tvGameArea'", TextView.class);
        target.tvGameContent = Utils.findRequiredViewAsType(source, R.id.tvGameContent, "field 'tvGameContent'", TextView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", RadiusTextView.class);
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
        target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tvShowTime, "field 'tvShowTime'", TextView.class);
        target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", FrameLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.btnBuySell = Utils.castView(view = Utils.findRequiredView(source, R.id.btnBuySell, "field 'btnBuySell' and method 'onClick'"), R.id.btnBuySell, "field 'btnBuySell'", TextView.class);
        btnBuySellView = view;
        target.btnDelete = Utils.castView(view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onClick'"), R.id.btnDelete, "field 'btnDelete'", TextView.class);
        btnDeleteView = view;
        target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layoutBtn, "field 'layoutBtn'", LinearLayout.class);
        target.cardView = Utils.castView(view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClick'"), R.id.cardView, "field 'cardView'", CardView.class);
        cardViewView = view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvMore = Utils.castView(view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'"), R.id.tvMore, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        target.ivQuestion = Utils.castView(view = Utils.findRequiredView(source, R.id.ivQuestion, "field 'ivQuestion' and method 'onClick'"), R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
        ivQuestionView = view;
        target.ivShare = Utils.castView(view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'"), R.id.ivShare, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        target.ivCollection = Utils.castView(view = Utils.findRequiredView(source, R.id.ivCollection, "field 'ivCollection' and method 'onClick'"), R.id.ivCollection, "field 'ivCollection'", TextView.class);
        ivCollectionView = view;
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
        target.llAction = Utils.findRequiredViewAsType(source, R.id.llAction, "field 'llAction'", LinearLayout.class);
        target.llMoreConsumer = Utils.findRequiredViewAsType(source, R.id.llMoreConsumer, "field 'llMoreConsumer'", LinearLayout.class);
        target.tvMoreConsumer = Utils.castView(view = Utils.findRequiredView(source, R.id.tvMoreConsumer, "field 'tvMoreConsumer' and method 'onClick'"), R.id.tvMoreConsumer, "field 'tvMoreConsumer'", TextView.class);
        tvMoreConsumerView = view;
        target.tvDesignatedUser = Utils.findRequiredViewAsType(source, R.id.tvDesignatedUser, "field 'tvDesignatedUser'", TextView.class);
        target.platformContainer = Utils.findRequiredViewAsType(source, R.id.platformContainer, "field 'platformContainer'", LinearLayout.class);
        target.tvXhDays = Utils.findRequiredViewAsType(source, R.id.tvXhDays, "field 'tvXhDays'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.flViewPagerLayout = Utils.findRequiredViewAsType(source, R.id.flViewPagerLayout, "field 'flViewPagerLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        ivBackView = view;
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ivKefuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        cardViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ivShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ivCollectionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ivQuestionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        btnDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        btnBuySellView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvMoreConsumerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XiaoHaoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.ivKefu = null;
        target.scrollView = null;
        target.viewPager = null;
        target.indicator = null;
        target.ivGameIcon = null;
        target.tvTitle = null;
        target.tvBriefContent = null;
        target.tvDiscount = null;
        target.ivTuijian = null;
        target.downloadButton = null;
        target.tvXiaoHaoID = null;
        target.tvTwoLevelPwd = null;
        target.tvGameArea = null;
        target.tvGameContent = null;
        target.layoutTag = null;
        target.tvOtherInfo = null;
        target.tvPrice = null;
        target.tvGoldNum = null;
        target.tvRecharge = null;
        target.tvShowTime = null;
        target.layoutItem = null;
        target.tvDesc = null;
        target.btnBuySell = null;
        target.btnDelete = null;
        target.layoutBtn = null;
        target.cardView = null;
        target.recyclerView = null;
        target.tvMore = null;
        target.ivQuestion = null;
        target.ivShare = null;
        target.ivCollection = null;
        target.ivCheck = null;
        target.tvResult = null;
        target.llAction = null;
        target.llMoreConsumer = null;
        target.tvMoreConsumer = null;
        target.tvDesignatedUser = null;
        target.platformContainer = null;
        target.tvXhDays = null;
        target.tvRemark = null;
        target.flViewPagerLayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivKefuView.setOnClickListener(null);
        ivKefuView = null;
        cardViewView.setOnClickListener(null);
        cardViewView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivCollectionView.setOnClickListener(null);
        ivCollectionView = null;
        ivQuestionView.setOnClickListener(null);
        ivQuestionView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        btnBuySellView.setOnClickListener(null);
        btnBuySellView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        tvMoreConsumerView.setOnClickListener(null);
        tvMoreConsumerView = null;
    }
}
