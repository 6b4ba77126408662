/*
 * Gathers device attributes and packs them into one JSON string for DeviceIdFetcher. The
 * attributes are the storage path, network hardware addresses, IMEI, a DRM property, serial
 * number, screen size and a secure setting. Most readers turn failures into placeholder strings
 * (emptyValue, errorValue or a fallback) or null rather than throwing, so buildPayload can keep
 * going. buildPayload first runs a few values through a native command into an inner string, then
 * embeds that string and an insertion-ordered map of values in the outer JSON. getScreenSize
 * requires AppContextHolder.appContext to be set beforehand.
 */
package device.identity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.momosec.mmuid.android.Native;

import app.common.util.AppUtils;
import app.error.HexUtils;
import app.error.SimInfo;
import app.error.ThrowableHandler;

import app.lib.base.text.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Placeholders returned by the readers: emptyValue when a source is absent and errorValue when
     * reading failed. The other two are the results used when reading the serial or the DRM
     * property fails.
     */
    public static String emptyValue = StringDecoder.decode(new byte[]{});
    public static String serialFallback = StringDecoder.decode(new byte[]{});
    public static String errorValue = StringDecoder.decode(new byte[]{});
    public static String drmFallback = StringDecoder.decode(new byte[]{});
    public static boolean isPlaceholder(String value) {
        // Throws NullPointerException on null input.
        return value.equals(emptyValue) || value.equals(errorValue);
    }

    public static String readFileLine() {
        // Returns the trimmed first line of one decoded path. A missing file gives emptyValue, and
        // any exception gives errorValue, including a file with no lines, where readLine returns
        // null.
        String filePath = StringDecoder.decode(new byte[]{});
        String result = "";
        try {
            File file = new File(filePath);
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                InputStreamReader isr = new InputStreamReader(fis);
                BufferedReader br = new BufferedReader(isr);
                String line = br.readLine();
                result = line.trim();
            } else {
                return emptyValue;
            }
        } catch (Exception e) {
            return errorValue;
        }
        return result;

    }

    // Reads a value from Settings.Secure
    public static String getSecureSetting(Context context) {
        // Reads one secure setting by a decoded key; the result may be null, and a null put into
        // the Android JSONObject in buildPayload leaves that key out.
        return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}));
    }

    /**
     * 获取设备的DRM ID
     */
    public static String getDrmId() {
        StringBuilder drmId = new StringBuilder();
        try {
            // Fixed scheme UUID; an exception while building the MediaDrm or reading the property
            // gives drmFallback instead of a hex string.
            UUID widevineUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm widevineDrm = new MediaDrm(widevineUuid);
            byte[] drmIdArray = widevineDrm.getPropertyByteArray(StringDecoder.decode(new byte[]{}));
            String drmStr = "";
            // A null property leaves the result empty, not a placeholder.
            if (drmIdArray != null) {
                drmStr = HexUtils.toHex(drmIdArray);
                drmId.append(drmStr);
            }
            widevineDrm.release();
        } catch (Exception e) {
            drmId.append(drmFallback);
        }
        return drmId.toString();
    }

    @SuppressLint({"MissingPermission"})
    public static String getImei(Context context) {
        // Null on API 29 and above, when SimInfo reports no permission, or when the lookup throws;
        // buildPayload maps null or empty to emptyValue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null;
        String imei = null;
        try {
            if (SimInfo.hasPermission) {
                imei = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}))).getDeviceId();
            }
        } catch (Exception e) {
            ThrowableHandler.logException(e);
        }
        return imei;
    }

    public static String getMacAddress(Context context) {
        // First source: the hardware address of the interface with one decoded name. Interfaces
        // without an address are skipped, and others are formatted but dropped until the name
        // matches; if none matches, the value stays emptyValue.
        String namedInterfaceMac = emptyValue;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface nif = interfaces.nextElement();
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    continue;
                }
                StringBuilder macText = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte is formatted with a decoded pattern, and after the loop the last
                    // character of the joined text is removed.
                    macText.append(String.format(StringDecoder.decode(new byte[]{}), b));
                }

                if (macText.length() > 0) {
                    macText.deleteCharAt(macText.length() - 1);
                }
                if (nif.getName().equals(StringDecoder.decode(new byte[]{}))) {
                    namedInterfaceMac = macText.toString();
                    break;
                }
            }

            // Two decoded values count as no address and become emptyValue.
            if (namedInterfaceMac.equals(StringDecoder.decode(new byte[]{})) || namedInterfaceMac.equals(StringDecoder.decode(new byte[]{}))) {
                namedInterfaceMac = emptyValue;
            }

        } catch (Exception e) {
            namedInterfaceMac = errorValue;
        }

        String skippedHostPart = StringDecoder.decode(new byte[]{});
        // Second source: the interface that owns the first non-loopback address whose text does
        // not contain skippedHostPart.
        String ipInterfaceMac = emptyValue;
        InetAddress ipAddress = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

            outer:
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    ipAddress = inetAddresses.nextElement();
                    if (!ipAddress.isLoopbackAddress() && ipAddress.getHostAddress().indexOf(skippedHostPart) == -1) {
                        // The labeled break leaves both loops with ipAddress set; otherwise it is
                        // reset, so a search that finds nothing leaves it null. Errors during the
                        // search are ignored.
                        break outer;
                    } else {
                        ipAddress = null;
                    }
                }
            }
        } catch (Exception eX) {
        }
        try {
            // A null address throws NullPointerException here, as does a null interface or
            // hardware address; each case gives errorValue.
            NetworkInterface network = NetworkInterface.getByInetAddress(ipAddress);
            byte[] mac = network.getHardwareAddress();
            StringBuffer sb = new StringBuffer();
            int m = 0;
            // Builds two lowercase hex digits per byte joined by colons, then uppercases the text;
            // m counts colons, so fewer than two bytes gives emptyValue. For example, {0x0a,
            // (byte) 0xff}: 0x0a & 0xff = 10 gives 0a, 0xff & 0xff = 255 gives ff, m = 1, result
            // 0A:FF.
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                    m++;
                }
                int temp = mac[i] & 0xff;
                String hex = Integer.toHexString(temp);
                if (hex.length() == 1) {
                    sb.append("0" + hex);
                } else {
                    sb.append(hex);
                }
            }
            if (m != 0) {
                ipInterfaceMac = sb.toString().toUpperCase();
            } else {
                ipInterfaceMac = emptyValue;
            }
        } catch (Exception e) {
            ipInterfaceMac = errorValue;
        }
        // When both sources are emptyValue, or both are errorValue, the file line decides; a file
        // error in the second case is reported as emptyValue.
        if (namedInterfaceMac.equals(emptyValue) && ipInterfaceMac.equals(emptyValue)) {
            String fileMac = readFileLine();
            if (fileMac.equals(emptyValue)) {
                return emptyValue;
            }
            return fileMac;
        }
        if (namedInterfaceMac.equals(errorValue) && ipInterfaceMac.equals(errorValue)) {
            String fileMac = readFileLine();
            if (fileMac.equals(errorValue)) {
                return emptyValue;
            }
            return fileMac;
        }
        // On API 24 and above, the named value is returned only when it is real and the
        // address-derived value is a placeholder. Every other case returns the address-derived
        // value, placeholder or not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if ((isPlaceholder(namedInterfaceMac)) || (isPlaceholder(ipInterfaceMac)) || namedInterfaceMac.equals(ipInterfaceMac)) {
                if (!(isPlaceholder(namedInterfaceMac)) && (isPlaceholder(ipInterfaceMac))) {
                    return namedInterfaceMac;
                } else {
                    return ipInterfaceMac;
                }
            }
            return ipInterfaceMac;
        } else if ((isPlaceholder(namedInterfaceMac)) || (isPlaceholder(ipInterfaceMac)) || !(AppUtils.isNetworkConnected(context)) || !(1 == AppUtils.getNetworkType(context)) || namedInterfaceMac.equals(ipInterfaceMac)) {
            // Below API 24, the address-derived value is returned directly only when both values
            // are real and differ on a connected network of type 1. Otherwise the named value is
            // returned, except that a placeholder named value with a real address-derived value on
            // a connected type 1 network gives the address-derived one.
            if (!(isPlaceholder(namedInterfaceMac)) && (isPlaceholder(ipInterfaceMac))) {
                return namedInterfaceMac;
            } else {
                if ((isPlaceholder(namedInterfaceMac)) && !(isPlaceholder(ipInterfaceMac)) && (AppUtils.isNetworkConnected(context)) && (1 == AppUtils.getNetworkType(context))) {
                    return ipInterfaceMac;
                } else {
                    return namedInterfaceMac;
                }
            }
        } else {
            return ipInterfaceMac;
        }
    }

    public static String buildPayload(Context context, String randomToken) {
        // Works in two stages. Values first go into an inner JSON and an insertion-ordered map,
        // then are copied with more fields into the outer JSON, whose string is returned.
        JSONObject rString = new JSONObject();
        StringBuilder ntPayload = new StringBuilder();
        LinkedHashMap nOut = new LinkedHashMap();
        try {
            JSONObject nIn = new JSONObject();
            nIn.put(StringDecoder.decode(new byte[]{}), getExternalStoragePath());
            nIn.put(StringDecoder.decode(new byte[]{}), getMacAddress(context));
            nIn.put(StringDecoder.decode(new byte[]{}), SimInfo.getSimSerial(context, 1));
            // Storage path, MAC and SIM serial go through native command 103; the result becomes
            // ntPayload, which goes into both the map and the outer JSON.
            byte[] nTmp = Native.doCommand(nIn.toString().getBytes(), 103);
            ntPayload.append(AppUtils.bytesToString(nTmp));

            nOut.put(StringDecoder.decode(new byte[]{}), getScreenSize());
            nOut.put(StringDecoder.decode(new byte[]{}), getImei(context));
            nOut.put(StringDecoder.decode(new byte[]{}), Build.MODEL);
            nOut.put(StringDecoder.decode(new byte[]{}), getSecureSetting(context));
            nOut.put(StringDecoder.decode(new byte[]{}), ntPayload.toString());
            nOut.put(StringDecoder.decode(new byte[]{}), readStoredId(context));
        } catch (Exception e) {
            // A failure here is logged, and the partly filled map and ntPayload are still used
            // below.
            ThrowableHandler.logException(e);
        }
        try {
            // Reads the serial that DeviceIdFetcher stores under storeKeyA, so later payloads
            // carry it; until it exists, a decoded default is sent.
            String storedSerial = AppUtils.getPref(DeviceIdFetcher.storeName, DeviceIdFetcher.storeKeyA);
            if (!AppUtils.isEmpty(storedSerial)) {
                rString.put(StringDecoder.decode(new byte[]{}), storedSerial);
            } else {
                rString.put(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            }
            // The map's toString form, lowercased, with keys in insertion order.
            rString.put(StringDecoder.decode(new byte[]{}), nOut.toString().toLowerCase());
            // When called from DeviceIdFetcher, randomToken and AppContextHolder.config hold the
            // same value.
            rString.put(StringDecoder.decode(new byte[]{}), randomToken);
            rString.put(StringDecoder.decode(new byte[]{}), getDrmId());
            rString.put(StringDecoder.decode(new byte[]{}), getSerialNumber());
            String imei = getImei(context);
            if (AppUtils.isEmpty(imei)) {
                rString.put(StringDecoder.decode(new byte[]{}), emptyValue);

            } else {
                rString.put(StringDecoder.decode(new byte[]{}), imei);

            }
            rString.put(StringDecoder.decode(new byte[]{}), getScreenSize());
            rString.put(StringDecoder.decode(new byte[]{}), getSecureSetting(context));
            rString.put(StringDecoder.decode(new byte[]{}), ntPayload.toString());
            rString.put(StringDecoder.decode(new byte[]{}), AppContextHolder.config);
            // overrideId holds what fetchDeviceId set just before this call.
            if (AppUtils.isEmpty(DeviceIdFetcher.overrideId)) {
                rString.put(StringDecoder.decode(new byte[]{}), emptyValue);
            } else {
                rString.put(StringDecoder.decode(new byte[]{}), DeviceIdFetcher.overrideId);
            }
            String storedId = readStoredId(context);
            if (AppUtils.isEmpty(storedId)) {
                rString.put(StringDecoder.decode(new byte[]{}), emptyValue);
            } else {
                rString.put(StringDecoder.decode(new byte[]{}), storedId);
            }
            rString.put(StringDecoder.decode(new byte[]{}), Build.MODEL);
            rString.put(StringDecoder.decode(new byte[]{}), getExternalStoragePath());
            rString.put(StringDecoder.decode(new byte[]{}), SimInfo.getSimSerial(context, 1));
            // Network type 1 is sent as 1, any other type as 0.
            if (AppUtils.getNetworkType(context) == 1) {
                rString.put(StringDecoder.decode(new byte[]{}), 1);
            } else {
                rString.put(StringDecoder.decode(new byte[]{}), 0);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; another runtime exception, such as one from
            // getScreenSize without a context, reaches the caller.
            ThrowableHandler.logException(e);
        }
        String w = rString.toString();
        return w;
    }

    public static String getExternalStoragePath() {
        String path = null;
        try {
            // The directory is returned only when the storage state equals one decoded value;
            // otherwise, or after an exception, a decoded default is returned.
            String state = StringDecoder.decode(new byte[]{});
            if (Environment.getExternalStorageState().equals(state)) {
                path = Environment.getExternalStorageDirectory().toString();
            }
        } catch (Exception e) {
            ThrowableHandler.logException(e);
        }
        if (path != null) {
            return path;
        }
        return StringDecoder.decode(new byte[]{});
    }

    public static String readStoredId(Context context) {

        StringBuilder fileValue = new StringBuilder();
        // Checks two candidate files in order. When one exists, its first line is read and then
        // the first line of a second, built path is taken; the first candidate returns at once. An
        // exception at any step ends the search and returns what has been gathered, often empty.
        String firstPath = StringDecoder.decode(new byte[]{});
        String secondPath = StringDecoder.decode(new byte[]{});
        FileReader reader = null;
        File file = null;
        try {
            file = new File(firstPath);
            if (file.exists()) {
                reader = new FileReader(firstPath);
                Boolean firstMatches = new BufferedReader(reader).readLine().toLowerCase().contentEquals(StringDecoder.decode(new byte[]{}));
                if (firstMatches != null) {
                    String prefix = StringDecoder.decode(new byte[]{});
                    reader = new FileReader(prefix + StringDecoder.decode(new byte[]{}));
                    // A null line is appended as the text null.
                    fileValue = fileValue.append(new BufferedReader(reader).readLine());
                    return fileValue.toString();
                }
            }
            file = new File(secondPath);
            if (file.exists()) {
                reader = new FileReader(secondPath);
                Boolean secondMatches = new BufferedReader(reader).readLine().toLowerCase().contentEquals(StringDecoder.decode(new byte[]{}));
                if (secondMatches != null) {
                    String prefix = StringDecoder.decode(new byte[]{});
                    reader = new FileReader(prefix + StringDecoder.decode(new byte[]{}));
                    fileValue.append(new BufferedReader(reader).readLine());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileValue.toString();
    }

    // Height and width are read reflectively into DisplayMetrics; -1 when unavailable
    public static String getScreenSize() {
        // Needs AppContextHolder.appContext; if it is null, this throws before any fallback
        // applies.
        StringBuilder screenSize = new StringBuilder();
        WindowManager wm = (WindowManager) AppContextHolder.appContext.getSystemService(StringDecoder.decode(new byte[]{}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        int realHeight = -1;
        try {
            // A method found by reflection, taking DisplayMetrics, fills the metrics from the
            // display; any failure or a non-positive size gives -1.
            Class c = Class.forName(StringDecoder.decode(new byte[]{}));
            Method method = c.getMethod(StringDecoder.decode(new byte[]{}), DisplayMetrics.class);
            method.invoke(display, metrics);
            realHeight = metrics.heightPixels;
        } catch (Exception e) {
        }
        // Height, a decoded separator, then width. For example, 2340 and 1080 give 2340,
        // separator, 1080, and failure on both gives -1, separator, -1.
        screenSize.append(realHeight > 0 ? realHeight : -1).append(StringDecoder.decode(new byte[]{}));
        // Width repeats the same lookup with new objects.
        WindowManager wm2 = (WindowManager) AppContextHolder.appContext.getSystemService(StringDecoder.decode(new byte[]{}));
        Display display2 = wm2.getDefaultDisplay();
        DisplayMetrics metrics2 = new DisplayMetrics();
        int realwidth = -1;
        try {
            Class c = Class.forName(StringDecoder.decode(new byte[]{}));
            Method method = c.getMethod(StringDecoder.decode(new byte[]{}), DisplayMetrics.class);
            method.invoke(display2, metrics2);
            realwidth = metrics2.widthPixels;
        } catch (Exception e) {
        }
        screenSize.append(realwidth > 0 ? realwidth : -1);
        return screenSize.toString();
    }

    /**
     * Gets the serial number.
     *
     * @return the serial number
     */
    public static String getSerialNumber() {
        StringBuilder tag = new StringBuilder();
        try {
            // With SDK_INT above N (API 25 and up), Build.SERIAL is read; older versions call a
            // static method found by reflection with one decoded String argument.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                String serialSign = Build.SERIAL;
                tag.append(serialSign);
            } else {

                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}));
                Method get = c.getMethod(StringDecoder.decode(new byte[]{}), String.class);
                String serial = (String) get.invoke(c, StringDecoder.decode(new byte[]{}));
                tag.append(serial);
            }
        } catch (Exception e) {
            // Any exception appends serialFallback instead.
            tag.append(serialFallback);
        }
        return tag.toString();
    }
}
