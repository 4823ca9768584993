/*
 * Turns numbers into short display strings with Chinese-style units or byte units, and HTML text
 * into a Spanned. formatCount divides exact BigDecimals and cuts to one decimal. formatWan and
 * formatFileSize divide doubles and let DecimalFormat round. formatWanString sends its text
 * through parseIntSafe to formatWan.
 */
package util;

import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

@SuppressWarnings("unused")
public class FormatUtils {

    /**
     * Below 10000 the plain number is returned, negatives included. From 10000 up the value is
     * divided exactly and cut, not rounded, to one decimal, and a zero decimal is dropped: 12345
     * gives 1.2345 and then "1.2w", 19999 gives "1.9w", 10500 gives 1.05 and then "1w", and 20000
     * divides to "2" and gives "2w".
     */
    public static String formatCount(int count) {
        //定义数值比较位
        BigDecimal money = new BigDecimal("10000");
        BigDecimal billion = new BigDecimal("100000000");

        //进行数值相除
        BigDecimal data = new BigDecimal(count);
        BigDecimal divisor = null;
        String suffix = "";
        StringBuilder sb = new StringBuilder();
        if (data.compareTo(money) < 0) {
            sb.append(data.toString());
        } else if (data.compareTo(money) == 0
                || data.compareTo(money) > 0
                && data.compareTo(billion) < 0) {
            divisor = data.divide(money);
            suffix = "w";
        } else if (data.compareTo(billion) == 0
                || data.compareTo(billion) == 1) {
            divisor = data.divide(billion);
            suffix = "\u4ebf";
        }
        if (!"".equals(suffix)) { //数字大于1万以后要进行保留一位小数
            String result = divisor.toString();
            int index = result.indexOf("."); //取小数点位置
            if (index == -1) {    //如果返回-1，说明是整数
                sb.append(result).append(suffix);
            } else {
                if (!result.substring(index + 1, index + 2).equals("0")) {    //判断第一位是否0
                    sb.append(result.substring(0, index + 2)).append(suffix);
                } else {
                    sb.append(result.substring(0, index)).append(suffix);
                }
            }
        }
        if (sb.length() == 0) { //为空时赋值为0
            sb.append("0");
        }
        return sb.toString();
    }

    public static Spanned fromHtml(String source) {
        if (TextUtils.isEmpty(source)) {
            return new SpannedString("");
        } else {
            return Html.fromHtml(source);
        }
    }

    /**
     * Negatives clamp to 0, and values under 10000 round to whole numbers. At 10000 and over the
     * value is divided once, or twice from 100000000, and keeps one rounded decimal: 123456789
     * becomes 1.23456789 and prints as 1.2 with the second suffix.
     */
    public static String formatWan(double number) {
        String val = "";
        if (number < 0) {
            number = 0;
        }
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(0);
        if (number >= 10000) {
            number /= 10000;
            df.setMaximumFractionDigits(1);
            if (number >= 10000) {
                number /= 10000;
                val = "\u4ebf";
            } else {
                val = "\u4e07";
            }
        }
        // DecimalFormat groups digits by default, so without this replace 9999 would print as
        // "9,999".
        return df.format(number).replace(",", "") + val;
    }

    public static String formatWanString(String number) {
        return formatWan(parseIntSafe(number));
    }

    /**
     * Each step divides by 1024. KB prints whole numbers, MB one decimal, and GB and TB two, all
     * with DecimalFormat's half-even rounding: 1536 bytes prints "2KB" and 1572864 prints "1.5MB".
     */
    public static String formatFileSize(double size) {
        String unit = "B";
        if (size < 0) {
            size = 0;
        }
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(0);
        if (size >= 1024) {
            unit = "KB";
            size /= 1024;
            if (size >= 1024) {
                unit = "MB";
                size /= 1024;
                df.setMaximumFractionDigits(1);
                if (size >= 1024) {
                    unit = "GB";
                    size /= 1024;
                    df.setMaximumFractionDigits(2);
                    if (size >= 1024) {
                        unit = "TB";
                        size /= 1024;
                    }
                }
            }
        }

        return df.format(size) + unit;
    }

    /**
     * Null, empty and non-numeric text all return 0, the same as "0" itself.
     */
    public static int parseIntSafe(String val) {
        int result = 0;
        try {
            result = Integer.parseInt(val);
        } catch (NumberFormatException e) {

        }
        return result;
    }

}
