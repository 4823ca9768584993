/*
 * Lets the user pick a birth date on year, month and day wheels and sends it to the server.
 * initData fills the wheels, and changes to the year or month wheel call updateDays, which
 * rebuilds the day list for that month and clamps the chosen day. setDate moves the wheels to a
 * stored millisecond time. commitBirthday joins the three selected items as year-month-day. The
 * year range is rebuilt from the current year in both initData and setDate, so the two must stay
 * in step.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.Button;

import butterknife.BindView;

import cn.melsavio.libraries.widget.WheelView;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import util.DateUtils;
import util.LoadingDialog;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SetBirthdayDialog extends BaseDialog {

    @BindView(R.id.wvYear)
    WheelView wvYear;
    @BindView(R.id.wvMonth)
    WheelView wvMonth;
    @BindView(R.id.wvDay)
    WheelView wvDay;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    /**
     * These lists stay null until initData fills them.
     */
    public List<String> years = null;
    public List<String> months = null;
    public List<String> days = null;

    public SetBirthdayDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_birthday;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.birthday_settings);
    }

    @Override
    public void initData() {
        years = new ArrayList<>();
        months = new ArrayList<>();
        days = new ArrayList<>();

        int currentYear = getCurrentYear();
        // With current year Y, the loop yields Y-51 up to Y-2, 50 years in all.
        int iniYear = currentYear - 50 - 1;
        int maxYearCount = 50;
        // One loop fills all three lists. Months stop at 12 entries and days at 31, both fewer
        // than the 50 passes.
        for (int i = 0; i < maxYearCount; i++) {
            years.add((iniYear + i) + "");
            if (i < 12) {
                months.add((i + 1) + "");
            }
            if (i < 31) {
                days.add((i + 1) + "");
            }
        }

        wvYear.setItems(years);
        // Index 33 preselects year Y-51+33, which is Y-18.
        wvYear.setSeletion(33);
        wvMonth.setItems(months);
        wvDay.setItems(days);
    }

    @Override
    public void initListener() {
        RxView.clicks(btnCancel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        RxView.clicks(btnCommit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                commitBirthday();
            }
        });
        // A year change matters only for February, where updateDays checks divisibility by 4.
        wvYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectIndex, String item) {
                updateDays();
            }
        });
        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectIndex, String item) {
                updateDays();
            }
        });
    }

    /**
     * 提交生日
     */
    public final void commitBirthday() {
        LoadingDialog.showLoading(activity);
        // Items are joined as shown on the wheels, without zero padding, so month 3 gives "-3-" in
        // the string.
        String dateStr = wvYear.getSeletedItem() + "-" + wvMonth.getSeletedItem() + "-" + wvDay.getSeletedItem();
        BeanUserEx userEx = new BeanUserEx();
        userEx.setBirthday(dateStr);
        ApiClient.getInstance().changeUserExInfo(userEx, activity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
                dismiss();
            }

            @Override
            public void onSuccess(JBeanUserEx data) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, data.getMsg());
                dismiss();
            }
        });
    }

    /**
     * 获取当前年份
     */
    public final int getCurrentYear() {
        // This relies on the "yyyy" result parsing as a plain integer, or parseInt throws.
        return Integer.parseInt(DateUtils.getCurrentTime("yyyy"));
    }

    /**
     * 创建n项数字的列表
     */
    public final List<String> createNumberList(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add("" + i);
        }

        return list;
    }

    /**
     * 更新天数
     */
    public final void updateDays() {
        int month = Integer.parseInt(wvMonth.getSeletedItem());
        int year = Integer.parseInt(wvYear.getSeletedItem());
        // The current day index is read before the list is replaced, so it can be clamped and
        // restored.
        int index = wvDay.getSeletedIndex();
        // February gets 29 days when the year divides by 4 and 28 otherwise. The highest index is
        // then 28 or 27.
        if (2 == month) {
            if (year % 4 == 0) {
                if (index > 28) {
                    index = 28;
                }
                wvDay.setItems(createNumberList(29));
            } else {
                if (index > 27) {
                    index = 27;
                }
                wvDay.setItems(createNumberList(28));
            }
        } else if (month == 1 || month == 3 || month == 5 || month == 10 || month == 12
                || month == 7 || month == 8) {
            wvDay.setItems(createNumberList(31));
        } else {
            // For 30-day months index 30 (day 31) drops to 29 (day 30), so moving from day 31 of
            // January to April selects day 30.
            if (index > 29) {
                index = 29;
            }
            wvDay.setItems(createNumberList(30));
        }
        // setItems replaces the list, so the clamped index is selected again afterwards.
        wvDay.setSeletion(index);
    }

    public void setDate(String birthdayStr) {
        // A null string, or one that parses to 0, leaves the wheels as they are. A non-numeric
        // string throws NumberFormatException.
        if (birthdayStr == null) return;
        long birthdayMS = Long.parseLong(birthdayStr);
        if (birthdayMS == 0) return;

        String birthday = DateUtils.formatTime(birthdayMS, DateUtils.DEFAULT_FORMAT);
        // The formatted time is split on "-", and its first three parts are read as year, month
        // and day.
        String[] bds = birthday.split("-");
        int year = Integer.parseInt(bds[0]);
        int month = Integer.parseInt(bds[1]);
        int day = Integer.parseInt(bds[2]);

        int maxYearCount = 50;
        int iniYear = getCurrentYear() - maxYearCount - 1;
        // The year index is clamped to 0..49, so a year before Y-51 shows Y-51 and one after Y-2
        // shows Y-2.
        int indexOfYear = year - iniYear;
        if(indexOfYear < 0)indexOfYear = 0;
        if(indexOfYear > maxYearCount - 1)indexOfYear = maxYearCount - 1;

        wvYear.setSeletion(indexOfYear);
        wvMonth.setSeletion(month - 1);
        wvDay.setSeletion(day - 1);
        // updateDays runs after all three are set, so the day list fits the new month and year and
        // an out-of-range day is clamped.
        updateDays();
    }
}
