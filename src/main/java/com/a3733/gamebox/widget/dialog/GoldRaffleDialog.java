/*
 * Shows the result of a gold-coin draw and offers another single draw or ten-draw. A one-item
 * result appears as an icon and name, and a ten-item result appears as a five-column grid. The
 * constructor inflates and binds the layout, fills results and cost tips through showRaffleData,
 * then hooks up the close button and the two draw buttons. A choice reports 1 for a single draw or
 * 2 for ten draws to the listener set through setOnGoldRaffleChooseWayListener, and then closes
 * the dialog. Close just dismisses.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.GoldRaffleResultAdapter;
import com.a3733.gamebox.bean.BeanGoldDial;
import com.a3733.gamebox.bean.BeanGoldRaffle;
import com.xyzx.zxsq.R;

import image.ImageLoader;

import java.util.List;

public class GoldRaffleDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivGoldOneImage)
    ImageView ivGoldOneImage;
    @BindView(R.id.tvGoldOneText)
    TextView tvGoldOneText;
    @BindView(R.id.llGoldRaffleOne)
    LinearLayout llGoldRaffleOne;
    @BindView(R.id.recyclerView)
    HMRecyclerView recyclerView;
    @BindView(R.id.llGoldRaffleTen)
    LinearLayout llGoldRaffleTen;
    @BindView(R.id.tvGoldRaffleTen)
    LinearLayout tvGoldRaffleTen;
    @BindView(R.id.tvGoldRaffleOne)
    LinearLayout tvGoldRaffleOne;
    @BindView(R.id.tvGoldRaffleTenTips)
    TextView tvGoldRaffleTenTips;
    @BindView(R.id.tvGoldRaffleOneTips)
    TextView tvGoldRaffleOneTips;
    public Activity activity;

    /**
     * Optional; when null, the draw buttons still dismiss but report nothing.
     */
    public OnChooseWayListener onChooseWayListener;

    public GoldRaffleDialog(@NonNull Activity activity, BeanGoldDial beanGoldDial,
                            List<BeanGoldRaffle.ListBean> list) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_gold_raffle, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Outside taps are ignored, but back can still cancel, since setCancelable is never turned
        // off.
        setCanceledOnTouchOutside(false); //点击外部不消失

        // Must run after ButterKnife.bind, because it writes to the bound views.
        showRaffleData(beanGoldDial, list);

        bindClickListeners();

    }

    public final void showRaffleData(BeanGoldDial beanGoldDial, List<BeanGoldRaffle.ListBean> list) {
        // Only lists of exactly 1 or 10 items change the display. Null, empty or any other size
        // leaves both result containers with their layout-defined visibility and fills nothing.
        if (list != null && !list.isEmpty()) {
            switch (list.size()) {
                case 1:
                    llGoldRaffleOne.setVisibility(View.VISIBLE);
                    llGoldRaffleTen.setVisibility(View.GONE);
                    showOneResult(list.get(0));
                    break;

                case 10:
                    llGoldRaffleOne.setVisibility(View.GONE);
                    llGoldRaffleTen.setVisibility(View.VISIBLE);
                    showTenResults(list);
                    break;
            }
        }

        // The ten-draw tip formats the server's cost into the ten_gold_coins string. When the bean
        // or its cost is missing, a fixed string is used instead.
        if(beanGoldDial != null && !TextUtils.isEmpty(beanGoldDial.getTenGold())){
            tvGoldRaffleTenTips.setText(String.format(activity.getString(R.string.ten_gold_coins), beanGoldDial.getTenGold()));
        }else{
            tvGoldRaffleTenTips.setText(R.string.ten_gold_coins_2);
        }

        if(beanGoldDial != null && !TextUtils.isEmpty(beanGoldDial.getOneGold())){
            tvGoldRaffleOneTips.setText(String.format(activity.getString(R.string.one_more_time_1),beanGoldDial.getOneGold()));
        }else{
            // When the single-draw cost is missing, 10 is formatted into the same template, so the
            // tip always has a number.
            tvGoldRaffleOneTips.setText(String.format(activity.getString(R.string.one_more_time_1),"10"));
        }

    }


    public final void bindClickListeners() {
        ivClose.setOnClickListener(this);
        tvGoldRaffleTen.setOnClickListener(this);
        tvGoldRaffleOne.setOnClickListener(this);
    }

    /**
     * A null item leaves the icon and name as they were in the layout.
     */
    public final void showOneResult(BeanGoldRaffle.ListBean listBean) {
        if (listBean != null) {
            String goodsIconUrl = listBean.getGoodsIconUrl();
            String goodsName = listBean.getGoodsName();

            ImageLoader.load(activity, goodsIconUrl, ivGoldOneImage);
            tvGoldOneText.setText(goodsName);
        }
    }

    /**
     * A new adapter is made on every call. With 5 columns, ten results fill two rows of five.
     */
    public final void showTenResults(List<BeanGoldRaffle.ListBean> list) {
        HMBaseAdapter<BeanGoldRaffle.ListBean> adapter = new GoldRaffleResultAdapter(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        recyclerView.setAdapter(adapter);
        adapter.addItems(list, true);
    }


    @Override
    public void onClick(View v) {
        // Any view other than these three ids falls through and nothing happens.
        int id = v.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.tvGoldRaffleOne) {
            if (onChooseWayListener != null) {
                // Value 1 stands for the single draw, and value 2 below stands for the ten-draw.
                // The listener runs before dismiss.
                onChooseWayListener.onWaySelected(1);
            }

            dismiss();
        } else if (id == R.id.tvGoldRaffleTen) {
            if (onChooseWayListener != null) {
                onChooseWayListener.onWaySelected(2);
            }

            dismiss();
        }
    }

    /**
     * Returns the dialog so the listener can be set in the same chain as the constructor.
     */
    public GoldRaffleDialog setOnGoldRaffleChooseWayListener(OnChooseWayListener l) {
        this.onChooseWayListener = l;
        return this;
    }

    public interface OnChooseWayListener {
        void onWaySelected(int choseWay);
    }
}
