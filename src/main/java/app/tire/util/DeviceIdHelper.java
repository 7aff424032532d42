/*
 * Produces a stable per-device identifier and keeps copies in several stores so it can be found
 * again later. A stored id is looked up first in private shared preferences, then in a system
 * settings entry, then in a dot-named file on external storage; a hit found outside preferences is
 * copied into them. When nothing usable is stored, a reactive chain tries the IMEI, the serial
 * system property, the Android ID, the Widevine device id and finally a locally generated GUID,
 * records which source supplied the value, and hashes it with the build manufacturer, brand and
 * model into upper-case MD5 hex. That hash is cached in a static field and written to preferences,
 * system settings and the external file.
 */
package app.tire.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class DeviceIdHelper {
    /**
     * Upper-case alphabet used by bytesToHex, so every hashed id is upper-case hex.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Process-wide cache, set by getUniqueIdSingle when a stored id is found and by
     * persistUniqueIdEverywhere when a new one is saved; once it is non-empty, getUniqueIdSingle
     * returns it without reading any store.
     */
    public static String uniqueIdCache;

    /**
     * Reads existing stores only and never generates an id, so it can return null or an empty
     * string.
     */
    public static String getStoredUniqueId(final Context context) {
        return resolveUniqueId(context);
    }

    /**
     * Returns null on Android 10 and above, without READ_PHONE_STATE, or when reading throws.
     */
    public static String getImei(final Context context) {
        return getImeiIfAllowed(context);
    }

    public static String getGuid(final Context context) {
        return getOrCreateGuid(context);
    }

    public static String getSsaid(final Context context) {
        return getAndroidId(context);
    }

    /**
     * Never returns null: a null setting, the shared value or any exception all become an empty
     * string.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidID = "";
        try {
            androidID = android.provider.Settings.Secure.getString(
                    context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);

            // Value shared by many devices, so it does not identify one
            if ("9774d56d682e549c".equals(androidID)) {
                androidID = "";
            }

            if (androidID == null) {
                androidID = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            androidID = "";
        }
        return androidID;
    }

    /**
     * commit() writes synchronously, so the recorded source is on disk before the chain moves to
     * its next step.
     */
    public static void saveUniqueIdMethod(final Context context, final String methodName) {
        getUniqueIdPrefs(context).edit().putString("UniqueIdMethod", methodName).commit();
        Log.i("UniqueIdMethod", "UniqueIdMethod = " + methodName);
    }

    /**
     * The lock only covers the cache check, the storage read and building the Observable; the
     * source lookups run later, on io threads after subscription, outside the lock.
     */
    public static synchronized Observable<String> getUniqueIdSingle(final Context context) {
        if (!TextUtils.isEmpty(uniqueIdCache)) {
            return Observable.just(uniqueIdCache);
        }

        final Context appContext = context.getApplicationContext();

        String uniqueId = getStoredUniqueId(context);
        uniqueId = uniqueId != null ? uniqueId : "";

        // Stored ids starting with sys_ or ran_ in any case are treated as absent, so "SYS_abc" is
        // discarded and a new id is derived.
        if (uniqueId.matches("(?i)^(sys|ran)_.*?$")) {
            uniqueId = "";
        }

        if (!TextUtils.isEmpty(uniqueId)) {
            uniqueIdCache = uniqueId;
            return Observable.just(uniqueId);
        }

        // Try each source in turn until one yields a valid id, then hash it with the device info
        return Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public String apply(String uniqueIdStr) {
                        String unId = uniqueIdStr;
                        // First source, IMEI; an invalid value is turned into an empty string so
                        // the later validity checks fail on it cleanly.
                        if (TextUtils.isEmpty(unId)) {
                            unId = getImei(appContext);
                            if (isValidUniqueId(unId)) {
                                setUniqueIdMethod(appContext, "IMEI");
                            } else {
                                unId = "";
                            }
                        }
                        return unId;
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String uniqueIdStr) {
                        String unId = uniqueIdStr;
                        // Each later step runs only if the value passed in is still invalid; here
                        // an invalid serial is passed on unchanged and the next step checks it
                        // again.
                        if (!isValidUniqueId(unId)) {
                            unId = getSysSerialno();
                            if (isValidUniqueId(unId)) {
                                setUniqueIdMethod(appContext, "SysSerialno");
                            }
                        }
                        return unId;
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String uniqueIdStr) {
                        String unId = uniqueIdStr;
                        if (!isValidUniqueId(unId)) {
                            unId = getSsaid(appContext);
                            if (isValidUniqueId(unId)) {
                                setUniqueIdMethod(appContext, "SSAID");
                            }
                        }
                        return unId;
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String uniqueIdStr) {
                        String unId = uniqueIdStr;
                        // This step tests only for emptiness, so a non-empty value from earlier
                        // steps skips the Widevine lookup even when it failed validation; the GUID
                        // step then validates again.
                        if (TextUtils.isEmpty(unId)) {
                            unId = getWidevineId();
                            if (isValidUniqueId(unId)) {
                                setUniqueIdMethod(appContext, "WidevineID");
                            }
                        }
                        return unId;
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String uniqueIdStr) {
                        String unId = uniqueIdStr;
                        // The GUID fallback always yields a non-empty value because
                        // getOrCreateGuid generates one when none is stored, so the hash input is
                        // never just the build fields.
                        if (!isValidUniqueId(unId)) {
                            unId = getGuid(appContext);
                            setUniqueIdMethod(appContext, "GUID");
                        }
                        String manufacturer = Build.MANUFACTURER;
                        String brand = Build.BRAND;
                        String model = Build.MODEL;
                        // Example: manufacturer "Acme", brand "acme", model "X1" and id "abc" give
                        // MD5 of "AcmeacmeX1abc", printed as 32 upper-case hex characters;
                        // getBytes uses the platform default charset.
                        return toHex(md5Bytes((manufacturer + brand + model + unId).getBytes()));
                    }
                })
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String uniqueIdStr) {
                        // Saves only when the new hash differs from the stored id; reading the
                        // stored id here may itself copy a settings or file value into
                        // preferences.
                        if (!TextUtils.isEmpty(uniqueIdStr) && !TextUtils.equals(getStoredUniqueId(appContext), uniqueIdStr)) {
                            saveUniqueId(appContext, uniqueIdStr);
                        }
                    }
                });
    }

    public static String getOrCreateGuid(final Context context) {
        // The GUID lives under its own key in the same preferences file, so it stays the same
        // across calls until app data is cleared.
        String guid = getUniqueIdPrefs(context.getApplicationContext()).getString("Guid", "");
        if (!TextUtils.isEmpty(guid)) {
            return guid;
        }
        // Two random UUID strings joined together, 36 characters each, 72 in all.
        guid = UUID.randomUUID().toString() + UUID.randomUUID().toString();
        getUniqueIdPrefs(context.getApplicationContext()).edit().putString("Guid", guid).commit();
        return guid;
    }

    @RequiresPermission("android.permission.READ_PHONE_STATE")
    public static String getImeiIfAllowed(final Context context) {
        try {
            // From Android 10 (API 29) on, returns null without querying the telephony service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return null;
            }

            return readImei(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    public static String readImei(final Context context) {
        // Checked again here so the method returns null rather than throwing when the permission
        // was never granted.
        if (!hasPermissions(context, new String[]{"android.permission.READ_PHONE_STATE"})) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imeiOne = "";
        String imeiTwo = "";

        // API 26 and up reads slots 0 and 1 through getImei(int); a missing slot comes back null
        // or empty and pickLowerValue ignores it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imeiOne = telephonyManager.getImei(0);
            imeiTwo = telephonyManager.getImei(1);
            return pickLowerValue(imeiOne, imeiTwo);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21 to 25 first tries the ril.gsm.imei property, which may hold two
            // comma-separated values.
            String imeiString = getSystemPropertyOrEmpty("ril.gsm.imei");

            if (!TextUtils.isEmpty(imeiString)) {
                String[] imeiArray = imeiString.split(",");
                if (imeiArray.length == 2) {
                    // Example: "222,111" splits into two parts and "111" is returned; a single
                    // value, or more than two parts, returns only the first part.
                    return pickLowerValue(imeiArray[0], imeiArray[1]);
                }
                return imeiArray[0];
            }

            imeiOne = telephonyManager.getDeviceId();

            // Values shorter than 15 characters, the IMEI length, are dropped; a null is kept, and
            // pickLowerValue treats it as empty.
            if (imeiOne != null && imeiOne.length() < 15) {
                imeiOne = "";
            }

            // Second slot is only reachable through the hidden getDeviceId(int)
            try {
                Class<?> clazz = telephonyManager.getClass();
                Method getDeviceIdMethod = clazz.getMethod("getDeviceId", int.class);
                imeiTwo = (String) getDeviceIdMethod.invoke(telephonyManager, 1);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                imeiTwo = "";
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                imeiTwo = "";
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                imeiTwo = "";
            }

            if (imeiTwo != null && imeiTwo.length() < 15) {
                imeiTwo = "";
            }

            return pickLowerValue(imeiOne, imeiTwo);
        } else {
            // Below API 21 a single device id is used, and only when it has at least 15
            // characters; otherwise null.
            imeiOne = telephonyManager.getDeviceId();
            if (imeiOne != null && imeiOne.length() >= 15) {
                return imeiOne;
            }
            return null;
        }
    }

    public static SharedPreferences getUniqueIdPrefs(final Context context) {
        // Holds the keys UniqueIdMethod, Guid and devUniqueId in one private preferences file.
        return context.getSharedPreferences("UniqueIdSp", Context.MODE_PRIVATE);
    }

    public static boolean isValidUniqueId(final String uniqueId) {
        return checkValidId(uniqueId);
    }

    public static String toHex(final byte[] data) {
        return bytesToHex(data);
    }

    public static byte[] md5Bytes(final byte[] data) {
        return md5Digest(data);
    }

    public static String getSysSerialno() {
        return readSysSerialno();
    }

    public static String getWidevineId() {
        return readWidevineDeviceId();
    }

    public static void setUniqueIdMethod(final Context context, final String methodName) {
        saveUniqueIdMethod(context, methodName);
    }

    public static boolean saveUniqueId(final Context context, final String uniqueId) {
        return persistUniqueIdEverywhere(context, uniqueId);
    }

    /**
     * Calls the hidden SystemProperties.get(String) by reflection, forcing access; the method is
     * static, so the receiver passed to invoke is ignored, and any failure leaves the empty
     * string.
     */
    public static String getSystemProperty(final String propName) {
        String value = "";
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getDeclaredMethod("get", new Class[]{String.class});
            getMethod.setAccessible(true);
            value = (String) getMethod.invoke(clazz, new Object[]{propName});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @SuppressLint("MissingPermission")
    public static String getUniqueIdBlocking(final Context context) {
        String uniqueId = "";
        try {
            // Blocks the calling thread for up to three seconds; a timeout or an error in the
            // chain both give an empty string.
            uniqueId = (String) getUniqueIdSingle(context).timeout(3L, TimeUnit.SECONDS).onErrorReturnItem("").blockingFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uniqueId;
    }

    /**
     * Returns null when the directory or file is missing or the file is empty; otherwise decodes
     * the bytes with the platform default charset.
     */
    public static String readIdFromFile(final Context context, final String externalFileDir) {
        if (TextUtils.isEmpty(externalFileDir)) {
            return null;
        }
        final File dir = new File(externalFileDir);
        if (!dir.exists()) {
            return null;
        }

        String id = null;
        final File file = new File(dir, getOaidFileName(context));
        if (!file.exists()) {
            return null;
        } else {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[128];
            int len;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                // Reads in 128-byte chunks; if a read fails partway, the bytes gathered before the
                // failure are still returned when there are any.
                while ((len = fileInputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (byteArrayOutputStream.size() <= 0) {
                return null;
            }
            id = new String(byteArrayOutputStream.toByteArray());
        }
        return id;
    }

    public static String getOaidFileName(final Context context) {
        // The name is fixed and the context is not used, so every caller shares one file per
        // directory.
        return ".AndroidOaid";
    }

    public static boolean hasPermissions(final Context context, final String... permissions) {
        // A null or empty list counts as not granted.
        if (permissions == null || permissions.length <= 0) {
            return false;
        }
        // Before API 23 permissions are granted at install, so this returns true without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Every listed permission must be granted; the first denied one returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public static boolean writeIdToFile(final Context context, final String id, final String externalFileDir) {
        if (TextUtils.isEmpty(externalFileDir)) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            final File dir = new File(externalFileDir);
            // Creates missing parent directories; the result is not checked, and a failure
            // surfaces as an IOException when the file is opened.
            dir.mkdirs();
            final File file = new File(dir, getOaidFileName(context));
            // Deletes any previous file before writing, so the file holds only the new id.
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(id.getBytes());
            fileOutputStream.flush();
            // True only when the whole id was written and flushed; an IOException gives false.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Unlike getSystemProperty, uses the public two-argument get with an empty default and ignores
     * every failure without logging.
     */
    public static String getSystemPropertyOrEmpty(final String propName) {
        String value = "";
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", new Class[]{String.class, String.class});
            value = (String) getMethod.invoke(clazz, propName, "");
        } catch (Exception e) {
        }
        return value;
    }

    public static synchronized boolean persistUniqueIdEverywhere(
            final Context context, final String uniqueId) {
        // Order matters: cache and preferences are set first, so a failure in the settings or file
        // writes below leaves them in place.
        uniqueIdCache = uniqueId;
        saveDevUniqueId(context, uniqueId);
        try {
            saveToSystemSettings(context, uniqueId);
            if (hasPermissions(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                writeIdToFile(context, uniqueId, Environment.getExternalStorageDirectory().getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true whatever happened to the settings and file writes.
        return true;
    }

    public static void saveDevUniqueId(final Context context, final String uniqueId) {
        final SharedPreferences.Editor editor = getUniqueIdPrefs(context).edit();
        editor.putString("devUniqueId", uniqueId);
        // commit() writes synchronously so a following resolveUniqueId in the same process reads
        // the new value.
        editor.commit();
    }

    public static String readSysSerialno() {
        try {
            // Reads the ro.serialno property; getSystemProperty already turns failures into an
            // empty string.
            return getSystemProperty("ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Rejects empty strings, "unknown" and "no" in any case, and strings of only zeros such as
     * "000000"; "0a0" passes.
     */
    public static boolean checkValidId(final String devId) {
        if (TextUtils.isEmpty(devId)) {
            return false;
        }
        if ("unknown".equalsIgnoreCase(devId)) {
            return false;
        }
        if ("no".equalsIgnoreCase(devId)) {
            return false;
        }
        final String regexVal = "^0+$";
        if (devId.matches(regexVal)) {
            return false;
        }
        return true;
    }

    /**
     * Null or empty input gives an empty string.
     */
    public static String bytesToHex(final byte[] data) {
        if (data == null) {
            return "";
        }
        final char[] alphabet = HEX_DIGITS;
        final int size = data.length;
        if (size <= 0) {
            return "";
        }
        char[] str = new char[size * 2];
        int index = 0;

        for (int i = 0; i < size; i++) {
            byte byte0 = data[i];
            // High nibble first; the mask removes sign extension, so byte 0xFF (-1) shifted right
            // is -1, masked to 15, giving "FF".
            str[index++] = alphabet[byte0 >> 4 & 0xf];
            str[index++] = alphabet[byte0 & 0xf];
        }
        return new String(str);
    }

    public static byte[] md5Digest(final byte[] data) {
        return digestWithAlgorithm(data, "MD5");
    }

    public static void saveToSystemSettings(final Context context, final String string) {
        if (context == null) {
            return;
        }
        // On API 23 and up the write happens only when the app holds the write-settings grant;
        // otherwise it is skipped silently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(context)) {
                try {
                    Settings.System.putString(context.getContentResolver(), "GUID_uuid", string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                Settings.System.putString(context.getContentResolver(), "GUID_uuid", string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null context gives null, an exception gives an empty string, and an absent setting gives
     * whatever getString returns for a missing key.
     */
    public static String getSettingsGuid(final Context context) {
        if (context == null) {
            return null;
        }
        try {
            return Settings.System.getString(context.getContentResolver(), "GUID_uuid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns lower-case hex, unlike bytesToHex, or an empty string when the property is missing
     * or anything fails.
     */
    public static String readWidevineDeviceId() {
        MediaDrm widevineMediaDrm = null;
        try {
            // Widevine DRM scheme UUID
            final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
            widevineMediaDrm = new MediaDrm(WIDEVINE_UUID);
            final byte[] widevineId = widevineMediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            if (widevineId == null || widevineId.length <= 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte bit : widevineId) {
                // For a Byte argument, %02x prints the unsigned value, so -1 becomes "ff".
                sb.append(String.format("%02x", bit));
            }
            return sb.toString();
        } catch (final Exception e) {
            e.printStackTrace();
        } catch (final Error e) {
            e.printStackTrace();
        } finally {
            if (widevineMediaDrm != null) {
                // The MediaDrm session is released in every case once it was created.
                widevineMediaDrm.release();
            }
        }
        return "";
    }

    public static byte[] digestWithAlgorithm(final byte[] data, final String algorithm) {
        // Null or empty input gives null, as does an algorithm the platform does not provide.
        if (data == null || data.length <= 0) {
            return null;
        }
        byte[] str = null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(data);
            str = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String resolveUniqueId(final Context context) {
        // Lookup order: preferences, then system settings, then the external file; the later
        // stores are read only while nothing has been found.
        String deviceId = getUniqueIdPrefs(context).getString("devUniqueId", null);
        boolean fromPrefs = !TextUtils.isEmpty(deviceId);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getSettingsGuid(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            // The file is read only when READ_EXTERNAL_STORAGE is granted.
            if (hasPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                deviceId = readIdFromFile(context, Environment.getExternalStorageDirectory().getPath());
            }
        }
        if (!TextUtils.isEmpty(deviceId)) {
            Log.i("UniqueIdMethod", "UniqueIdMethod = " + getUniqueIdPrefs(context).getString("UniqueIdMethod", "unknown"));
            // Only ids recovered from system settings or the external file are copied into
            // prefs here. An id read from prefs is not written back.
            if (!fromPrefs) {
                saveDevUniqueId(context, deviceId);
            }
        }
        return deviceId;
    }

    // Returns whichever non-empty id sorts first, or "" if both are empty
    public static String pickLowerValue(final String idA, final String idB) {
        final boolean aAvailable = !TextUtils.isEmpty(idA);
        final boolean bAvailable = !TextUtils.isEmpty(idB);
        if (!aAvailable && !bAvailable) {
            return "";
        }
        if (aAvailable && bAvailable) {
            // Plain string comparison: "352" against "358" picks "352"; equal values return idA.
            return idA.compareTo(idB) <= 0 ? idA : idB;
        }
        if (aAvailable) {
            return idA;
        }
        return idB;
    }
}
