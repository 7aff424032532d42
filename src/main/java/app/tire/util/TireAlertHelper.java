/*
 * Maps two-digit tire alert codes to what the app presents for them: a text resolved through an
 * activity's resources, a string resource id, a primary and a secondary raw sound id, plus
 * predicates grouping codes by alert type or tire position. The lookup methods test the code
 * against literal values, handling each of the 36 codes from 11 to 66 whose digits are both 1 to
 * 6, and send anything else to a default. Results for the units-digit-5 codes match those for
 * unknown codes; isNoAlertCode tells the two apart.
 */
package app.tire.util;

import android.app.Activity;

import com.minerix.unitesafecar.R;

// Alert codes: the tens digit is the tire position (1 front, 2 front left, 3 front right, 4 rear, 5 rear left,
// 6 rear right), the units digit is the alert type (1 leak, 2 low pressure, 3 high pressure, 4 high temperature,
// 5 no alert text or sound, 6 low battery).
public class TireAlertHelper {
    /**
     * Resolves the text through the activity's resources, so it follows the activity's current
     * configuration; the activity is used for nothing else. Example: code 52 splits into tens 5
     * and units 2 and returns str_tire_rear_left_low_pressure. Returns null for every code ending
     * in 5 and for unknown codes such as 0, 17 or 71, so callers must check before showing it.
     */
    public static String getAlertText(int code, Activity activity) {
        // Each branch tests one exact value, so no two branches overlap and reordering them does
        // not change any result.
        if (code == 11) {
            return activity.getResources().getString(R.string.str_tire_front_leak);
        } else if (code == 41) {
            return activity.getResources().getString(R.string.str_tire_rear_leak);
        } else if (code == 12) {
            return activity.getResources().getString(R.string.str_tire_front_low_pressure);
        } else if (code == 42) {
            return activity.getResources().getString(R.string.str_tire_rear_low_pressure);
        } else if (code == 13) {
            return activity.getResources().getString(R.string.str_tire_front_high_pressure);
        } else if (code == 43) {
            return activity.getResources().getString(R.string.str_tire_rear_high_pressure);
        } else if (code == 14) {
            return activity.getResources().getString(R.string.str_tire_front_high_tp);
        } else if (code == 44) {
            return activity.getResources().getString(R.string.str_tire_rear_high_tp);
        } else if (code == 15 || code == 45) {
            // Codes 15 and 45, the front and rear no-alert codes, have no text.
            return null;
        } else if (code == 16) {
            return activity.getResources().getString(R.string.str_tire_front_low_battery);
        } else if (code == 46) {
            return activity.getResources().getString(R.string.str_tire_rear_low_battery);
        } else if (code == 21) {
            return activity.getResources().getString(R.string.str_tire_front_left_leak);
        } else if (code == 22) {
            return activity.getResources().getString(R.string.str_tire_front_left_low_pressure);
        } else if (code == 23) {
            return activity.getResources().getString(R.string.str_tire_front_left_high_pressure);
        } else if (code == 24) {
            return activity.getResources().getString(R.string.str_tire_front_left_high_tp);
        } else if (code == 25) {
            // Front-left no-alert code; 35, 55 and 65 below also return null.
            return null;
        } else if (code == 26) {
            return activity.getResources().getString(R.string.str_tire_front_left_low_battery);
        } else if (code == 31) {
            return activity.getResources().getString(R.string.str_tire_front_right_leak);
        } else if (code == 32) {
            return activity.getResources().getString(R.string.str_tire_front_right_low_pressure);
        } else if (code == 33) {
            return activity.getResources().getString(R.string.str_tire_front_right_high_pressure);
        } else if (code == 34) {
            return activity.getResources().getString(R.string.str_tire_front_right_high_tp);
        } else if (code == 35) {
            return null;
        } else if (code == 36) {
            return activity.getResources().getString(R.string.str_tire_front_right_low_battery);
        } else if (code == 51) {
            return activity.getResources().getString(R.string.str_tire_rear_left_leak);
        } else if (code == 52) {
            return activity.getResources().getString(R.string.str_tire_rear_left_low_pressure);
        } else if (code == 53) {
            return activity.getResources().getString(R.string.str_tire_rear_left_high_pressure);
        } else if (code == 54) {
            return activity.getResources().getString(R.string.str_tire_rear_left_high_tp);
        } else if (code == 55) {
            return null;
        } else if (code == 56) {
            return activity.getResources().getString(R.string.str_tire_rear_left_low_battery);
        } else if (code == 61) {
            return activity.getResources().getString(R.string.str_tire_rear_right_leak);
        } else if (code == 62) {
            return activity.getResources().getString(R.string.str_tire_rear_right_low_pressure);
        } else if (code == 63) {
            return activity.getResources().getString(R.string.str_tire_rear_right_high_pressure);
        } else if (code == 64) {
            return activity.getResources().getString(R.string.str_tire_rear_right_high_tp);
        } else if (code == 65) {
            return null;
        } else if (code == 66) {
            return activity.getResources().getString(R.string.str_tire_rear_right_low_battery);
        } else {
            // Tens digits 0 or 7 and above, units digits 0 or 7 and above, negatives and any other
            // values land here.
            return null;
        }
    }

    /**
     * Returns the raw sound resource id with the same branch layout as getAlertText: code 22 gives
     * front_left_tire_low_bar. Zero stands for no sound, and Android never assigns 0 as a resource
     * id, so a caller can test for it before handing the id to a player.
     */
    public static int getAlertSound(int code) {
        if (code == 11) {
            return R.raw.front_tire_fast_leak;
        } else if (code == 41) {
            return R.raw.rear_tire_fast_leak;
        } else if (code == 12) {
            return R.raw.front_tire_low_bar;
        } else if (code == 42) {
            return R.raw.rear_tire_low_bar;
        } else if (code == 13) {
            return R.raw.front_tire_high_bar;
        } else if (code == 43) {
            return R.raw.rear_tire_high_bar;
        } else if (code == 14) {
            return R.raw.front_tire_tp_high;
        } else if (code == 44) {
            return R.raw.rear_tire_tp_high;
        } else if (code == 15 || code == 45) {
            // No-alert codes get 0 here, matching the null text from getAlertText.
            return 0;
        } else if (code == 16) {
            return R.raw.front_tire_low_dian;
        } else if (code == 46) {
            return R.raw.rear_tire_low_dian;
        } else if (code == 21) {
            return R.raw.front_left_tire_fast_leak;
        } else if (code == 22) {
            return R.raw.front_left_tire_low_bar;
        } else if (code == 23) {
            return R.raw.front_left_tire_high_bar;
        } else if (code == 24) {
            return R.raw.front_left_tire_tp_high;
        } else if (code == 25) {
            return 0;
        } else if (code == 26) {
            return R.raw.front_left_tire_low_dian;
        } else if (code == 31) {
            return R.raw.front_right_tire_fast_leak;
        } else if (code == 32) {
            return R.raw.front_right_tire_low_bar;
        } else if (code == 33) {
            return R.raw.front_right_tire_high_bar;
        } else if (code == 34) {
            return R.raw.front_right_tire_tp_high;
        } else if (code == 35) {
            return 0;
        } else if (code == 36) {
            return R.raw.front_right_tire_low_dian;
        } else if (code == 51) {
            return R.raw.rear_left_tire_fast_leak;
        } else if (code == 52) {
            return R.raw.rear_left_tire_low_bar;
        } else if (code == 53) {
            return R.raw.rear_left_tire_high_bar;
        } else if (code == 54) {
            return R.raw.rear_left_tire_tp_high;
        } else if (code == 55) {
            return 0;
        } else if (code == 56) {
            return R.raw.rear_left_tire_low_dian;
        } else if (code == 61) {
            return R.raw.rear_right_tire_fast_leak;
        } else if (code == 62) {
            return R.raw.rear_right_tire_low_bar;
        } else if (code == 63) {
            return R.raw.rear_right_tire_high_bar;
        } else if (code == 64) {
            return R.raw.rear_right_tire_tp_high;
        } else if (code == 65) {
            return 0;
        } else if (code == 66) {
            return R.raw.rear_right_tire_low_dian;
        } else {
            // Unknown codes also return 0, the same as no-alert codes.
            return 0;
        }
    }

    /**
     * Same mapping as getAlertSound, but to the second set of clips whose names end in _01; codes
     * ending in 5 and unknown codes again return 0. Both methods cover the same codes, so each
     * branch here has a counterpart there.
     */
    public static int getAlertSoundSecondary(int code) {
        // Example: code 64 returns rear_right_tire_tp_high_01, the counterpart of
        // rear_right_tire_tp_high.
        if (code == 11) {
            return R.raw.front_tire_fast_leak_01;
        } else if (code == 41) {
            return R.raw.rear_tire_fast_leak_01;
        } else if (code == 12) {
            return R.raw.front_tire_low_bar_01;
        } else if (code == 42) {
            return R.raw.rear_tire_low_bar_01;
        } else if (code == 13) {
            return R.raw.front_tire_high_bar_01;
        } else if (code == 43) {
            return R.raw.rear_tire_high_bar_01;
        } else if (code == 14) {
            return R.raw.front_tire_tp_high_01;
        } else if (code == 44) {
            return R.raw.rear_tire_tp_high_01;
        } else if (code == 15 || code == 45) {
            // Shared branch for the front and rear no-alert codes.
            return 0;
        } else if (code == 16) {
            return R.raw.front_tire_low_dian_01;
        } else if (code == 46) {
            return R.raw.rear_tire_low_dian_01;
        } else if (code == 21) {
            return R.raw.front_left_tire_fast_leak_01;
        } else if (code == 22) {
            return R.raw.front_left_tire_low_bar_01;
        } else if (code == 23) {
            return R.raw.front_left_tire_high_bar_01;
        } else if (code == 24) {
            return R.raw.front_left_tire_tp_high_01;
        } else if (code == 25) {
            return 0;
        } else if (code == 26) {
            return R.raw.front_left_tire_low_dian_01;
        } else if (code == 31) {
            return R.raw.front_right_tire_fast_leak_01;
        } else if (code == 32) {
            return R.raw.front_right_tire_low_bar_01;
        } else if (code == 33) {
            return R.raw.front_right_tire_high_bar_01;
        } else if (code == 34) {
            return R.raw.front_right_tire_tp_high_01;
        } else if (code == 35) {
            return 0;
        } else if (code == 36) {
            return R.raw.front_right_tire_low_dian_01;
        } else if (code == 51) {
            return R.raw.rear_left_tire_fast_leak_01;
        } else if (code == 52) {
            return R.raw.rear_left_tire_low_bar_01;
        } else if (code == 53) {
            return R.raw.rear_left_tire_high_bar_01;
        } else if (code == 54) {
            return R.raw.rear_left_tire_tp_high_01;
        } else if (code == 55) {
            return 0;
        } else if (code == 56) {
            return R.raw.rear_left_tire_low_dian_01;
        } else if (code == 61) {
            return R.raw.rear_right_tire_fast_leak_01;
        } else if (code == 62) {
            return R.raw.rear_right_tire_low_bar_01;
        } else if (code == 63) {
            return R.raw.rear_right_tire_high_bar_01;
        } else if (code == 64) {
            return R.raw.rear_right_tire_tp_high_01;
        } else if (code == 65) {
            return 0;
        } else if (code == 66) {
            return R.raw.rear_right_tire_low_dian_01;
        } else {
            // Falls through for anything outside the 36 listed codes.
            return 0;
        }
    }

    /**
     * True for units digit 6 at every position: 16, 26, 36, 46, 56 and 66. This matches code % 10
     * == 6 only within 11 to 66; a value such as 76 or 6 returns false here.
     */
    public static boolean isLowBatteryAlert(int code) {
        // isSideBatteryAlert matches a subset of these, so any code it accepts this accepts too.
        return code == 16
                || code == 26
                || code == 36
                || code == 46
                || code == 56
                || code == 66;
    }

    /**
     * Subset of isLowBatteryAlert that leaves out positions 1 and 4, so only the front-left,
     * front-right, rear-left and rear-right low-battery codes match.
     */
    public static boolean isSideBatteryAlert(int alert)
    {
        return alert == 26
                || alert == 36
                || alert == 56
                || alert == 66;
    }

    /**
     * True for units digits 2, 3 and 4 at all six positions, so besides low and high pressure it
     * also matches high temperature; leak (1), no-alert (5) and low-battery (6) codes are
     * excluded. Example: 44 returns true, 41 returns false.
     */
    public static boolean isPressureAlert(int alert)
    {
        // Codes are grouped by units digit: first the 2s, then the 3s, then the 4s.
        return alert == 12 || alert == 22 ||
                alert == 32 || alert == 42
                || alert == 52 || alert == 62

                || alert == 13 || alert == 23
                || alert == 33 || alert == 43
                || alert == 53 || alert == 63

                || alert == 14 || alert == 24
                || alert == 34 || alert == 44
                || alert == 54 || alert == 64;
    }

    /**
     * Returns a string resource id instead of a resolved string, taken from a second set of
     * strings whose names end in 01, with the same code layout as getAlertText. Where getAlertText
     * gives null this gives 0, which is never a valid resource id; getString(0) throws, so callers
     * must test for 0 first.
     */
    public static int getAlertTextId(int code)
    {
        if (code == 11)
        {
            return R.string.str_tire_front_leak01;
        }
        else if (code == 41)
        {
            return R.string.str_tire_rear_leak01;
        }
        else if (code == 12)
        {
            return R.string.str_tire_front_low_pressure01;
        }
        else if (code == 42)
        {
            return R.string.str_tire_rear_low_pressure01;
        }
        else if (code == 13)
        {
            return R.string.str_tire_front_high_pressure01;
        }
        else if (code == 43)
        {
            return R.string.str_tire_rear_high_pressure01;
        }
        else if (code == 14)
        {
            return R.string.str_tire_front_high_tp01;
        }
        else if (code == 44)
        {
            return R.string.str_tire_rear_high_tp01;
        }
        else if (code == 15 || code == 45)
        {
            // Front and rear no-alert codes share this branch and return 0.
            return 0;
        }
        else if (code == 16)
        {
            return R.string.str_tire_front_low_battery01;
        }
        else if (code == 46)
        {
            return R.string.str_tire_rear_low_battery01;
        }
        else if (code == 21)
        {
            return R.string.str_tire_front_left_leak01;
        }
        else if (code == 22)
        {
            return R.string.str_tire_front_left_low_pressure01;
        }
        else if (code == 23)
        {
            return R.string.str_tire_front_left_high_pressure01;
        }
        else if (code == 24)
        {
            return R.string.str_tire_front_left_high_tp01;
        }
        else if (code == 25)
        {
            return 0;
        }
        else if (code == 26)
        {
            return R.string.str_tire_front_left_low_battery01;
        }
        else if (code == 31)
        {
            return R.string.str_tire_front_right_leak01;
        }
        else if (code == 32)
        {
            return R.string.str_tire_front_right_low_pressure01;
        }
        else if (code == 33)
        {
            return R.string.str_tire_front_right_high_pressure01;
        }
        else if (code == 34)
        {
            return R.string.str_tire_front_right_high_tp01;
        }
        else if (code == 35)
        {
            return 0;
        }
        else if (code == 36)
        {
            return R.string.str_tire_front_right_low_battery01;
        }
        else if (code == 51)
        {
            return R.string.str_tire_rear_left_leak01;
        }
        else if (code == 52)
        {
            return R.string.str_tire_rear_left_low_pressure01;
        }
        else if (code == 53)
        {
            return R.string.str_tire_rear_left_high_pressure01;
        }
        else if (code == 54)
        {
            return R.string.str_tire_rear_left_high_tp01;
        }
        else if (code == 55)
        {
            return 0;
        }
        else if (code == 56)
        {
            return R.string.str_tire_rear_left_low_battery01;
        }
        else if (code == 61)
        {
            return R.string.str_tire_rear_right_leak01;
        }
        else if (code == 62)
        {
            return R.string.str_tire_rear_right_low_pressure01;
        }
        else if (code == 63)
        {
            return R.string.str_tire_rear_right_high_pressure01;
        }
        else if (code == 64)
        {
            return R.string.str_tire_rear_right_high_tp01;
        }
        else if (code == 65)
        {
            return 0;
        }
        else if (code == 66)
        {
            return R.string.str_tire_rear_right_low_battery01;
        }
        else
        {
            // Any code not listed above, including 0 and negatives, returns 0.
            return 0;
        }
    }

    /**
     * True for units digit 5 at each of the six positions, the codes for which every lookup here
     * returns null or 0.
     */
    public static boolean isNoAlertCode(int code)
    {
        return code == 15 ||
                code == 25 ||
                code == 35 ||
                code == 45 ||
                code == 55 ||
                code == 65;
    }

    /**
     * Like isNoAlertCode but without 15 and 45, so it matches only the front-left, front-right,
     * rear-left and rear-right positions.
     */
    public static boolean isSideNoAlertCode(int code) {
        // Every code accepted here is also accepted by isNoAlertCode.
        return code == 25 ||
                code == 35 || code == 55
        || code == 65;
    }

    /**
     * True for units digit 1 at each of the six positions; leak codes are not in isPressureAlert,
     * so a code never matches both.
     */
    public static boolean isLeakAlert(int alert)
    {
        return alert == 11 ||
                alert == 21 || alert == 31 ||
                alert == 41 || alert == 51 ||
                alert == 61;
    }
}
