/*
 * Converts dp to pixels with the system display density, rounding positive values to the nearest
 * pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package app.tire.util;

import android.content.res.Resources;

public class DensityUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        Resources resources = Resources.getSystem();
        float scale = resources.getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
