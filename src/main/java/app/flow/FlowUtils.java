/*
 * Small static helpers for locale, dates, device identity, the app version code and lower-case hex
 * MD5 digests. The FCM token, device UUID and saved UUID all go through the same private
 * "flow_configs" preferences file, so getDeviceUuid and saveUuid read and write one shared key.
 */
package app.flow;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public abstract class FlowUtils {

    /**
     * Filled from the default locale on first use and then kept, so a later locale change is not
     * seen; while the locale's country is empty it is recomputed on every call.
     */
    public static String cachedCountry = "";

    public static String getCountry2(){
        if(TextUtils.isEmpty(cachedCountry))
            cachedCountry = Locale.getDefault().getCountry();
        if(cachedCountry==null)
            cachedCountry = "";
        return cachedCountry;
    }
    /**
     * Only Taiwan gets a language-country tag, for example "zh-TW"; every other locale yields the
     * bare language, for example "en".
     */
    public static String getLocaleTag(){
        Locale l = Locale.getDefault();
        String country = l.getCountry();
        if(country.equals("TW")){
            return l.getLanguage()+"-"+country;
        }else {
            return l.getLanguage();
        }
    }
    public static String today(){
        return formatDate("yyyy-MM-dd");
    }
    public static String formatDate(String pattern){
        // A new formatter is built on each call, so no SimpleDateFormat instance is ever shared
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(new Date());
    }

    public static void saveFcmToken(Context context, String fcmToken){
        SharedPreferences prefs = context.getSharedPreferences("flow_configs", Context.MODE_PRIVATE);
        prefs.edit().putString("flow_fcm_token", fcmToken).apply();
    }


    /**
     * Lookup order is the stored value, then ANDROID_ID, then a random UUID; whichever is found
     * first is saved, so later calls return the same string.
     */
    public static String getDeviceUuid(Context context){
        SharedPreferences prefs = context.getSharedPreferences("flow_configs", Context.MODE_PRIVATE);
        String uuid = prefs.getString("flow_uuid","");
        if(TextUtils.isEmpty(uuid)){
            uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
            }
            saveUuid(context, uuid);
        }
        return uuid;
    }
    public static void saveUuid(Context context, String uuid){
        SharedPreferences prefs = context.getSharedPreferences("flow_configs", Context.MODE_PRIVATE);
        prefs.edit().putString("flow_uuid", uuid).apply();
    }
    /**
     * Any failure is printed and yields 0, so callers cannot tell an error from a real version
     * code of 0.
     */
    public static int getVersionCode(Context context) {
        int version = 0;
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }


    public static String md5(String message) {
        // Null or empty input gives "" rather than a digest of the empty string.
        return !TextUtils.isEmpty(message) ? md5_flow(message, "") : "";
    }
    public static String md5_flow(String raw, String sign) {
        if (TextUtils.isEmpty(raw)) {
            return "";
        } else {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                // The sign is appended directly to the raw text before hashing, and getBytes uses
                // the platform default charset.
                byte[] digestBytes = md5.digest((raw + sign).getBytes());
                String digestResult = "";
                byte[] bytes = digestBytes;
                int length = digestBytes.length;
                for(int index = 0; index < length; ++index) {
                    byte digestByte = bytes[index];
                    // Masking with 255 turns a negative byte into 0 to 255, for example -128
                    // becomes 128 and prints as "80" rather than "ffffff80".
                    String singleDigest = Integer.toHexString(digestByte & 255);
                    if (singleDigest.length() == 1) {
                        // Single hex digits are left-padded so every byte takes two characters,
                        // for example 0x0f becomes "0f", giving 32 characters in all.
                        singleDigest = "0" + singleDigest;
                    }
                    digestResult = digestResult + singleDigest;
                }
                return digestResult;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
