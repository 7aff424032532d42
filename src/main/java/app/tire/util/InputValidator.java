/*
 * Checks form input and reports each failure with a short toast, so every false return has shown
 * exactly one message and a true return shows none.
 */
package app.tire.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.unitesafecar.R;

public class InputValidator {

    public static boolean isCodeValid(Context context, String code)
    {
        if (checkNotEmpty(context, code, Utils.getApp().getString(R.string.str_input_check_code)))
        {
            // Only the length is checked: any six characters pass, digits or not.
            if (code.length() == 6)
            {
                return true;
            }
            ToastUtils.showShort(Utils.getApp().getString(R.string.str_input_correct_code), context);
        }
        return false;
    }

    public static boolean isPhoneValid(Context context, String phone)
    {
        if (checkNotEmpty(context, phone, Utils.getApp().getString(R.string.string_input_phone_number)))
        {
            // Uses the utility library's exact mobile-number pattern; a non-empty string that
            // fails it gets the correct-number toast.
            if (RegexUtils.isMobileExact(phone))
            {
                return true;
            }
            ToastUtils.showShort(Utils.getApp().getString(R.string.string_please_input_right_phone_number), context);
        }
        return false;
    }

    public static boolean checkNotEmpty(Context context, String input, String warning) {
        // TextUtils.isEmpty treats null and the empty string alike; whitespace-only input passes.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShort(warning, context);
            return false;
        }
        return true;
    }
}
