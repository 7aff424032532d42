/*
 * Finds the point at a given distance and angle in degrees from a center, optionally shifted by a
 * base rotation.
 */
package app.tire.util;

import android.graphics.PointF;

// offsetPoint 传入图片中心点X,Y， radius旋转半径,angle旋转角度; rotation偏移角度,也就是缺省角度
public class PolarPointUtils {
    /**
     * Each branch folds the angle into 0 to 90 degrees and fixes the signs, giving the same point
     * as x = centerX + cos(angle)·radius, y = centerY + sin(angle)·radius, so angle 90 lies on +y.
     * Example: angle 120 uses 60 degrees, giving (centerX − 0.5·radius, centerY + 0.866·radius).
     */
    public static PointF offsetPoint(float centerX, float centerY, float radius, float angle) {
        float radian = (float) (angle * Math.PI / 180);
        float x = 0, y = 0;
        if (angle < 90) {//第四象限
            x = centerX + (float) Math.cos(radian) * radius;
            y = centerY + (float) Math.sin(radian) * radius;
        } else if (angle == 90) {
            x = centerX;
            y = centerY + radius;
        } else if (angle > 90 && angle < 180) {//第三象限
            radian = (float) ((180 - angle) * Math.PI / 180);
            x = centerX - (float) Math.cos(radian) * radius;
            y = centerY + (float) Math.sin(radian) * radius;
        } else if (angle == 180) {
            x = centerX - radius;
            y = centerY;
        } else if (angle > 180 && angle < 270) {//第二象限
            radian = (float) ((angle - 180) * Math.PI / 180);
            x = centerX - (float) Math.cos(radian) * radius;
            y = centerY - (float) Math.sin(radian) * radius;
        } else if (angle == 270) {
            x = centerX;
            y = centerY - radius;
        } else {//270<angle<360,第一象限
            radian = (float) ((360 - angle) * Math.PI / 180);
            x = centerX + (float) Math.cos(radian) * radius;
            y = centerY - (float) Math.sin(radian) * radius;
        }
        return new PointF(x, y);
    }

    public static PointF offsetPointWithRotation(float centerX, float centerY, float radius, float angle, float rotation) {
        // Java % keeps the sign of the left operand: rotation 300 plus angle 90 gives 30, while a
        // negative sum stays negative.
        angle = (rotation + angle) % 360;
        return offsetPoint(centerX, centerY, radius, angle);
    }
}
