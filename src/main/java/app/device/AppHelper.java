/*
 * Collects static helpers used across the app: server calls retried by recursion, location checks
 * and prompts, readers that turn a ControlDevBean or UserInfoBean into non-null strings or into
 * signal, model and authorization decisions, string escaping and masking, MD5 hashing, and the
 * switch between two server environments. Only PasswordToggle holds instance state, a visibility
 * flag tied to one icon and one field. EnvironmentConfig keeps the chosen environment in a static
 * field loaded from preferences, and both base URL getters read that field on every call.
 */
package app.device;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.bean.AppBaseInfoBean;
import com.minerix.myapplication.bean.CodeMsgListBean;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.IndentityBean;
import com.minerix.myapplication.bean.UserInfoBean;
import com.minerix.myapplication.dialog.My1ButtonDialog;
import com.minerix.unitesafecar.R;

import app.device.net.ResponseHandler;
import app.multiclick.MultiClickListener;
import app.tire.util.JsonUtils;
import app.tire.util.TextViewUtils;
import app.tire.util.ThreadUtils;
import app.topbar.TopBar;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppHelper {

    /**
     * Calls DeviceApi.getServerTime and, while the call fails, recurses with one fewer attempt;
     * retries is the total number of attempts, so 3 gives at most three calls and 0 or 1 gives
     * exactly one. The last response is returned whether or not it succeeded, so callers must
     * check isSucceeded themselves.
     */
    public static ResponseHandler<String> retrieveStringWithRetry(int retries) {
        ResponseHandler<String> response = DeviceApi.getServerTime();
        retries--;
        if (!response.isSucceeded() && retries > 0) {
            return retrieveStringWithRetry(retries);
        }

        return response;
    }

    /**
     * Same retry scheme as retrieveStringWithRetry, applied to DeviceApi.getCodeMsgList; useV2 is
     * passed unchanged to every attempt.
     */
    public static ResponseHandler<CodeMsgListBean> retrieveCodeListWithRetry(boolean useV2, int retries) {
        ResponseHandler<CodeMsgListBean> response = DeviceApi.getCodeMsgList(useV2);
        retries--;
        if (!response.isSucceeded() && retries > 0) {
            return retrieveCodeListWithRetry(useV2, retries);
        }

        return response;
    }

    /**
     * Compares the program-code MD5 of a fresh base-info response with the copy held in
     * AppDataStore. A missing bean on either side is replaced by an empty one, so the comparison
     * never dereferences null.
     */
    public static void checkProgramCodeChanged(ResponseHandler<AppBaseInfoBean> response) {

        AppBaseInfoBean appBaseInfo = response.getData();
        AppBaseInfoBean cachedInfo = AppDataStore.getAppBaseInfo();
        if (appBaseInfo == null) {
            appBaseInfo = new AppBaseInfoBean();
        }

        if (cachedInfo == null) {
            cachedInfo = new AppBaseInfoBean();
        }

        // On a change both code lists are fetched, first without and then with the V2 flag, each
        // with up to five attempts; the returned handlers are not used here.
        if (!TextUtils.equals(appBaseInfo.getProgramCodeMD5(), cachedInfo.getProgramCodeMD5())) {
            AppHelper.retrieveCodeListWithRetry(false, 5);
            AppHelper.retrieveCodeListWithRetry(true, 5);
        }
    }

    public static class LocationHelper {

        /**
         * Picks the check by API level: 28 and up asks LocationManager directly, 23 to 27 looks
         * only at the GPS provider, 19 to 22 reads the LOCATION_MODE secure setting, and older
         * versions treat any non-empty allowed-providers setting as enabled.
         */
        public static boolean isLocationEnabled() {
            Context context = Utils.getApp();
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return locationManager.isLocationEnabled();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                try {
                    int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                    return locationMode != Settings.Secure.LOCATION_MODE_OFF;
                } catch (Settings.SettingNotFoundException e) {
                    // A missing LOCATION_MODE setting is reported as disabled rather than thrown
                    // to the caller.
                    e.printStackTrace();
                    return false;
                }

            } else {
                String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                return !TextUtils.isEmpty(locationProviders);
            }
        }

        /**
         * Checks the location state on the calling thread and does nothing if it is on. Otherwise
         * it posts a one-button dialog to the main thread; the confirm button closes it and opens
         * the system location settings through the given activity with request code 0, so the
         * result comes back to that activity's onActivityResult.
         */
        public static void promptEnableLocation(Activity activity) {

            final boolean locationEnabled = isLocationEnabled();
            if (!locationEnabled) {

                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        final My1ButtonDialog dialog = new My1ButtonDialog(activity);
                        dialog.show();
                        dialog.getTextViewContent().setText(StringUtils.getString(R.string.string_please_open_location_service));
                        dialog.getTextViewOk().setText(StringUtils.getString(com.minerix.common.R.string.string_confirm));
                        dialog.getTextViewOk().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                activity.startActivityForResult(locationIntent, 0);

                            }
                        });
                    }
                });
            }
        }
    }

    public static class DeviceHelper {

        /**
         * Reads the decimal serial number as a long and writes its lowest 48 bits as six
         * big-endian bytes, then as hex; e.g. "1" gives 00 00 00 00 00 01, i.e. "000000000001",
         * and "256" gives "000000000100". Empty or non-digit input returns null, and a digit
         * string too large for a long makes parseLong throw NumberFormatException.
         */
        public static String formatDevsnAsMac(String macOrDevsn) {

            //设备序列号的值即为mac地址的值
            if (TextUtils.isEmpty(macOrDevsn) || !TextUtils.isDigitsOnly(macOrDevsn)) {
                return null;
            }

            long devsn = Long.parseLong(macOrDevsn);
            byte[] bytes = new byte[6];
            long mask = 0xff;
            for (int i = 0; i < bytes.length; i++) {
                // Byte i takes bits (5-i)*8 to (5-i)*8+7, so index 0 is the most significant of
                // the six bytes and any bits above 48 are dropped.
                bytes[i] = (byte) ((devsn >> (5 - i) * 8) & mask);
            }
            return ConvertUtils.bytes2HexString(bytes);
        }

        /**
         * Maps a signal level to a fixed RSSI value: 3 or more gives -100, 2 gives -70, 1 gives
         * -40, and 0 or any other value keeps 0.
         */
        public static int getRssiThresholdForLevel(@IntRange(from = 0, to = 3) int level) {

            int levelToRssi = 0;
            if (level >= 3) {
                levelToRssi = -100;
            } else if (level == 2) {
                levelToRssi = -70;
            } else if (level == 1) {
                levelToRssi = -40;
            }

            return levelToRssi;
        }

        /**
         * Levels 1, 2 and 3 map to the near, mid and far strings, and levels above 3 also to far;
         * 0 and negative levels keep the default string.
         */
        @StringRes
        public static int getSignalDescriptionRes(int level) {

            int strId = R.string.string_efforts_to_set_up_4;

            if (level >= 3) {
                strId = R.string.str_far;
            } else if (level == 2) {
                strId = R.string.str_mid;
            } else if (level == 1) {
                strId = R.string.str_near;
            }

            return strId;
        }

        /**
         * Chains getSignalLevelFromRssi and getSignalDescriptionRes; e.g. an online device at -60
         * falls in the -84 to -55 band, gets level 2 and the mid string, while an offline device
         * always gets level 0 and the default string.
         */
        @StringRes
        public static int getSignalTextRes(boolean onLine, @IntRange(from = -100, to = 0) int rssi) {

            int level = getSignalLevelFromRssi(onLine, rssi);
            return getSignalDescriptionRes(level);
        }

        /**
         * Offline devices always get level 0. Otherwise the level grows as the signal weakens:
         * rssi <= -85 gives 3, -84 to -55 gives 2, -54 to -20 gives 1, above -20 gives 0; the
         * checks run from the weakest cutoff up, so each value takes the first band it fits.
         */
        public static int getSignalLevelFromRssi(boolean onLine, @IntRange(from = -100, to = 0) int rssi) {
            if (!onLine) {
                return 0;
            }

            int numRange = 0;

            if (rssi <= -85) {
                numRange = 3;
            } else if (rssi <= -55) {
                numRange = 2;
            } else if (rssi <= -20) {
                numRange = 1;
            } else {
                numRange = 0;
            }

            return numRange;
        }

        /**
         * Null when the bean is null or when formatDevsnAsMac rejects the serial number as empty
         * or not purely digits.
         */
        public static String getDevsnMac(ControlDevBean devBean) {
            if (devBean == null) {
                return null;
            }

            return formatDevsnAsMac(devBean.getIbdr_devsn());
        }

        /**
         * Falls back to the serial number when the name is empty; if that is also empty or null it
         * is returned as is, so the result can be null even for a non-null bean.
         */
        public static String getDisplayName(ControlDevBean devBean) {
            if (devBean == null) {
                return "";
            }

            String name = devBean.getIbdr_name();
            if (TextUtils.isEmpty(name)) {
                name = devBean.getIbdr_devsn();
            }

            return name;
        }

        /**
         * Tests only the leading three characters of the item code; the same prefix check is
         * repeated below for the other model numbers, each returning false on null.
         */
        public static boolean isDeviceModel124(String itemCode) {

            if (itemCode == null) {
                return false;
            }
            return itemCode.startsWith("124");
        }

        public static boolean isDeviceModel125(String itemCode) {
            if (itemCode == null) {
                return false;
            }

            return itemCode.startsWith("125");
        }

        public static boolean isDeviceModel161(String itemCode) {
            if (itemCode == null) {
                return false;
            }

            return itemCode.startsWith("161");
        }

        public static boolean isDeviceModel162(String itemCode) {

            if (itemCode == null) {
                return false;
            }
            return itemCode.startsWith("162");
        }

        /**
         * Exact string match on the authorization type, so null or any other spelling counts as
         * false.
         */
        public static boolean isOwnerAuthorization(ControlDevBean devBean) {

            if (devBean == null) {
                return false;
            }

            return TextUtils.equals(devBean.getIbdr_authorization_type(), "10");

        }

        /**
         * 授权类型是否为 "10" 或 "0"
         */
        public static boolean hasOwnerAuthorization(ControlDevBean devBean) {
            if (devBean == null) {
                return false;
            }

            return TextUtils.equals(devBean.getIbdr_authorization_type(), "10") || TextUtils.equals(devBean.getIbdr_authorization_type(), "0");
        }

        /**
         * Tri-state: null when there is no bean or no end time, true only when the end time equals
         * the permanent marker string exactly, false for any other value.
         */
        public static Boolean isPermanentAuthorization(ControlDevBean devBean) {
            if (devBean == null) {
                return null;
            }

            String endTime = devBean.getIbdr_authorization_end_time();
            if (TextUtils.isEmpty(endTime)) {
                return null;
            }

            if (TextUtils.equals(endTime, "2099-01-01 00:00:00")) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Null when the bean or end time is missing, or when the end time fails to parse;
         * otherwise true only if the end time is at or before now and the authorization is not the
         * permanent marker.
         */
        public static Boolean isAuthorizationExpired(ControlDevBean devBean) {

            if (devBean == null) {
                return null;
            }

            String endTime = devBean.getIbdr_authorization_end_time();
            if (TextUtils.isEmpty(endTime)) {
                return null;
            }

            // permanentAuth cannot be null here, since the end time was just checked to be
            // non-empty; it is kept so that the permanent marker never counts as expired.
            Boolean permanentAuth = isPermanentAuthorization(devBean);
            if (permanentAuth == null) {
                return null;
            }

            Boolean expired = null;
            try {
                // The pattern ends in a literal 00 rather than a seconds field, so an end time
                // whose seconds are not 00 fails to parse and the method returns null. The English
                // locale keeps parsing independent of the device language, and the time is read in
                // the device's default time zone.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:00", Locale.ENGLISH).parse(endTime);
                long endTimeMs = date.getTime();
                if (endTimeMs <= System.currentTimeMillis() && !permanentAuth) {
                    expired = true;
                } else {
                    expired = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


            return expired;
        }

        public static boolean isAuthorizationType10(String aut_tp) {
            return "10".equals(aut_tp);
        }

        public static boolean isAuthorizationType20(String aut_tp) {
            return "20".equals(aut_tp);
        }

        /**
         * True only for a non-empty id beginning with one of four fixed prefixes;
         * isNotRestrictedModel returns the exact negation for every input, including null and
         * empty.
         */
        public static boolean hasKnownModelPrefix(String ibdr) {
            if (TextUtils.isEmpty(ibdr)) {
                return false;
            }

            if (ibdr.startsWith("16101")) {
                return true;
            }
            if (ibdr.startsWith("16103")) {
                return true;
            }
            if (ibdr.startsWith("16104")) {
                return true;
            }
            if (ibdr.startsWith("16105")) {
                return true;
            }

            return false;
        }

        public static boolean isNotRestrictedModel(String ibdr_id) {
            if (TextUtils.isEmpty(ibdr_id)) {
                return true;
            }

            return !ibdr_id.startsWith("16101") &&
                    !ibdr_id.startsWith("16103") &&
                    !ibdr_id.startsWith("16104") &&
                    !ibdr_id.startsWith("16105");
        }

        /**
         * Same test as isNotRestrictedModel, with a fixed text tag in front of each of the four
         * prefixes; null or empty ids count as not restricted.
         */
        public static boolean isNotRestrictedHanma(String ibdr_id) {
            if (TextUtils.isEmpty(ibdr_id)) {
                return true;
            }

            return !ibdr_id.startsWith("HANMA-16101") &&
                    !ibdr_id.startsWith("HANMA-16103") &&
                    !ibdr_id.startsWith("HANMA-16104") &&
                    !ibdr_id.startsWith("HANMA-16105");
        }

        /**
         * True when AppDataStore holds a device with this id; that lookup decides how a null id is
         * treated.
         */
        public static boolean isKnownModel(String ibdr_id) {
            return AppDataStore.findControlDev(ibdr_id) != null;
        }

        /**
         * Walks from the bean to its identity data and returns the email, giving an empty string
         * for a missing bean, missing identity or empty value. The getters below follow the same
         * rule, so none of them returns null.
         */
        public static String getAuiEmail(ControlDevBean devBean) {
            if (devBean == null) {
                return "";
            }
            IndentityBean indentityBean = devBean.getIdentity_data();
            if (indentityBean == null) {
                return "";
            }

            String email = indentityBean.getAui_email();
            if (TextUtils.isEmpty(email)) {
                email = "";
            }
            return email;
        }

        /**
         * Returns the raw end-time text without parsing it, unlike isAuthorizationExpired.
         */
        public static String getAuthorizationEndTime(ControlDevBean devBean) {
            if (devBean == null) {
                return "";
            }
            String endTime = devBean.getIbdr_authorization_end_time();
            if (TextUtils.isEmpty(endTime)) {
                return "";
            }
            return endTime;
        }

        public static String getAuthorizationStartTime(ControlDevBean devBean) {
            if (devBean == null) {
                return "";
            }
            String startTime = devBean.getIbdr_authorization_start_time();
            if (TextUtils.isEmpty(startTime)) {
                return "";
            }
            return startTime;
        }

        public static String getLoginId(ControlDevBean devBean) {
            if (devBean == null) {
                return "";
            }
            IndentityBean indentityBean = devBean.getIdentity_data();
            if (indentityBean == null) {
                return "";
            }

            String loginId = indentityBean.getLogin_id();
            if (TextUtils.isEmpty(loginId)) {
                loginId = "";
            }
            return loginId;
        }

        /**
         * Reads the id straight from the bean, with no identity data involved.
         */
        public static String getDeviceId(ControlDevBean devBean) {
            if (devBean == null) {
                return "";
            }
            String deviceId = devBean.getIbdr_id();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "";
            }
            return deviceId;
        }

        public static String getDevsn(ControlDevBean devBean) {
            if (devBean == null) {
                return "";
            }
            String devsn = devBean.getIbdr_devsn();
            if (TextUtils.isEmpty(devsn)) {
                devsn = "";
            }
            return devsn;
        }

        /**
         * The lend fields come from the same identity data as the login id and email above but are
         * separate values from them.
         */
        public static String getLendLoginId(ControlDevBean devBean) {
            if (devBean == null) {
                return "";
            }
            IndentityBean indentityBean = devBean.getIdentity_data();
            if (indentityBean == null) {
                return "";
            }

            String loginId = indentityBean.getLend_login_id();
            if (TextUtils.isEmpty(loginId)) {
                loginId = "";
            }
            return loginId;
        }

        public static String getLendAuiId(ControlDevBean devBean) {
            if (devBean == null) {
                return "";
            }
            IndentityBean indentityBean = devBean.getIdentity_data();
            if (indentityBean == null) {
                return "";
            }

            String authId = indentityBean.getLend_aui_id();
            if (TextUtils.isEmpty(authId)) {
                authId = "";
            }
            return authId;
        }

        public static String getLendAuiEmail(ControlDevBean devBean) {
            if (devBean == null) {
                return "";
            }
            IndentityBean indentityBean = devBean.getIdentity_data();
            if (indentityBean == null) {
                return "";
            }

            String email = indentityBean.getLend_aui_email();
            if (TextUtils.isEmpty(email)) {
                email = "";
            }
            return email;
        }


    }

    public static class EscapeUtils {
        /**
         * Replaces each double quote by %22 and then doubles every backslash; e.g. a"b\c becomes
         * a%22b\\c. Null or empty input is returned unchanged.
         */
        public static String escapeQuotes(String original) {
            if (TextUtils.isEmpty(original)) {
                return original;
            }

            final String quoteEscaped = original.replace("\"", "%22");
            return escapeBackslash(quoteEscaped);
        }

        //转意"\"字符
        @NonNull
        public static String escapeBackslash(String original) {
            // The argument must not be null, which is why both callers return early on null or
            // empty input.
            return original.replace("\\", "\\\\");
        }

        /**
         * Doubles the backslashes first and then turns each %22 into a backslash followed by a
         * quote; e.g. a%22b\c becomes a\"b\\c.
         */
        public static String unescapeQuotes(String escapedOriginal) {

            if (TextUtils.isEmpty(escapedOriginal)) {
                return escapedOriginal;
            }

            final String escapedQuote = escapeBackslash(escapedOriginal);

            return escapedQuote.replace("%22", "\\\"");
        }

        /**
         * Percent-encodes the three Base64 symbols that clash with URL syntax; e.g. ab+/= becomes
         * ab%2B%2F%3D. urlDecodeBase64Chars reverses it, given that the input held no such percent
         * sequence beforehand.
         */
        public static String urlEncodeBase64Chars(String base64) {
            if (TextUtils.isEmpty(base64)) {
                return base64;
            }

            return base64.replace("+", "%2B")
                    .replace("=", "%3D")
                    .replace("/", "%2F");

        }

        public static String urlDecodeBase64Chars(String base64) {
            if (TextUtils.isEmpty(base64)) {
                return base64;
            }

            return base64.replace("%2B", "+")
                    .replace("%3D", "=")
                    .replace("%2F", "/");
        }
    }


    public static class LocationInfo {

        /**
         * Builds a JSON object with latitude, longitude and an always-empty address, each stored
         * as a string. The best enabled provider for the criteria is used, falling back to GPS
         * when none is found or the manager is missing; the last known fix is read only if both
         * fine and coarse location are granted.
         */
        public static String getLocationInfoJson() {

            LocationManager locationManager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE); //设置定位精准度
            criteria.setAltitudeRequired(true); //设置是否要求海拔
            criteria.setBearingRequired(true); // 设置是否需要方位信息
            criteria.setCostAllowed(true);  // 设置是否允许付费
            criteria.setPowerRequirement(Criteria.POWER_LOW); //设置电量消耗等级

            String provider = "";
            if (locationManager != null) {
                provider = locationManager.getBestProvider(criteria, true); //获取最佳定位提供者
            }

            Context context = Utils.getApp();
            Location lastKnownLocation = null;
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && locationManager != null) {

                // getBestProvider can return null, which TextUtils.isEmpty also catches.
                lastKnownLocation = locationManager.getLastKnownLocation(TextUtils.isEmpty(provider) ? LocationManager.GPS_PROVIDER : provider);
            }

            // Without permission, without a fix, or with an infinite or NaN longitude, both values
            // stay 0 and serialize as "0.0".
            double lat = 0;
            double lon = 0;
            if (lastKnownLocation != null && !Double.isInfinite(lastKnownLocation.getLongitude()) && !Double.isNaN(lastKnownLocation.getLongitude())) {
                lat = lastKnownLocation.getLatitude();
                lon = lastKnownLocation.getLongitude();
            }

            Map<String, String> map = new HashMap<>();
            map.put("latitude", lat + "");
            map.put("longitude", lon + "");
            map.put("address", "");
            return JsonUtils.toJson(map);
        }

        public static String getLocalIpAddress() {

            // getIPAddress(true) asks for an IPv4 address; an empty result is replaced by the
            // all-zero address so callers always get text.
            String ipAddress = NetworkUtils.getIPAddress(true);
            if (TextUtils.isEmpty(ipAddress)) {
                ipAddress = "0.0.0.0";
            }

            return ipAddress;
        }
    }

    public static class UserInfoHelper {

        public static String maskEmail(String emailToMask) {
            if (TextUtils.isEmpty(emailToMask)) {
                emailToMask = "";
            }

            if (emailToMask.contains("@")) {

                String name = emailToMask.substring(0, emailToMask.indexOf("@"));
                String rest = emailToMask.substring(emailToMask.indexOf("@"));
                if (name.length() > 3) {
                    name = name.substring(0, name.length() - 3) + "***";
                    emailToMask = name + rest;
                } else if (name.length() == 3) {
                    name = "***";
                    emailToMask = name + rest;

                } else if (name.length() == 2) {
                    name = "**";
                    emailToMask = name + rest;
                } else if (name.length() == 1) {
                    name = "*";
                    emailToMask = name + rest;
                }
            }

            return emailToMask;
        }

        /**
         * Only 11-character input is masked, keeping the first three and last four characters;
         * e.g. 12345678901 becomes 123****8901. Other lengths pass through unchanged, and null
         * becomes empty.
         */
        public static String maskPhone(String phoneToMask) {
            if (TextUtils.isEmpty(phoneToMask)) {
                phoneToMask = "";
            }
            if (phoneToMask.length() == 11) {
                phoneToMask = phoneToMask.substring(0, 3) + "****" + phoneToMask.substring(7);
            }

            return phoneToMask;
        }

        /**
         * Each of these user getters returns an empty string instead of null for a missing bean or
         * an empty field.
         */
        public static String getUserId(UserInfoBean userInfoBean) {
            if (userInfoBean == null) {
                return "";
            }
            String id = userInfoBean.getAui_id();
            if (TextUtils.isEmpty(id)) {
                id = "";
            }
            return id;
        }

        public static String getUserName(UserInfoBean userInfoBean) {
            if (userInfoBean == null) {
                return "";
            }
            String name = userInfoBean.getAui_name();
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            return name;
        }

        public static String getUserLoginId(UserInfoBean userInfoBean) {
            if (userInfoBean == null) {
                return "";
            }
            String loginId = userInfoBean.getAui_login_id();
            if (TextUtils.isEmpty(loginId)) {
                loginId = "";
            }
            return loginId;
        }

        public static String getUserEmail(UserInfoBean userInfoBean) {
            if (userInfoBean == null) {
                return "";
            }
            String userEmail = userInfoBean.getAui_email();
            if (TextUtils.isEmpty(userEmail)) {
                userEmail = "";
            }
            return userEmail;
        }
    }

    public static class HashUtils {
        /**
         * Hashes the string's bytes in the platform default charset with MD5 and returns the
         * 16-byte result as 32 hex characters; null input returns null.
         */
        public static String md5Hex(String target) {
            if (target == null) {
                return null;
            }

            final byte[] hashValues = digest(target.getBytes(), "MD5");
            return ConvertUtils.bytes2HexString(hashValues);
        }

        /**
         * Takes the first 15 hex characters of the MD5 and hashes those again, returning the
         * second hash; null gives an empty string rather than null.
         */
        public static String md5ShortOrEmpty(String target) {
            if (target == null) {
                return "";
            }

            String md5Hex, md5Temp;
            md5Hex = md5Hex(target);

            md5Temp = md5Hex.substring(0, 15);

            return md5Hex(md5Temp);
        }

        /**
         * Like md5ShortOrEmpty plus one more MD5 round over the second hash, three rounds in all;
         * callers must pass a non-null string, since the first hash is cut with substring.
         */
        public static String md5Short(String target) {
            String md5Hex, md5Temp, md5S3;
            md5Hex = md5Hex(target);

            md5Temp = md5Hex.substring(0, 15);

            md5S3 = md5Hex(md5Temp);

            return md5Hex(md5S3);
        }

        /**
         * Returns the digest of the whole buffer for the named algorithm, or null if the platform
         * lacks that algorithm.
         */
        public static byte[] digest(byte[] inputBuffer, String algorithm) {
            try {
                final MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                messageDigest.update(inputBuffer);
                return messageDigest.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static class EnvironmentConfig {

        /**
         * Read once from preferences when the class loads, defaulting to the formal environment;
         * toggleEnvironment changes it, and both base URL getters read it on each call.
         */
        public static Boolean formalEnvironment = SPStaticUtils.getBoolean("isAppFormal", true);

        /**
         * System property that, when set to an origin such as "http://127.0.0.1:8080", replaces
         * scheme, host and port of both base URLs (for runs and tests against a local server).
         */
        public static final String SERVER_PROPERTY = "unitesafecar.server";

        /**
         * Chooses the formal or test user-service base URL, then lets overrideOrigin swap its
         * origin.
         */
        public static String getAllUserBaseUrl() {
            if (isFormalEnvironment()) {
                return overrideOrigin("http://user-api.formal.example:30038/", SERVER_PROPERTY);
            } else {
                return overrideOrigin("http://user-api.test.example:30038/", SERVER_PROPERTY);
            }
        }

        public static String getApiBaseUrl() {

            if (isFormalEnvironment()) {
                return overrideOrigin("http://app-api.formal.example:30036/", SERVER_PROPERTY);
            } else {
                return overrideOrigin("http://app-api.test.example:30036/", SERVER_PROPERTY);
            }
        }

        /**
         * Replaces scheme://host[:port] of url by the value of the system property, if that is
         * set; the path stays.
         */
        public static String overrideOrigin(String url, String property) {
            // Keeps everything from the first slash after "://" as the path; with no "://" or no
            // later slash the path is empty. A trailing slash on the origin is dropped so that the
            // path's own leading slash is not doubled, e.g. an origin ending in / plus a path of /
            // yields the origin followed by a single /.
            String origin = System.getProperty(property);
            if (TextUtils.isEmpty(origin)) {
                return url;
            }
            int schemeEnd = url.indexOf("://");
            int pathStart = schemeEnd < 0 ? -1 : url.indexOf('/', schemeEnd + 3);
            String path = pathStart < 0 ? "" : url.substring(pathStart);
            if (origin.endsWith("/")) {
                origin = origin.substring(0, origin.length() - 1);
            }
            return origin + path;
        }

        /**
         * Flips the flag and stores it; the third argument true asks the preferences utility for a
         * synchronous commit, so the value is written before the switch dialog calls System.exit.
         */
        public static void toggleEnvironment() {
            formalEnvironment = !isFormalEnvironment();
            SPStaticUtils.put("isAppFormal", isFormalEnvironment(), true);
        }

        public static Boolean isFormalEnvironment() {
            return formalEnvironment;
        }

        /**
         * Arms the title view so that reaching the MultiClickListener threshold, given as 10,
         * opens a confirm dialog; the two branches differ only in the prompt text. Confirming
         * toggles and stores the environment, clears login data, resets the cached base info,
         * finishes every activity and ends the process, in that order.
         */
        public static void bindEnvironmentSwitch(TopBar topBar) {

            topBar.titleView.setOnClickListener(new MultiClickListener(10) {
                @Override
                public void onThresholdReached(View view) {

                    if (isFormalEnvironment()) {
                        final String test = StringUtils.getString(R.string.string_change_test);
                        final My1ButtonDialog dialog = new My1ButtonDialog(topBar.titleView.getContext());
                        dialog.show();
                        dialog.getTextViewContent().setText(test);
                        dialog.getTextViewOk().setText(com.minerix.common.R.string.string_confirm);
                        dialog.getTextViewOk().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toggleEnvironment();
                                AppDataStore.clearLoginData();
                                AppDataStore.setAppBaseInfo(new AppBaseInfoBean());
                                ActivityUtils.finishAllActivities();
                                System.exit(0);
                            }
                        });

                    } else {
                        final String formal = StringUtils.getString(R.string.string_change_formal);
                        final My1ButtonDialog dialog = new My1ButtonDialog(topBar.titleView.getContext());
                        dialog.show();
                        dialog.getTextViewContent().setText(formal);
                        dialog.getTextViewOk().setText(com.minerix.common.R.string.string_confirm);
                        dialog.getTextViewOk().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toggleEnvironment();
                                AppDataStore.clearLoginData();
                                AppDataStore.setAppBaseInfo(new AppBaseInfoBean());
                                ActivityUtils.finishAllActivities();
                                System.exit(0);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Binds one eye icon to one password field; passwordVisible is the only state and starts
     * hidden.
     */
    public static class PasswordToggle {

        public boolean passwordVisible = false;

        public PasswordToggle(ImageView toggleView, EditText editText, int type) {

            // Draws the initial hidden-state icon and hides the text before any click.
            updateToggleIcon(toggleView, editText, type);

            toggleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag through the static helpers, then redraws the icon and applies
                    // the new visibility to the field.
                    setPasswordVisible(PasswordToggle.this, !isPasswordVisible(PasswordToggle.this));
                    updateToggleIcon(toggleView, editText, type);
                }
            });
        }

        /**
         * Returns the value just set, so a caller can use it inline.
         */
        public static boolean setPasswordVisible(PasswordToggle passwordToggle, boolean visible) {
            passwordToggle.passwordVisible = visible;
            return visible;
        }

        public static boolean isPasswordVisible(PasswordToggle passwordToggle) {
            return passwordToggle.passwordVisible;
        }

        //1 使用灰色眼睛图标, 其他使用普通图标
        public void updateToggleIcon(ImageView toggleView, EditText editText, int style) {

            if (style == 1) {
                if (passwordVisible) {
                    toggleView.setBackgroundResource(R.mipmap.icon_openeyes_gray);
                } else {
                    toggleView.setBackgroundResource(R.mipmap.icon_closeeyes_gray);
                }
            } else {
                if (passwordVisible) {
                    toggleView.setBackgroundResource(R.mipmap.icon_yanjin);
                } else {
                    toggleView.setBackgroundResource(R.mipmap.icon_yanjin_bi);
                }
            }
            // Runs after the icon change on every call, so the icon and the field's text
            // visibility always change together.
            TextViewUtils.setPasswordVisible(passwordVisible, editText);
        }

    }

}
