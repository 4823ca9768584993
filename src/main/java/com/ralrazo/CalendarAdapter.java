/*
 * Supplies a 42-cell month grid to an adapter-backed view. initDate resolves a reference date and
 * the month to show. getCalendar gets leap status, month length and first-day offset, then
 * fillDayLabels fills dayNumber with "day.lunar" labels. These cover the end of the previous
 * month, the month itself and the start of the next. getView splits each label to draw its cell,
 * colouring days of the shown month from selectedDates and canSignAgainDates, both keyed by day of
 * month. Make-up cells get a click that reports a "year-month-day" string to SignAgainListener.
 */
package com.ralrazo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import lunar.LunarCalendar;

import lunar.LunarYearInfo;

import util.DensityUtils;

public class CalendarAdapter extends BaseAdapter {
    public boolean isLeapyear = false; // 是否为闰年
    public int daysOfMonth = 0; // 某月的天数
    public int lastDaysOfMonth = 0; // 上一个月的总天数
    public Context context;
    /**
     * 42 cells make six rows of seven. Each entry reads "day.lunarDay" and is split on the dot in
     * getView.
     */
    public String[] dayNumber = new String[42]; // 一个gridview中的日期存入此数组中
    public LunarYearInfo lunarYearInfo = null;
    public LunarCalendar lunarCalendar = null;
    public Drawable background = null;



    /**
     * Set to 30 dp on every initDate; setItemHeight overrides it until the next initDate.
     */
    public int itemHeight; // 格子高度
    public String showYear = "";
    public String showMonth = "";
    public String animalsYear = "";
    public String leapMonth = "";
    public String cyclical = "";

    /**
     * year, month and day hold the reference date from sdf without zero padding, so a date on the
     * 7th of March gives month "3" and day "7". That is why they compare equal to String.valueOf
     * of ints.
     */
    public String dateStr = "";
    public String year = "";
    public String month = "";
    public String day = "";

    // 已选择的日期集合
    public SparseBooleanArray selectedDates = new SparseBooleanArray();
    /**
     * Days that may be signed again, keyed by day of month; getView checks selectedDates first, so
     * a selected day never shows the make-up label.
     */
    public SparseBooleanArray canSignAgainDates = new SparseBooleanArray();
    public Drawable signAgainBackground = null;
    public SignAgainListener signAgainListener;

    public interface SignAgainListener {
        void onSignAgain(String date);
    }

    /**
     * A zero startYear, startMonth or startDate means the matching part of the current date; the
     * jumps shift the month from there.
     */
    public CalendarAdapter(Context context, int jumpMonth, int jumpYear,
                           int startYear, int startMonth, int startDate ) {

        this.context = context;
        initDate(0, jumpMonth, jumpYear, startYear, startMonth, startDate );

    }

    public CalendarAdapter(Context context) {
        this.context = context;
        // 默认当前的日期
        initDate(0, 0, 0, 0, 0, 0 );
    }

    /**
     * date is in epoch milliseconds; 0 means now.
     */
    public CalendarAdapter(Context context, long date) {
        this.context = context;
        initDate(date, 0, 0, 0, 0, 0 );

    }

    public CalendarAdapter(Context context, int startYear, int startMonth, int startDate) {
        this.context = context;
        initDate(0, 0, 0, startYear, startMonth, startDate );
    }

    public CalendarAdapter(Context context, int jumpMonth, int jumpYear) {
        this.context = context;
        // 相对当前日期跳转月份
        initDate(0, jumpMonth, jumpYear, 0, 0, 0 );

    }

    public String displayYear = "";
    public String displayMonth = "";
    public String initialDay = "";
    /**
     * Single M and d give unpadded parts, which the later splitting on "-" and the string
     * comparisons rely on.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
    public final void initDate(long date, int jumpMonth, int jumpYear, int startYear,
                          int startMonth, int startDate ) {
        Date nowDate = null;

        // A date of 0 selects the current time; any other value is treated as milliseconds.
        if( date == 0 ){
            nowDate = new Date();
        }else{
            nowDate = new Date(date);
        }

        dateStr = sdf.format(nowDate);
        year = dateStr.split("-")[0];
        month = dateStr.split("-")[1];
        day = dateStr.split("-")[2];

        // Fresh helper instances are made on every initDate; getCalendar and fillDayLabels use
        // them.
        lunarYearInfo = new LunarYearInfo();
        lunarCalendar = new LunarCalendar();



        startYear = startYear == 0?
                Integer.parseInt(year):startYear;

        startMonth = startMonth == 0?
                Integer.parseInt(month):startMonth;

        startDate = startDate == 0?
                Integer.parseInt(day):startDate;

        // 按跳转的月数换算出要显示的年和月
        int monthSum = startMonth + jumpMonth + jumpYear * 12;
        if (monthSum > 0) {
            if (monthSum % 12 == 0) {
                startYear = startYear + monthSum / 12 - 1;
                startMonth = 12;
            } else {
                startYear = startYear + monthSum / 12;
                startMonth = monthSum % 12;
            }
        } else {
            startYear = startYear - 1 + monthSum / 12;
            startMonth = 12 + monthSum % 12;
        }

        // initialDay keeps startDate as given; only the year and month pick the grid.
        displayYear = String.valueOf(startYear);
        displayMonth = String.valueOf(startMonth);
        initialDay = String.valueOf(startDate);

        getCalendar(Integer.parseInt(displayYear), Integer.parseInt(displayMonth));

        itemHeight = DensityUtils.dp2px(30);

        // Defaults apply only while null, so drawables set earlier survive a later initDate.
        if (background == null) {
            background = new ColorDrawable(Color.rgb(0x17, 0x7e, 0xd6) );
        }

        if (signAgainBackground == null) {
            signAgainBackground = new ColorDrawable(Color.parseColor("#F5F5F6"));
        }
    }


    public int startOffset = 0; // 当月第一天在格子中的偏移

    /**
     * Order matters: isLeapyear feeds both daysInMonth calls, and startOffset with both lengths
     * must be set before fillDayLabels reads them.
     */
    public void getCalendar(int year, int month) {
        isLeapyear = lunarYearInfo.isLeap(year);
        daysOfMonth = lunarYearInfo.daysInMonth(isLeapyear, month);
        startOffset = lunarYearInfo.startOffset(year, month);

        lastDaysOfMonth = lunarYearInfo.daysInMonth(isLeapyear, month - 1);


        fillDayLabels(year,month);
    }



    /**
     * Adds 7 like getStartPositon, then the month length minus one; with offset 3 and 30 days it
     * gives 39.
     */
    public int getEndPosition(){
        return startOffset + daysOfMonth + 7 - 1;
    }
    public final void fillDayLabels(int year, int month) {
        int afterDays = 1;
        for (int i = 0; i < dayNumber.length; i++) {
            // Previous-month cells count back from its last day: with 31 days and offset 3, cells
            // 0 to 2 show 29, 30 and 31.
            if (i < startOffset) {
                String lunarDay = lunarCalendar.getLunarDay(year, month - 1,
                        lastDaysOfMonth - startOffset + 1 + i, false);

                dayNumber[i] = (lastDaysOfMonth - startOffset + 1 + i) + "."
                        + lunarDay;
            } else if (i < daysOfMonth + startOffset) {
                String day = String.valueOf(i - startOffset + 1);
                String lunar = lunarCalendar.getLunarDay(year, month,
                        i - startOffset + 1, false);

                dayNumber[i] = (i - startOffset + 1) + "." + lunar;

                // 记录今天所在的格子
                if (this.year.equals(String.valueOf(year))
                        && this.month.equals(String.valueOf(month))
                        && this.day.equals(day)) {
                    todayPosition = i;
                }
                // These run on every cell of the month with the same year, so the result equals
                // one call.
                setShowYear(String.valueOf(year));
                setShowMonth(String.valueOf(month));
                setAnimalsYear(lunarCalendar.getAnimal(year));
                setLeapMonth(lunarCalendar.leapMonth == 0 ? "" : String
                        .valueOf(lunarCalendar.leapMonth));
                setCyclical(lunarCalendar.cyclicalName(year));

            } else {
                // Trailing cells number the next month from 1 upward.
                String lunarDay = lunarCalendar.getLunarDay(year, month + 1,
                        afterDays, false);

                dayNumber[i] = afterDays + "." + lunarDay;
                afterDays++;
            }
        }
        // Logs all 42 labels joined with ":" for debugging.
        String abc = "";
        for (int i = 0; i < dayNumber.length; i++) {
            abc = abc + dayNumber[i] + ":";
        }
        Log.d("DAYNUMBER", abc);
    }
    // 开始时
    public int getStartPositon() {
        // The first day's cell index plus 7.
        return startOffset + 7;
    }


    public int todayPosition = -1;

    @Override
    public int getCount() {
        // Always 42, the fixed grid size.
        return dayNumber.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout convertLinarLayout = null;
        LinearLayout gvLinear =null;
        TextView tvDate = null;
        
        // With no recycled view it builds outer layout, then gvLinear holding tvDate as child 0
        // and tvSignAgain as child 1. The reuse branch depends on that child order.
        if (convertView == null) {
            convertLinarLayout = new LinearLayout(context);
            convertLinarLayout.setOrientation(LinearLayout.VERTICAL);
            convertLinarLayout.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            convertLinarLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            
            gvLinear = new LinearLayout(context);
            gvLinear.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils.dp2px(8), DensityUtils.dp2px(3),
                    DensityUtils.dp2px(8), DensityUtils.dp2px(3));
            gvLinear.setLayoutParams(params);
            gvLinear.setGravity(Gravity.CENTER_HORIZONTAL);

            tvDate = new TextView(context);
            tvDate.setGravity(Gravity.CENTER);
            tvDate.setTextSize(16);
            
            gvLinear.addView(tvDate, new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(30),
                    DensityUtils.dp2px(30)));

            TextView tvSignAgain = new TextView(context);
            tvSignAgain.setGravity(Gravity.CENTER);
            tvSignAgain.setTextSize(10);
            tvSignAgain.setText("签到");
            tvSignAgain.setPadding(0, 0, 0, 0);
            // INVISIBLE rather than GONE keeps the 20 dp row, so every cell keeps the same height.
            tvSignAgain.setVisibility(View.INVISIBLE);
            gvLinear.addView(tvSignAgain, new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(30),
                    DensityUtils.dp2px(20)));

            convertLinarLayout.addView(gvLinear);

        } else {
            convertLinarLayout = (LinearLayout) convertView;
            gvLinear = (LinearLayout)convertLinarLayout.getChildAt(0);
            tvDate = (TextView)gvLinear.getChildAt(0);
        }

        // The dot is escaped because split takes a regex; number[0] is the day of month.
        final String number[] = dayNumber[position].split("\\.");
        tvDate.setText(number[0]);
        String day = number[0];
        // Colour and click listener are reset on each bind because a recycled view may carry a
        // make-up cell's state.
        tvDate.setTextColor(0xFFC1C1C1);
        convertLinarLayout.setOnClickListener(null);
        // Only cells inside the shown month get selection, make-up or today styling; the rest stay
        // light grey.
        if (position < daysOfMonth + startOffset && position >= startOffset) { // 当前月信息显示
            // 标记已选择的日期
            boolean isSelected = selectedDates.get(Integer.parseInt(day));
            TextView tvSignAgain = (TextView) gvLinear.getChildAt(1);
            
            // Selection beats make-up sign: a day in both sets shows black text and no label.
            if (isSelected) {
                tvDate.setTextColor(0xFF000000);
                gvLinear.setBackgroundDrawable(null);

                tvSignAgain.setVisibility(View.INVISIBLE);
            } else if (canSignAgainDates.get(Integer.parseInt(day))) {

                // 可以补签的日期
                gvLinear.setBackgroundDrawable(signAgainBackground);
                tvDate.setTextColor(0xFF000000);

                
                tvSignAgain.setVisibility(View.VISIBLE);
                tvSignAgain.setTextColor(0xFFFE6600);
                tvSignAgain.setText("补签");
                String date1 = dayNumber[position];
                // The day is taken now, but year and month are read at click time from showYear
                // and showMonth, giving for example "Y-3-7".
                final String dateStr = date1.split("\\.")[0];

                convertLinarLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (signAgainListener != null) {
                            signAgainListener.onSignAgain(CalendarAdapter.this.getShowYear()+"-"+CalendarAdapter.this.getShowMonth()+"-"+dateStr);
                        }
                    }
                });
            } else {
                gvLinear.setBackgroundDrawable(null);
                tvDate.setTextColor(0xFF797979);

                tvSignAgain.setVisibility(View.INVISIBLE);
            }
            // 标记当前日期（今天）
            if (this.year.equals(showYear) && this.month.equals(showMonth)
                    && this.day.equals(day)) {
                tvDate.setTextColor(0xFFFE6600);
            }
        }
        return convertLinarLayout;
    }

    /**
     * Moves the grid to the month of the given millisecond date and redraws.
     */
    public void setDate(long date) {
        initDate(date, 0, 0, 0, 0, 0);
        notifyDataSetChanged();

    }

    public void matchScheduleDate(int year, int month, int day) {

    }

    public String getDateByClickItem(int position) {
        // Returns the raw "day.lunar" label, not only the day number.
        return dayNumber[position];
    }

    public void setItemHeight(int height) {
        itemHeight = height;
    }

    public String getShowYear() {
        return showYear;
    }

    public String getShowMonth() {
        return showMonth;
    }

    public String getAnimalsYear() {
        return animalsYear;
    }

    public String getLeapMonth() {
        return leapMonth;
    }

    public String getCyclical() {
        return cyclical;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public void setSelectedDrawable(Drawable drawable) {
        // Replaces the background drawable and asks the view to redraw.
        background = drawable;
        notifyDataSetChanged();
    }

    public void setSelected(List<String> dates) {
        // A null or empty list returns early without clearing, so earlier selections remain. A
        // non-numeric entry throws, and the catch keeps the entries added before it.
        if (dates == null || dates.isEmpty()) return;

        selectedDates.clear();
        try {
            for (String d : dates) {
                selectedDates.append(Integer.parseInt(d), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void setCanSignAgainDays(List<String> dates, Drawable drawable, SignAgainListener listener) {
        // As with setSelected, an empty list changes nothing, including the drawable and listener.
        if (dates == null || dates.isEmpty()) return;

        this.signAgainBackground = drawable;
        this.signAgainListener = listener;
        canSignAgainDates.clear();
        try {
            for (String d : dates) {
                canSignAgainDates.append(Integer.parseInt(d), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void setAnimalsYear(String animalsYear) {
        this.animalsYear = animalsYear;
    }

    public void setLeapMonth(String leapMonth) {
        this.leapMonth = leapMonth;
    }

    public void setCyclical(String cyclical) {
        this.cyclical = cyclical;
    }

    public void setShowYear(String date) {
        this.showYear = date;
    }

    public void setShowMonth(String date) {
        this.showMonth = date;
    }
}
