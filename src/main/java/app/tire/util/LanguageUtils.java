package app.tire.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app language chosen by the user. Codes: "0" follows the system, "1" Simplified Chinese,
 * "2" English, "3" Farsi, "4" Vietnamese. The code is kept in its own preferences file so it can
 * be read before the application is initialised (attachBaseContext).
 */
public class LanguageUtils {
    public static final String SP_NAME = "language_setting";
    public static final String KEY_LANGUAGE = "language";

    public static final String FOLLOW_SYSTEM = "0";
    public static final String CHINESE = "1";
    public static final String ENGLISH = "2";
    public static final String FARSI = "3";
    public static final String VIETNAMESE = "4";

    /**
     * The stored language code, "0" (follow system) when none was chosen.
     */
    public static String getLanguage(Context context) {
        return getPreferences(context).getString(KEY_LANGUAGE, FOLLOW_SYSTEM);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The locale of a language code; "0" and unknown codes give the system locale.
     */
    public static Locale getLocale(String code) {
        if (TextUtils.equals(code, CHINESE)) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (TextUtils.equals(code, ENGLISH)) {
            return Locale.ENGLISH;
        } else if (TextUtils.equals(code, FARSI)) {
            return new Locale("fa");
        } else if (TextUtils.equals(code, VIETNAMESE)) {
            return new Locale("vi");
        }
        return getSystemLocale();
    }

    public static Locale getSystemLocale() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    public static Locale getAppLocale(Context context) {
        return getLocale(getLanguage(context));
    }

    /**
     * Applies the chosen language to the context's resources and returns a context carrying it
     * (the one to pass to attachBaseContext).
     */
    public static Context applyLanguage(Context context) {
        Locale locale = getAppLocale(context);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        setLocale(configuration, locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.createConfigurationContext(configuration);
        }
        return context;
    }

    public static Context wrapContext(Context context) {
        return applyLanguage(context);
    }

    /**
     * Puts the chosen language back into a changed configuration, so a system change does not
     * override it.
     */
    public static void updateConfiguration(Context context, Configuration newConfig) {
        Configuration configuration = new Configuration(newConfig);
        setLocale(configuration, getAppLocale(context));
        Resources resources = context.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void applyConfiguration(Context context, Configuration newConfig) {
        updateConfiguration(context, newConfig);
    }

    public static void setLocale(Configuration configuration, Locale locale) {
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        }
    }

    /**
     * Stores the new code, applies it to the application and restarts the app at target.
     */
    public static void changeLanguage(Activity activity, String code, Class<?> target) {
        getPreferences(activity).edit().putString(KEY_LANGUAGE, code).commit();
        applyLanguage(activity.getApplicationContext());
        applyLanguage(activity);
        Intent intent = new Intent(activity, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The language shown by the context's resources.
     */
    public static String getCurrentLanguage(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        return locale == null ? "" : locale.getLanguage();
    }

    public static boolean isChinese(Context context) {
        return "zh".equalsIgnoreCase(getCurrentLanguage(context));
    }

    public static boolean isChineseLanguage(Context context) {
        return isChinese(context);
    }

    public static boolean isEnglish(Context context) {
        return "en".equalsIgnoreCase(getCurrentLanguage(context));
    }

    /**
     * Chinese, the language the layouts are made for.
     */
    public static boolean isDefaultLanguage(Context context) {
        return isChinese(context);
    }

    public static boolean isPrimaryLanguage(Context context) {
        return isChinese(context);
    }

    public static boolean isSecondaryLanguage(Context context) {
        return isEnglish(context);
    }

    /**
     * Languages other than Chinese and English, whose labels run longer.
     */
    public static boolean isLongTextLanguage(Context context) {
        return !isChinese(context) && !isEnglish(context);
    }

    public static boolean needsCompactText(Context context) {
        return isLongTextLanguage(context);
    }

    /**
     * The white logo goes with the non-Chinese screens.
     */
    public static boolean useWhiteLogo(Context context) {
        return !isChinese(context);
    }

    /**
     * True when the context shows the chosen language; otherwise the chosen language is applied to
     * it again and false is returned.
     */
    public static boolean checkLocale(Context context) {
        if (context == null) return false;
        Locale locale = getAppLocale(context);
        if (locale.getLanguage().equalsIgnoreCase(getCurrentLanguage(context))) {
            return true;
        }
        applyLanguage(context);
        return false;
    }
}
