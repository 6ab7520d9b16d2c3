/*
 * Gathers device identifiers, build facts and the installed app's version into one cached object,
 * which getDeviceInfo creates on its first call and returns unchanged on every later call. The
 * constructor fills the fields from the static helpers, the Build constants and a PackageManager
 * lookup. getDeviceIdHash hashes the telephony device id with MD5, or a random UUID kept in
 * Preferences when that id is empty. The id and MAC helpers return "" in place of null when a
 * value is missing or the lookup fails.
 */
package com.brilavel.yijia.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.common_lib.utils.StringUtils;
import com.brilavel.common_lib.utils.Utils;
import com.brilavel.yijia.utils.Preferences;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceInfo {
    /** 设备id */
    public String deviceId = "";
    /** 设备mac */
    public String mac = "";
    /** 浏览器版本 */
    public int browserVersion;
    /** 浏览器版本名 */
    public String browserVersionName = "";
    /** Android ID */
    public String androidId = "";
    /** SDK版本 */
    public int sdk;
    /** 系统版本名 */
    public String version_release = "";
    /** 硬件 */
    public String device = "";
    /** 厂商 */
    public String manufacturer = "";
    /** 型号 */
    public String model = "";
    public int flag;
    /** 应用版本名 */
    public String version;



    /**
     * Single cached instance, null until getDeviceInfo first builds it.
     */
    private static DeviceInfo mDeviceInfo = null;

    /**
     * Ids come first, then the Build constants, then two package lookups. A failed lookup leaves
     * browserVersion at 0, browserVersionName at "" and version at null.
     */
    private DeviceInfo(Context context) {
        deviceId = getDeviceId();
        mac = getLocalMacAddress();
        androidId = getAndroidId(context);
        model = android.os.Build.MODEL;
        sdk = android.os.Build.VERSION.SDK_INT;
        version_release = android.os.Build.VERSION.RELEASE;
        device = android.os.Build.DEVICE;
        manufacturer = android.os.Build.MANUFACTURER;

        try {
            // The package name comes from AppContext rather than from the context argument, and
            // only that argument's PackageManager is used.
            PackageInfo pi = context.getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), 0);
            browserVersion = pi.versionCode;
            browserVersionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // A second, separate lookup fills version with the same versionName, so a failure here
            // is caught on its own without undoing browserVersion.
            PackageInfo pi = context.getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazy creation: only the first caller's context is used, and later contexts are ignored
     * because the cached instance is returned as is.
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        if (mDeviceInfo == null) {
            mDeviceInfo = new DeviceInfo(context);
        }
        return mDeviceInfo;
    }

    private static String getAndroidId(Context context) {
        // The lookup goes through Settings.System with the Settings.Secure.ANDROID_ID key, and a
        // null or empty answer is turned into "".
        String str = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        return str;
    }

    /**
     * 获取设备唯一标识
     *
     * @return String
     */
    public static String getDeviceId() {
        String deviceId = null;
        // Uses AppContext, so no Context has to be passed in.
        TelephonyManager telephonemanage = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getDeviceId throws SecurityException when the phone-state permission is missing;
            // that is caught, deviceId stays null, and the check below turns it into "".
            deviceId = telephonemanage.getDeviceId();
            Log.d("DeviceInfo", "getDeviceId: deviceID = " + deviceId);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "";
        }
        return deviceId;
    }

    /**
     * Gives an MD5 hex string of the device id. If that id is empty, a random UUID is used
     * instead. Callers must treat "" as "no id", because a listed digest or a missing MD5
     * algorithm also ends in "".
     */
    public static String getDeviceIdHash() {
        String deviceId = getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            // The generated UUID is saved in Preferences, so later calls and later runs hash the
            // same value and keep giving the same result.
            String randomUUID = Preferences.getInstance().getRandomUUID();
            Log.d("DeviceInfo", "getDeviceIdHash: randomUUID = " + randomUUID);
            if (TextUtils.isEmpty(randomUUID)) {
                randomUUID = UUID.randomUUID().toString();
                Preferences.getInstance().saveRandomUUID(randomUUID);
            }
            deviceId = randomUUID;
        }
        String result = "";
        if (!TextUtils.isEmpty(deviceId)) {
            try {
                MessageDigest mDigest = MessageDigest.getInstance("MD5");
                mDigest.update(deviceId.getBytes());
                // The 16-byte MD5 digest becomes a hex string of 32 characters.
                result = Utils.bytesToHexString(mDigest.digest());
                // The hash is compared with a fixed list of five digests, and a match returns ""
                // instead of the hash.
                String[] whiteMdns = new String[]{"cfcd208495d565ef66e7dff9f98764da","789b9efbdfcb6466d7e108cbd503db5d","e97b0fdea398fc3ae071e65f4992dbb9","5284047f4ffb4e04824a2fd1d1f0cd62","57d286ceeedc4b2845f1c8d7ebe36519"};
                for (String mnd:whiteMdns){
                    if (StringUtils.equals(result,mnd)){
                        return "";
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, result stays "".
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取mac地址
     */
    public static String getLocalMacAddress() {
        // Any exception, including a null WifiManager or WifiInfo, falls through to the final
        // return "".
        try {
            // On API 23 and above, the wlan0 interface's hardware address is read directly. A
            // missing interface or an empty address falls through to the WifiManager path.
            if (Build.VERSION.SDK_INT >= 23) {
                NetworkInterface intf = NetworkInterface.getByName("wlan0");
                if (intf != null) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac != null && mac.length > 0) {
                        StringBuilder buf = new StringBuilder();
                        for (byte aMac : mac) {
                            // Each byte is written as two hex digits and a colon, so the bytes
                            // 0x0A and 0xFF give "0a:ff:", and the trailing colon is removed below
                            // to leave "0a:ff".
                            buf.append(String.format("%02x:", aMac));
                        }
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }
                        String result = buf.toString();
                        return result;
                    }
                }
            }
            // This fallback runs below API 23, or when wlan0 gave nothing, and returns the MAC
            // that WifiInfo reports whenever it is not null.
            WifiManager wifi = (WifiManager) AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String mac = info.getMacAddress();
            if (mac != null) {
                return mac;
            }
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    public String toString() {
        // Prints every field, including flag, which this class only reads here.
        return "DeviceInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", mac='" + mac + '\'' +
                ", browserVersion=" + browserVersion +
                ", browserVersionName='" + browserVersionName + '\'' +
                ", androidId='" + androidId + '\'' +
                ", sdk=" + sdk +
                ", version_release='" + version_release + '\'' +
                ", device='" + device + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", flag=" + flag +
                ", version='" + version + '\'' +
                '}';
    }
}
