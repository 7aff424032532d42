/*
 * Resolves a color resource id to its color int through the application context returned by
 * Utils.getApp().
 */
package app.helper;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public class ResourceColors {
    public static int getColor(int colorId) {
        return ContextCompat.getColor(Utils.getApp(), colorId);
    }
}
