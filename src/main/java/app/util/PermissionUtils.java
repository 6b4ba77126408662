/*
 * Throttles location permission prompts by keeping, in SharedPreferences, a JSON map from
 * permission name to the time it was last recorded. A permission counts as frequent when it was
 * recorded within the last two days. Checking has a side effect: when the result is false, the
 * current time is stored, so the next check within two days returns true.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import app.json.GsonUtils;
import app.ui.util.ViewUtils;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtils {

    public static final List<String> LOCATION_PERMISSIONS = Arrays.asList(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    );

    public static boolean hasFrequentPermission(List<String> permissions) {
        try {
            // An empty list is never frequent. Any exception in the loop is printed and also gives
            // false.
            if (ViewUtils.isEmptyList(permissions)) {
                return false;
            }
            for (String permission : permissions) {
                if (isFrequentPermission(permission)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isFrequentPermission(String permission) {
        // Only the three location permissions are tracked; any other name returns false without
        // touching storage.
        if (!LOCATION_PERMISSIONS.contains(permission)) {
            return false;
        }
        SharedPreferences sfp = ViewUtils.application.getSharedPreferences("sp_frequently_permissions", Context.MODE_PRIVATE);
        String json = sfp.getString("key_frequently_permissions", "");
        Type type = new TypeToken<Map<String, Long>>() {
        }.getType();
        // Gson returns null for the empty default string, which the next check replaces with an
        // empty map.
        Map<String, Long> permissionMap = GsonUtils.gson.fromJson(json, type);
        if (permissionMap == null) {
            permissionMap = new HashMap<>();
        }
        // A first check stores the current time and reports false.
        if (ViewUtils.isEmptyMap(permissionMap) || permissionMap.get(permission) == null) {
            permissionMap.put(permission, System.currentTimeMillis());
            sfp.edit().putString("key_frequently_permissions", GsonUtils.toJson(permissionMap)).apply();
            return false;
        }
        long permissionTime = permissionMap.get(permission);
        // Two days is 1000*60*60*24*2 = 172800000 ms, which fits in an int. If a permission was
        // recorded at T, a check at T plus one day returns true and keeps T. A check at T plus
        // three days returns false and stores the new time.
        if (System.currentTimeMillis() - permissionTime < 1000 * 60 * 60 * 24 * 2) {
            return true;
        }
        permissionMap.put(permission, System.currentTimeMillis());
        sfp.edit().putString("key_frequently_permissions", GsonUtils.toJson(permissionMap)).apply();
        return false;
    }
}
