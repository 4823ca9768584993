/*
 * Asks how to edit an item on sale and maps the two CommonDialog buttons to one boolean: the
 * price-only button reports true and the re-edit button reports false. Closing with the back key
 * reports nothing.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;

/**
 * 编辑在售的小号：只改价格回调 onTipsResult(true)，重新编辑（需重新审核）回调 onTipsResult(false)
 */
public class EditTradeTipsDialog extends CommonDialog {

    public OnTipsConfirmListener listener;

    public interface OnTipsConfirmListener {
        void onTipsResult(boolean confirm);
    }

    public EditTradeTipsDialog(Activity activity) {
        super(activity, true);
        setTitle("修改商品");
        setMsg("只修改价格无需重新审核；修改其他信息需要重新提交审核，审核期间商品将下架");
        setPositiveBtn("修改价格", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CommonDialog has dismissed the dialog before this runs; a null listener makes
                // the button a plain close.
                if (listener != null) {
                    listener.onTipsResult(true);
                }
            }
        });
        setCancelBtn("重新编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTipsResult(false);
                }
            }
        });
    }

    public EditTradeTipsDialog setUserPriceTips(OnTipsConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}
