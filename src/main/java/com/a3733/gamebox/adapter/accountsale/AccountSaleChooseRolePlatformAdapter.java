/*
 * Picker of play platforms when selling a role. Each row shows a name and a check mark for the
 * item flagged as checked; a tap moves that flag to the tapped item, refreshes the list, and
 * returns the item to the calling activity as a result before closing it.
 */
package com.a3733.gamebox.adapter.accountsale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 出售角色时选择区服平台：已选的一项打勾；点一项即把它（"extra_bean"）交回上一页并关闭
 */
public class AccountSaleChooseRolePlatformAdapter extends HMBaseAdapter<JBeanAccountSaleChooseGameList.PlayFrom> {

    public AccountSaleChooseRolePlatformAdapter(Activity activity) {
        super(activity);
        // Turns off the base adapter's footer.
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_account_sale_role_platform));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public TextView tvName;
        public ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }

        @Override
        public void onBind(int position) {
            final JBeanAccountSaleChooseGameList.PlayFrom item = getItem(position);
            if (item == null) {
                return;
            }
            tvName.setText(item.getName());
            // INVISIBLE instead of GONE keeps the mark's space so names stay aligned.
            ivCheck.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares by reference, so exactly one item, the tapped one, ends up checked,
                    // even if two items hold equal data.
                    for (JBeanAccountSaleChooseGameList.PlayFrom playFrom : getItems()) {
                        playFrom.setCheck(playFrom == item);
                    }
                    notifyDataSetChanged();
                    Intent data = new Intent();
                    // Stored under the key extra_bean with RESULT_OK; the caller reads it back in
                    // its activity result.
                    data.putExtra("extra_bean", item);
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                }
            });
        }
    }
}
