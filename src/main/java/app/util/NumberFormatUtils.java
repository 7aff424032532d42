/*
 * Formats doubles with HALF_UP rounding and a '.' decimal point on any device locale. The
 * two-argument methods always fix the decimal count and turn grouping off.
 */
package app.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字格式化（四舍五入，小数点固定为'.'）
 */
public class NumberFormatUtils {

    /**
     * 固定保留decimals位小数，例如 format(2.345, 1) = "2.3"
     */
    public static String format(double value, int decimals) {
        return format(value, false, decimals, true);
    }

    /**
     * @param grouping 是否使用千位分隔
     * @param decimals 最多保留的小数位
     * @param fixed    是否补足decimals位小数（false时去掉末尾的0）
     */
    public static String format(double value, boolean grouping, int decimals, boolean fixed) {
        // Locale.US symbols fix '.' as the decimal separator and ',' as the grouping separator.
        DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        df.setGroupingUsed(grouping);
        if (grouping) df.setGroupingSize(3);
        df.setRoundingMode(RoundingMode.HALF_UP);
        // Negative decimals are clamped to 0, which gives a whole number. With fixed false,
        // trailing zeros are dropped, so format(2.50, false, 2, false) gives "2.5".
        df.setMaximumFractionDigits(Math.max(decimals, 0));
        df.setMinimumFractionDigits(fixed ? Math.max(decimals, 0) : 0);
        return df.format(value);
    }

    public static String formatDecimal(double value, int decimals) {
        return format(value, decimals);
    }
}
