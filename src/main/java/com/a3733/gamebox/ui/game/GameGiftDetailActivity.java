/*
 * Shows one gift pack's details for the card id passed by start. onCreate looks up the views and
 * hooks up GiftCodeButton, whose card-change callback binds the screen again. initData then reads
 * the card from the server and calls bindCard. bindCard is the one place that stores the card and
 * fills every view, so a non-null card from the button updates the whole page.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardDetail;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GiftCodeButton;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import image.ImageLoader;

import util.ActivityNavigator;
import util.DateUtils;

/**
 * 礼包详情：礼包名、所属游戏、剩余、内容、使用方法和有效期，领取按钮（GiftCodeButton）
 */
public class GameGiftDetailActivity extends BaseActivity {

    public String cardId;
    public BeanCard card;

    public ImageView ivGameIcon;
    public TextView tvGiftTitle;
    public TextView tvGameTitle;
    public TextView tvRemain;
    public GiftCodeButton btnGetCode;
    public TextView tvCardBody;
    public TextView tvCardText;
    public TextView tvTime;

    public static void start(Context context, String cardId) {
        Intent intent = new Intent(context, GameGiftDetailActivity.class);
        intent.putExtra("card_id", cardId);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Activity activity, String cardId) {
        // The Activity overload forwards to the Context one.
        start((Context) activity, cardId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_gift_detail;
    }

    @Override
    public void readIntentExtras() {
        cardId = getIntent().getStringExtra("card_id");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("礼包详情");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivGameIcon = findViewById(R.id.ivGameIcon);
        tvGiftTitle = findViewById(R.id.tvGiftTitle);
        tvGameTitle = findViewById(R.id.tvGameTitle);
        tvRemain = findViewById(R.id.tvRemain);
        btnGetCode = findViewById(R.id.btnGetCode);
        tvCardBody = findViewById(R.id.tvCardBody);
        tvCardText = findViewById(R.id.tvCardText);
        tvTime = findViewById(R.id.tvTime);
        // A null card is ignored, so the screen keeps the card it last showed.
        btnGetCode.init(activity, new GiftCodeButton.CardListener() {
            @Override
            public void onCardChanged(BeanCard bean) {
                if (bean != null) {
                    bindCard(bean);
                }
            }
        });
    }

    @Override
    public void initData() {
        // With no card id there is nothing to read, so the screen closes.
        if (isEmpty(cardId)) {
            finish();
            return;
        }
        ApiClient.getInstance().readCard(cardId, null, activity, new ApiCallback<JBeanCardDetail>() {
            @Override
            public void onSuccess(JBeanCardDetail result) {
                // Results that arrive while the screen is finishing, or that carry no data, are
                // dropped; errors are ignored as well, so the views stay as they were.
                if (isFinishing() || result.getData() == null) {
                    return;
                }
                bindCard(result.getData());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public final void bindCard(BeanCard card) {
        this.card = card;
        // The button gets the same card, so its state follows each new bind.
        btnGetCode.refresh(card);
        tvGiftTitle.setText(card.getTitle());
        tvGameTitle.setText(card.getGameTitle());
        // A remain of 12 shows as "剩余 12".
        tvRemain.setText("剩余 " + card.getRemain());
        tvCardBody.setText(card.getCardbody());
        tvCardText.setText(card.getCardtext());
        // The validity line is written only if at least one time is positive; a zero on the other
        // side is still formatted. If both are zero, tvTime keeps its earlier text.
        if (card.getStarttime() > 0 || card.getEndtime() > 0) {
            tvTime.setText("有效期：" + DateUtils.formatTime(card.getStarttime(), DateUtils.DEFAULT_FORMAT)
                    + " 至 " + DateUtils.formatTime(card.getEndtime(), DateUtils.DEFAULT_FORMAT));
        }
        String icon = card.getTitlepic();
        // The pack's own picture comes first; the game's picture is used only when the pack has
        // none. With neither, the icon view is left unchanged.
        if (isEmpty(icon) && card.getGame() != null) {
            icon = card.getGame().getTitlepic();
        }
        if (!isEmpty(icon)) {
            ImageLoader.load(activity, icon, ivGameIcon);
        }
    }
}
