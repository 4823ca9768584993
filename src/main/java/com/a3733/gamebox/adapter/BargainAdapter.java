/*
 * Lists bargain offers, one row per offer, with the bidder's avatar, nickname, level icons,
 * offered amount and an appoint button. Tapping the button opens a confirmation dialog, and
 * confirming sends a server request to appoint that bidder or to cancel the appointment, using the
 * token given at construction. On success the adapter shows the server message and, if enabled,
 * rewrites the statuses in its own list and redraws. It then reports the outcome through Callback.
 * The notifyItemChanged flag and the callback are read only inside those server responses.
 */
package com.a3733.gamebox.adapter;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanBargain;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.dialog.ConfirmDialog2;
import com.bumptech.glide.Glide;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import util.ClickUtils;
import app.service.UserManager2;


import image.ImageLoader;



import java.util.List;

public class BargainAdapter extends HMBaseAdapter<BeanBargain> {

    /**
     * Session token sent with both the appoint request and the cancel request.
     */
    public String token;
    /**
     * When true, a successful request also updates the in-memory list through updateAppointStatus.
     * When false, only the toast and the callback follow.
     */
    public boolean notifyItemChanged = false; // 是否需要修改状态
    public Callback callback;

    public BargainAdapter(Activity activity, String token) {
        super(activity);
        this.token = token;
    }

    public BargainAdapter(Activity activity, String token, boolean needNotifyItemChanged) {
        super(activity);
        this.notifyItemChanged = needNotifyItemChanged;
        this.token = token;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_bargaining));
    }

    public class ViewHolder extends HMBaseViewHolder  {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.expIcon)
        ExpIcon expIcon;
        @BindView(R.id.richIcon)
        RichIcon richIcon;
        @BindView(R.id.ivBargainMyself)
        ImageView ivBargainMyself;
        @BindView(R.id.tvAppoint)
        TextView tvAppoint;

        @BindView(R.id.llExpIcon)
        LinearLayout llExpIcon;
        @BindView(R.id.llRichIcon)
        LinearLayout llRichIcon;

        @BindView(R.id.llTitle)
        LinearLayout llTitle;

        /**
         * Built once per holder and reused on every bind. It shows a gray oval while loading and
         * the default user image on failure, and crops the avatar to a circle.
         */
        public RequestOptions requestOptions;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            requestOptions = new RequestOptions()
                    .placeholder(R.drawable.shape_oval_gray)
                    .error(R.mipmap.img_user_default)
                    .transform(new CircleCrop());
        }

        @SuppressLint("StringFormatMatches")
        @Override
        public void onBind(int position) {
            BeanBargain bargain = getItem(position);
            if (bargain == null)
                return;

            BeanUser user = bargain.getUser();
            if (user != null) {
                // The avatar URL gets a square middle style suffix before it is wrapped for Glide.
                GlideUrl url = ImageLoader.buildUrl(user.getAvatar(), "?x-oss-process=style/square_middle");
                Glide.with(activity).load(url).apply(requestOptions).into(ivAvatar);

                tvTitle.setText(user.getNickname());
                expIcon.setData(activity, user);
                expIcon.setTextSize(10.0F);
                richIcon.setData(activity, user);
                richIcon.setTextSize(10.0F);

                String selfUserId = UserManager2.getInstance().getUserId();
                // The marker shows only when the bidder's id equals the id of the user currently
                // held by UserManager2.
                ivBargainMyself.setVisibility(user.getUserId().equals(selfUserId) ? View.VISIBLE : View.GONE);

            }

            tvPrice.setText(String.format(activity.getString(R.string.offer_placeholder1), bargain.getAmount()));
            // setMaxWidth takes pixels, so the nickname is capped at 260 px whatever the screen
            // density.
            tvTitle.setMaxWidth(260); // 最大宽度显示

            // 控制显示
            tvAppoint.setVisibility(bargain.isShow() ? View.VISIBLE : View.GONE);
            // Status 1 or the appoint flag enables the button, while status 2 alone shows the
            // specified text on a disabled button. For example, after row B is appointed with
            // notifyItemChanged on, every row has appoint false and only B has status 1, so B has
            // the only enabled button.
            boolean enabled = bargain.getStatus() == 1 || bargain.isAppoint();
            tvAppoint.setEnabled(enabled);
            if (bargain.getStatus() == 1 || bargain.getStatus() == 2) {
                tvAppoint.setText(R.string.specified);
            } else {
                tvAppoint.setText(R.string.appoint_him_to_sell);
            }

            tvAppoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks for which isFastClick reports true are dropped, and a disabled button
                    // delivers no clicks at all.
                    if (!ClickUtils.isFastClick()) {
                        // Status 1 marks the appointed row, so its button leads to cancelling; any
                        // other status leads to appointing.
                        if (bargain.getStatus() == 1) {
                            confirmCancel(bargain);
                        } else {
                            confirmAppoint(bargain);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the appoint request only when the dialog is confirmed; the cancel choice does nothing.
     */
    public final void confirmAppoint(BeanBargain bargain) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(activity);
        confirmDialog.setContent(activity.getString(R.string.are_you_sure_you_want_to_make_a_designated_sale));
        confirmDialog.setOnClickCallback(new ConfirmDialog2.OnClickCallback() {
            @Override
            public void onConfirm() {
                offerPrice(bargain);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show();
    }

    public final void confirmCancel(BeanBargain bargain) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(activity);
        confirmDialog.setContent(activity.getString(R.string.are_you_sure_you_want_to_cancel_the_designated_sale));
        confirmDialog.setOnClickCallback(new ConfirmDialog2.OnClickCallback() {
            @Override
            public void onConfirm() {
                cancelBargain(bargain);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setNotifyItemChanged(boolean notifyItemChanged) {
        this.notifyItemChanged = notifyItemChanged;
    }

    /**
     * Sends the bargain id, and its amount as a string, to appointBargainUser; the outcome arrives
     * in the callback below.
     */
    public final void offerPrice(BeanBargain bargain) {
        ApiClient.getInstance().appointBargainUser(activity, token, bargain.getId(), String.valueOf(bargain.getAmount()),
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Errors with code -10 show no toast; every other error shows its message.
                        if (code != -10) {
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onSuccess(JBeanBase result) {
                        String msg = result.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                        // The local list is updated before the callback runs, so a listener that
                        // reads the items sees the new statuses.
                        if (notifyItemChanged) {
                            updateAppointStatus(bargain, true);
                        }

                        if (callback != null) {
                            callback.onAppoint(bargain);
                        }
                    }
                });
    }

    public final void cancelBargain(BeanBargain bargain) {
        ApiClient.getInstance().cancelBargain(activity, token, bargain.getId(),
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Unlike offerPrice, every error code here shows its message.
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(JBeanBase result) {
                        String msg = result.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                        if (notifyItemChanged) {
                            updateAppointStatus(bargain, false);
                        }

                        if (callback != null) {
                            callback.onCancel(bargain);
                        }
                    }
                });
    }

    /**
     * Rewrites every item. Each appoint flag becomes the opposite of isOffer, and only the item
     * whose id matches bargainOld gets status 1 on offer or 0 on cancel. Matching is by id, so
     * bargainOld need not be the same object as the list entry. For example, cancelling row B sets
     * every row's appoint flag to true and B's status to 0, so every button is enabled and shows
     * the appoint text. The whole list is then redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateAppointStatus(BeanBargain bargainOld, boolean isOffer) {
        List<BeanBargain> list = getItems();
        for (int i = 0; i < list.size(); i++) {
            BeanBargain bargainNew = list.get(i);
            bargainNew.setAppoint(!isOffer);

            if (bargainOld.getId().equals(bargainNew.getId())) {
                bargainNew.setStatus(isOffer ? 1 : 0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Called after a successful server response to a confirmed action, with the bargain the row
     * was bound to.
     */
    public interface Callback {
        void onAppoint(BeanBargain bargain);
        void onCancel(BeanBargain bargain);
    }
}
