/*
 * A dialog for picking the user's sex with two radio buttons, where a tap sends the choice
 * straight away. setSex marks the current value without sending it. After that, any change of the
 * checked button calls submitSex. submitSex shows a loading indicator, sends a BeanUserEx that
 * carries only the sex, and closes the dialog only when the server reports success.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import util.LoadingDialog;
import util.ToastUtil;

/**
 * 设置性别（1 女，2 男，与个人资料页的显示一致）：点选即提交
 */
public class SetSexDialog extends BaseDialog {

    /**
     * These are the sex codes sent to the server: 1 is female and 2 is male. setSex and the check
     * listener both use these values.
     */
    public static final int SEX_FEMALE = 1;
    public static final int SEX_MALE = 2;

    public RadioGroup rgSex;
    public RadioButton rbMale;
    public RadioButton rbFemale;

    public SetSexDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_sex;
    }

    @Override
    public String getTitle() {
        return "设置性别";
    }

    @Override
    public void initView() {
        rgSex = rootView.findViewById(R.id.rgSex);
        rbMale = rootView.findViewById(R.id.rbMale);
        rbFemale = rootView.findViewById(R.id.rbFemale);
    }

    /**
     * 勾上当前的性别，不提交
     */
    public void setSex(int sex) {
        // The listener is removed first because setChecked makes the RadioGroup fire its change
        // listener, which would send the value that was only being shown. Any value other than 1
        // or 2 leaves both buttons as they were.
        rgSex.setOnCheckedChangeListener(null);
        if (sex == SEX_MALE) {
            rbMale.setChecked(true);
        } else if (sex == SEX_FEMALE) {
            rbFemale.setChecked(true);
        }
        initListener();
    }

    @Override
    public void initListener() {
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rbMale counts as female, so the group must hold only
                // these two buttons.
                submitSex(checkedId == R.id.rbMale ? SEX_MALE : SEX_FEMALE);
            }
        });
    }

    public final void submitSex(int sex) {
        LoadingDialog.showLoading(activity);
        BeanUserEx userEx = new BeanUserEx();
        userEx.setSex(sex);
        ApiClient.getInstance().changeUserExInfo(userEx, activity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onError(int code, String msg) {
                // On error the loading indicator is closed, but the dialog stays open with no
                // message, so the user can tap again.
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanUserEx data) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, data.getMsg());
                // The dialog closes only here, after the server's message has been shown as a
                // toast.
                dismiss();
            }
        });
    }
}
