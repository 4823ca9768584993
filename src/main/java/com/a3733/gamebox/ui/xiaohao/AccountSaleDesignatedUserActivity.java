package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import util.ToastUtil;

/**
 * 指定买家出售：填写买家的用户 ID，再按卖号页（AccountSaleSecActivity）填好的内容上架，只有这个买家能买。
 * 上架成功后卖号流程的几个界面（含这里，经 instance）一起关闭
 */
public class AccountSaleDesignatedUserActivity extends BaseActivity {

    /** The open screen, so the selling flow can close it once the trade is created. */
    public static AccountSaleDesignatedUserActivity instance;

    public EditText etUserId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_designated_user;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("指定买家");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces any earlier screen's reference. Only this object clears it again, in onDestroy.
        instance = this;
        etUserId = findViewById(R.id.etUserId);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String userId = getInputText(etUserId);
        if (isEmpty(userId)) {
            ToastUtil.show(activity, "请输入买家的用户ID");
            return;
        }
        AccountSaleSecActivity saleActivity = AccountSaleSecActivity.instance;
        // A form that is already finishing is treated as gone, the same as a missing one.
        if (saleActivity == null || saleActivity.isFinishing()) {
            // the sale form is gone: nothing to put on sale
            finish();
            return;
        }
        // the designated buyer goes with the trade as its specifyUser
        saleActivity.showSellerNotice(activity, userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points here, so a newer screen's reference is not wiped when
        // an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }
}
