/*
 * Shows one bought order passed in the intent. It displays the game icon and title, the order id,
 * a status text coloured by the server's value, and the trade snapshot's title, price, server
 * area, description and account information. The trade list opens the screen for a result under
 * REQUEST_ORDER_DETAIL, and the screen closes at once when no order arrived. Each section is
 * filled only when its part of the order is present.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import image.ImageLoader;

/**
 * 小号订单详情：游戏、订单号、价格、状态和交易快照（区服、说明）；卖家给出的账号信息解密后显示
 */
public class XiaoHaoOrderDetailActivity extends BaseActivity {

    /** Request code the trade list checks when this screen returns. */
    public static final int REQUEST_ORDER_DETAIL = 2;

    public BeanXiaoHaoOrder order;

    /**
     * The screen is started through the fragment, so the result comes back to that fragment's
     * onActivityResult with REQUEST_ORDER_DETAIL.
     */
    public static void startByOrder(TabMyTradeChildFragment fragment, BeanXiaoHaoOrder order) {
        Intent intent = new Intent(fragment.getActivity(), XiaoHaoOrderDetailActivity.class);
        intent.putExtra("order", order);
        fragment.startActivityForResult(intent, REQUEST_ORDER_DETAIL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_order_detail;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives null, and onCreate handles that by closing the screen.
            order = (BeanXiaoHaoOrder) intent.getSerializableExtra("order");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("订单详情");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (order == null) {
            finish();
            return;
        }
        ImageView ivGameIcon = findViewById(R.id.ivGameIcon);
        TextView tvGameName = findViewById(R.id.tvGameName);
        TextView tvOrderId = findViewById(R.id.tvOrderId);
        TextView tvStatus = findViewById(R.id.tvStatus);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvPrice = findViewById(R.id.tvPrice);
        TextView tvGameArea = findViewById(R.id.tvGameArea);
        TextView tvDesc = findViewById(R.id.tvDesc);
        TextView tvSecret = findViewById(R.id.tvSecret);

        BeanGame game = order.getGame();
        // Without a game, the icon and name views keep whatever the layout gives them.
        if (game != null) {
            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            tvGameName.setText(game.getTitle());
        }
        tvOrderId.setText("订单号：" + order.getOrderId());
        BeanStatus status = order.getStatusInfo();
        if (status != null) {
            tvStatus.setText(status.getStr());
            // Color.parseColor accepts forms such as "#RRGGBB" and throws for other text. Catching
            // Exception covers any failure from the status colour.
            try {
                tvStatus.setTextColor(Color.parseColor(status.getColor()));
            } catch (Exception e) {
                // no colour or an unreadable one: the default text colour stays
            }
        }
        BeanTradeSnapShot snapshot = order.getTradeSnapshot();
        if (snapshot != null) {
            tvTitle.setText(snapshot.getTitle());
            // The price is shown as received, for example "价格：￥12.5" for a snapshot price of 12.5.
            tvPrice.setText("价格：￥" + snapshot.getPrice());
            tvGameArea.setText("区服：" + snapshot.getGameArea());
            tvDesc.setText(snapshot.getDesc());
            String secret = snapshot.getSecret();
            tvSecret.setText("账号信息：" + secret);
            // The account line is hidden when the secret is empty, so a snapshot without account
            // information shows no bare "账号信息：" label.
            tvSecret.setVisibility(isEmpty(secret) ? View.GONE : View.VISIBLE);
        }
    }
}
