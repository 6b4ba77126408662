package app.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.http.receiver.NetWorkChangeReceiver;
import com.pelrotia.zhiqiu.common.ui.widget.badge.BadgeView;

import app.core.SingleCallback;
import app.image.ImageLoader;
import app.net.config.AppSettings;
import app.main.core.common.ui.dialog.statusbar.StatusBarConfig;
import app.main.core.common.ui.dialog.statusbar.StatusBarHelper;
import app.util.ComponentChecker;
import app.util.FileUtils;
import app.util.ThrottledClickListener;

import i.a.f_2;
import i.a.j_2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressLint("RtlHardcoded")
public class ViewUtils {
    public static String channelName;
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;
    public static volatile ComponentChecker interceptor;
    public static AppSettings settings;
    @SuppressLint({"StaticFieldLeak"})
    public static Context resourceContext;
    public static NetWorkChangeReceiver networkReceiver;
    /**
     * The reference is weak, so getCurrentActivity returns null once the activity is collected.
     */
    public static WeakReference<FragmentActivity> activityRef;

    /**
     * The path ends with a separator so callers can append file names. The directory is created on
     * first use.
     */
    public static String getFiltersDir() {
        String str = getCacheDirPath() + "/filters/";
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return str;
    }

    public static int parseIntSafe(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            return defaultValue;
        }
    }

    public static void startActivityFromAppContext(Class<?> cls, Bundle bundle, int... requestCodes) {
        startActivityInternal(appContext, bundle, cls, requestCodes);
    }

    public static void startActivityByClass(Class<?> cls, int... requestCodes) {
        startActivityInternal(appContext, new Bundle(), cls, requestCodes);
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static Bitmap createBitmapFromView(View view, int width, int height) {
        // Measuring and laying out with EXACTLY specs makes getWidth and getHeight match the
        // requested size. Without this they can be 0, and createBitmap throws on a zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(getColorValue(R.color.white_00));
        view.draw(canvas);
        return createBitmap;
    }

    public static void loadImageSize(String str, SingleCallback<Size> callback) {
        runAsync(() -> {
            Bitmap bmp;
            if (FileUtils.isNotEmptyText(str)) {
                bmp = loadBitmapFromUri(Uri.fromFile(new File(str)));
            } else {
                bmp = ImageLoader.loadOriginalBitmap(str);
            }
            // An image that cannot be decoded reports a fixed 720x1280.
            if (null == bmp) {
                return new Size(720, 1280);
            }
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            float ratio = (float) width / height;
            // clamp the aspect ratio to the range 3:4 .. 4:3
            if (ratio < 0.75f) {
                // For example, 600x1000 (ratio 0.6) keeps its width and becomes 600x800. 2000x1000
                // keeps its height and becomes 1333x1000.
                width = bmp.getWidth();
                height = (int) (width / 0.75f);
            } else if (ratio > 1.3333334f) {
                height = bmp.getHeight();
                width = (int) (height * 1.3333334f);
            }
            // For example, 1200x1600 is divided by 1600/1280 = 1.25 and becomes 960x1280.
            if (height > 1280 || width > 1280) {
                float scale = Math.max(height, width) / 1280.0f;
                height = (int) (height / scale);
                width = (int) (width / scale);
            }
            return new Size(width, height);
        }, callback::accept);
    }

    /**
     * This does not measure or lay out the view. The view is drawn at its current layout onto a
     * canvas of the given size that has been filled first.
     */
    public static Bitmap createBlankBitmap(View view, int width, int height) {
        Bitmap bmpLightInProgress = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpLightInProgress);
        canvas.drawColor(-1);
        view.draw(canvas);
        return bmpLightInProgress;
    }

    /**
     * toIndex is clamped to the size, and a fromIndex at or past the end gives an empty list. A
     * negative fromIndex, or fromIndex > toIndex, still throws. The result is a view backed by
     * list.
     */
    public static <T> List<T> safeSubList(List<T> list, int fromIndex, int toIndex) {
        return (list == null || fromIndex >= list.size()) ? Collections.emptyList() : list.subList(fromIndex, Math.min(toIndex, list.size()));
    }

    /**
     * Only one ContextWrapper level is unwrapped, so an Activity wrapped twice yields null.
     */
    public static Activity getActivityFromView(View view) {
        Activity baseActivity = null;
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        if (context instanceof Activity) {
            baseActivity = (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                baseActivity = (Activity) baseContext;
            }
        }
        return baseActivity;
    }

    /**
     * A non-null bitmap is recycled on every path, so callers must not use it afterwards. "" is
     * returned only for a null bitmap.
     */
    public static String saveBitmapToFile(Bitmap bitmap, File file, Bitmap.CompressFormat compressFormat) {
        if (bitmap == null) {
            return "";
        }
        try {
            BufferedOutputStream buffered = new BufferedOutputStream(new FileOutputStream(file.getAbsoluteFile()));
            if (bitmap.compress(compressFormat, 100, buffered)) {
                buffered.flush();
            }
            buffered.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }

    public static void finishSafely(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.finish();
    }

    public static String saveBitmapAsJpeg(Bitmap bitmap, String str) {
        return saveBitmapToCache(bitmap, str, Bitmap.CompressFormat.JPEG);
    }

    /**
     * The external cache is preferred when it exists, otherwise the internal one is used. The path
     * has no trailing separator.
     */
    public static String getCacheDirPath() {
        File externalCacheDir = appContext.getExternalCacheDir();
        if (externalCacheDir != null && externalCacheDir.exists()) {
            return externalCacheDir.getAbsolutePath();
        }
        return appContext.getCacheDir().getAbsolutePath();
    }

    public static String saveBitmapToCache(Bitmap bitmap, String str, Bitmap.CompressFormat compressFormat) {
        return saveBitmapToFile(bitmap, new File(FileUtils.getUploadDir() + str), compressFormat);
    }

    public static void startActivityWithCodes(Activity activity, Class<?> cls, int... requestCodes) {
        startActivityInternal(activity, new Bundle(), cls, requestCodes);
    }

    public static Bitmap loadBitmapFromUri(Uri uri) {
        return FileUtils.isNotEmptyText(uri.getPath()) ? BitmapFactory.decodeFile(uri.getPath()) : ImageLoader.loadOriginalBitmap(uri.toString());
    }

    public static void setStatusBarTransparent(Activity activity, boolean darkFont) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StatusBarHelper statusBarHelper = StatusBarHelper.with(activity);
        int colorRes = R.color.transparent;
        int colorInt = ContextCompat.getColor(statusBarHelper.activity, colorRes);
        statusBarHelper.config.barColor = colorInt;
        statusBarHelper.fitsSystemWindows(false);
        StatusBarConfig config = statusBarHelper.config;
        config.keepTransparent = true;
        config.transparentStatusBar = true;
        statusBarHelper.darkFont(darkFont, 0.0f);
        statusBarHelper.apply();
    }

    public static void setLongClickCallback(View view, SingleCallback<View> callback) {
        // Returning true consumes the long press even when callback is null.
        view.setOnLongClickListener(view2 -> {
            if (callback != null) {
                callback.accept(view2);
            }
            return true;
        });
    }

    public static String getStringById(@StringRes int resId) {
        return resourceContext.getString(resId);
    }

    /**
     * The tolerance is an absolute 1e-5, whatever the magnitude of the operands.
     */
    public static boolean isFloatEqual(float first, float second) {
        return Math.abs(first - second) < 1.0E-5f;
    }

    public static void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return;
        }
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if (primaryClip == null) {
            return;
        }
        clipboardManager.setPrimaryClip(primaryClip);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
    }

    public static void copyToClipboard(String label, String text) {
        ((ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Only the first item of a text/plain clip is returned. Any missing piece or any exception
     * gives "". The method is synchronized, so concurrent reads run one at a time.
     */
    public static synchronized String getClipboardText() {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager == null) {
                return "";
            }
            ClipDescription clipDescription = clipboardManager.getPrimaryClipDescription();
            if (!clipboardManager.hasPrimaryClip() || clipDescription == null) {
                return "";
            }
            if (clipDescription.hasMimeType("text/plain")) {
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                if (primaryClip == null) {
                    return "";
                }
                ClipData.Item item = primaryClip.getItemAt(0);
                if (item != null && !TextUtils.isEmpty(item.getText())) {
                    return item.getText().toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Bitmap captureDrawingCache(View view) {
        try {
            // Destroying the old cache first makes the capture reflect the new layout.
            view.destroyDrawingCache();
            // A spec of 0 means UNSPECIFIED with size 0, so the view measures to its natural size
            // in both directions.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.setDrawingCacheEnabled(true);
            Bitmap drawingCache = view.getDrawingCache();
            if (drawingCache == null) {
                return null;
            }
            // The drawing cache belongs to the view and can be rebuilt or destroyed with it, so a
            // copy is returned.
            return Bitmap.createBitmap(drawingCache);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static boolean isDoubleZero(double value) {
        return Math.abs(value) < 1.0E-5d;
    }

    /**
     * With an interceptor set, the launch happens only inside its checkComponent callback, and a
     * null intent is replaced there. Without an interceptor, intent must be non-null.
     */
    public static void startActivityWithIntent(Context context, Class<?> cls, Intent intent, int... requestCodes) {
        if (interceptor != null) {
            interceptor.checkComponent(cls, cls1 -> {
                Intent intent5 = intent;
                if (intent5 == null) {
                    intent5 = new Intent();
                }
                intent5.setClass(context, cls);
                boolean isActivity = context instanceof Activity;
                if (!isActivity) {
                    // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                    // setFlags replaces any flags the caller had set.
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Only the first request code is used, and only an Activity context starts for a
                // result.
                if (requestCodes == null || requestCodes.length <= 0 || !isActivity) {
                    context.startActivity(intent5);
                } else {
                    ((Activity) context).startActivityForResult(intent5, requestCodes[0]);
                }
            });
            return;
        }
        intent.setClass(context, cls);
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            // The same launch rules apply as on the intercepted path above.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCodes == null || requestCodes.length <= 0 || !isActivity) {
            context.startActivity(intent);
        } else {
            ((Activity) context).startActivityForResult(intent, requestCodes[0]);
        }
    }

    public static boolean isMapNotEmpty(Map<?, ?> map) {
        return map != null && map.size() > 0;
    }

    public static byte[] compressToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // lower the quality until the result is at most 50 KB
        for (int quality = 90; byteArrayOutputStream.toByteArray().length / 1024 > 50 && quality > 0; quality -= 5) {
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static String getChannelName() {
        // A null or empty channelName reports "default".
        return TextUtils.isEmpty(channelName) ? "default" : channelName;
    }

    /**
     * A throwing callable emits nothing, but onComplete is always called.
     */
    public static void emitCallResult(Callable callable, j_2 emitter) {
        try {
            emitter.onNext(callable.call());
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onComplete();
    }

    public static int getColorValue(@ColorRes int resId) {
        return ContextCompat.getColor(resourceContext, resId);
    }

    /**
     * Exceptions from runnable are printed, completion still follows, and values go to
     * EmptyConsumer.
     */
    public static void runInBackground(Runnable runnable) {
        f_2.j(emitter -> {
            try {
                runnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            emitter.onComplete();
        }).h(i.a.t.a.b_3).f(EmptyConsumer.INSTANCE, Throwable::printStackTrace, i.a.q.b.a.c, i.a.q.b.a.d);
    }

    public static void setLongClickCallbacks(List<View> list, SingleCallback<View> callback) {
        if (isNullOrEmpty(list)) {
            return;
        }
        Iterator<View> it = list.iterator();
        while (it.hasNext()) {
            setLongClickCallback(it.next(), callback);
        }
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            // android.os.SystemProperties is not part of the public SDK, so it is reached by
            // reflection, and any failure returns defaultValue. The method is static, so the
            // receiver passed to invoke is ignored.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            return (String) method.invoke(cls, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static <T> List<T> nonNullList(List<T> list) {
        return list == null ? new ArrayList() : list;
    }

    /**
     * For example, 10 items with chunkSize 3 give [0,3), [3,6), [6,9) and [9,10). Chunks are
     * subList views of the source. When everything fits in one chunk, the source list itself is
     * the only element.
     */
    public static <T> List<List<T>> partitionList(List<T> list, int chunkSize) {
        if (isNullOrEmpty(list) || chunkSize <= 0) {
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        int size = list.size();
        if (size <= chunkSize) {
            arrayList.add(list);
            return arrayList;
        }
        int fullChunks = size / chunkSize;
        int remainder = size % chunkSize;
        for (int chunk = 0; chunk < fullChunks; chunk++) {
            int start = chunk * chunkSize;
            arrayList.add(list.subList(start, start + chunkSize));
        }
        if (remainder > 0) {
            arrayList.add(list.subList(size - remainder, size));
        }
        return arrayList;
    }

    public static String nullToEmptyString(CharSequence charSequence) {
        return TextUtils.isEmpty(charSequence) ? "" : charSequence.toString();
    }

    public static Drawable getDrawableById(@DrawableRes int resId) {
        return ContextCompat.getDrawable(resourceContext, resId);
    }

    /**
     * This matches the exact value "EmotionUI 3" or any value containing "EmotionUI_3.1". An empty
     * property matches neither.
     */
    public static boolean isEmui3() {
        String emuiVersion = getEmuiVersion();
        return "EmotionUI 3".equals(emuiVersion) || emuiVersion.contains("EmotionUI_3.1");
    }

    /**
     * A null context is ignored without any launch. The bundle's entries are copied into the
     * intent as extras.
     */
    public static void startActivityInternal(Context context, Bundle bundle, Class<?> cls, int... requestCodes) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityWithIntent(context, cls, intent, requestCodes);
    }

    public static FragmentActivity getCurrentActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    public static String getStringFormatted(@StringRes int resId, Object... formatArgs) {
        return resourceContext.getString(resId, formatArgs);
    }

    public static boolean isFloatZero(float f) {
        return Math.abs(f) < 1.0E-5f;
    }

    public static boolean isFlymeVersion4() {
        String str = "";
        // Only display ids containing "flyme" in any case are parsed, and everything else reports
        // false.
        String lowerCase = getSystemProperty("ro.build.display.id", "").toLowerCase();
        if (lowerCase.contains("flyme")) {
            str = getSystemProperty("ro.build.display.id", "");
        }
        boolean flag = false;
        if (!str.isEmpty()) {
            try {
                // the major version digit sits at a different position when the id contains "os"
                int majorVersion = str.toLowerCase().contains("os") ? Integer.valueOf(str.substring(9, 10)).intValue() : Integer.valueOf(str.substring(6, 7)).intValue();
                // Only one character is parsed as the major version, and a non-digit there leaves
                // the result false.
                if (majorVersion >= 4) {
                    flag = true;
                }
            } catch (NumberFormatException unused) {
            }
        }
        return flag;
    }

    public static boolean isHttpUrl(String str) {
        return nullToEmptyString(str).startsWith("http") || nullToEmptyString(str).startsWith("https");
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() <= 0;
    }

    public static boolean isMiuiVersionAtLeast6() {
        String str = "";
        boolean flag = false;
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""))) {
            str = getSystemProperty("ro.miui.ui.version.name", "");
        }
        if (!str.isEmpty()) {
            try {
                // The first character is dropped, so "V12" parses as 12. A non-numeric remainder
                // leaves the result false.
                if (Integer.valueOf(str.substring(1)).intValue() >= 6) {
                    flag = true;
                }
            } catch (NumberFormatException unused) {
            }
        }
        return flag;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void setClickCallback(View view, SingleCallback<View> callback) {
        view.setOnClickListener(new ThrottledClickListener(callback));
    }

    public static void startIntent(Context context, Intent intent) {
        if (interceptor != null) {
            interceptor.checkComponent(intent.getClass(), cls -> context.startActivity(intent));
        } else {
            context.startActivity(intent);
        }
    }

    public static void setClickCallbacks(List<View> list, SingleCallback<View> callback) {
        if (isNullOrEmpty(list)) {
            return;
        }
        Iterator<View> it = list.iterator();
        while (it.hasNext()) {
            setClickCallback(it.next(), callback);
        }
    }

    /**
     * A null or empty list returns null.
     */
    public static <T> T getFirstOrNull(@NonNull List<T> list) {
        if (isNullOrEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    public static Bitmap loadCroppedBitmap(Context context, Uri uri) {
        try {
            // Exceptions are printed and turned into null. OutOfMemoryError is not an Exception,
            // so it still propagates.
            Bitmap bitmapDecodeFile = FileUtils.isNotEmptyText(uri.toString()) ? loadBitmapFromUri(uri) : ImageLoader.loadOriginalBitmap(uri.toString());
            if (bitmapDecodeFile == null) {
                return null;
            }
            int width = bitmapDecodeFile.getWidth();
            int height = bitmapDecodeFile.getHeight();
            float ratio = (float) width / height;
            // crop to an aspect ratio between 3:4 and 4:3, centred
            if (ratio < 0.75f) {
                int width2 = bitmapDecodeFile.getWidth();
                int croppedHeight = (int) (width2 / 0.75f);
                // For example, 1000x2000 gives croppedHeight 1333 and a top offset of 333, so
                // equal strips are cut from top and bottom.
                bitmapDecodeFile = Bitmap.createBitmap(bitmapDecodeFile, 0, (height - croppedHeight) / 2, width2, croppedHeight);
            } else if (ratio > 1.3333334f) {
                int height2 = bitmapDecodeFile.getHeight();
                int croppedWidth = (int) (height2 * 1.3333334f);
                bitmapDecodeFile = Bitmap.createBitmap(bitmapDecodeFile, (width - croppedWidth) / 2, 0, croppedWidth, height2);
            }
            // For example, 4000x3000 is divided by 4000/2048 and becomes 2048x1536. Sizes are
            // truncated, and the aspect ratio is kept.
            if (bitmapDecodeFile.getWidth() > 2048 || bitmapDecodeFile.getHeight() > 2048) {
                float width3 = Math.max(bitmapDecodeFile.getWidth(), bitmapDecodeFile.getHeight()) / 2048.0f;
                bitmapDecodeFile = Bitmap.createScaledBitmap(bitmapDecodeFile, (int) (bitmapDecodeFile.getWidth() / width3), (int) (bitmapDecodeFile.getHeight() / width3), false);
            }
            return bitmapDecodeFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The URI must have at least one path segment, or get(-1) throws.
     */
    public static String getLastPathSegment(String str) {
        Uri uri = Uri.parse(str);
        return (String) uri.getPathSegments().get(uri.getPathSegments().size() - 1);
    }

    public static AppSettings getSettings() {
        return settings;
    }

    /**
     * This reads the type arguments of obj's direct generic superclass, and index must be in
     * range. It returns null when that superclass is not parameterized, the argument is not a
     * plain class, or the class cannot be instantiated.
     */
    public static <T> T createTypeArgInstance(Object obj, int index) {
        try {
            Class cls = (Class) ((ParameterizedType) obj.getClass().getGenericSuperclass()).getActualTypeArguments()[index];
            return (T) cls.newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null obj yields the string "null", not "".
     */
    public static String toStringSafe(Object obj) {
        try {
            return String.valueOf(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static BadgeView createBadgeView(Context context) {
        BadgeView badgeView = new BadgeView(context);
        badgeView.setBadgeSize(25, 18);
        badgeView.setBadgeTextSize(10);
        badgeView.setBadgeGravity(53);
        badgeView.badgeMargin = 4;
        badgeView.invalidate();
        return badgeView;
    }

    public static Drawable getDrawableWithBounds(@DrawableRes int resId) {
        Drawable drawable2 = ContextCompat.getDrawable(resourceContext, resId);
        // Bounds are set to the drawable's minimum size so it can be drawn without further setup.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        return drawable2;
    }

    public static <T> Map<String, T> nonNullMap(Map<String, T> map) {
        return map == null ? new HashMap() : map;
    }

    public static float normalizeAngle(double degrees) {
        // The integer part goes through the modulo and the fraction is added back afterwards. For
        // example, -30.5 becomes -30.5 and then 329.5, and 725.25 becomes 5.25.
        int whole = (int) degrees;
        float f = (float) (whole % 360.0f + (degrees - whole));
        return f < 0.0f ? f + 360.0f : f;
    }

    public static String rotateAndSaveJpeg(String str) {
        Bitmap bMap;
        String outputPath = getCacheDirPath() + UUID.randomUUID() + ".jpg";
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(str);
        try {
            int orientation = 0;
            try {
                // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees. Every other value,
                // and an unreadable EXIF block, leaves the angle at 0.
                int attributeInt = new ExifInterface(str).getAttributeInt("Orientation", 1);
                if (attributeInt != 3) {
                    if (attributeInt != 6) {
                        if (attributeInt != 8) {
                            orientation = 0;
                        } else {
                            orientation = 270;
                        }
                    } else {
                        orientation = 90;
                    }
                } else {
                    orientation = 180;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            try {
                // If rotation runs out of memory, the unrotated bitmap is written instead.
                bMap = Bitmap.createBitmap(bitmapDecodeFile, 0, 0, bitmapDecodeFile.getWidth(), bitmapDecodeFile.getHeight(), matrix, true);
            } catch (OutOfMemoryError unused) {
                bMap = null;
            }
            if (bMap == null) {
                bMap = bitmapDecodeFile;
            }
            // Bitmap.createBitmap may return the same instance for an identity matrix, so the
            // source is recycled only when a new bitmap was made.
            if (bitmapDecodeFile != bMap) {
                bitmapDecodeFile.recycle();
            }
            // from here on the rotated bitmap is the one to release on failure
            bitmapDecodeFile = bMap;
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputPath));
            if (bMap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)) {
                bufferedOutputStream.flush();
            }
            bufferedOutputStream.close();
            bMap.recycle();
            return outputPath;
        } catch (Exception e2) {
            e2.printStackTrace();
            bitmapDecodeFile.recycle();
            return outputPath;
        } catch (Throwable throwable) {
            bitmapDecodeFile.recycle();
            throw throwable;
        }
    }

    public static String getCachePathForUrl(String str) {
        return getCacheDirPath() + "/" + getLastPathSegment(str);
    }

    public static String getEmuiVersion() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", "")) ? getSystemProperty("ro.build.version.emui", "") : "";
    }

    public static Bitmap roundCorners(Bitmap bitmap, int radius, int cornerMask) {
        if (bitmap == null) {
            return null;
        }
        // The output is always ARGB_8888, so the cut-away corners can stay transparent.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        float f = radius;
        canvas.drawRoundRect(rectF, f, f, paint);
        // corners whose bit is not set in the mask are squared off again
        int squareCorners = cornerMask ^ 15;
        if ((squareCorners & 1) != 0) {
            canvas.drawRect(0.0f, 0.0f, f, f, paint);
        }
        if ((squareCorners & 2) != 0) {
            float f2 = rectF.right;
            canvas.drawRect(f2 - f, 0.0f, f2, f, paint);
        }
        if ((squareCorners & 4) != 0) {
            float f3 = rectF.bottom;
            canvas.drawRect(0.0f, f3 - f, f, f3, paint);
        }
        if ((squareCorners & 8) != 0) {
            float f4 = rectF.right;
            float f5 = rectF.bottom;
            canvas.drawRect(f4 - f, f5 - f, f4, f5, paint);
        }
        // SRC_IN keeps source pixels only where the shape was painted, so the shape acts as a
        // mask. The input bitmap is neither changed nor recycled.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return createBitmap;
    }

    /**
     * If callable throws, the exception is printed, onNext is skipped and onComplete is still
     * called, so a failure delivers no value.
     */
    public static <T> void runAsync(Callable<T> callable, i.a.p.d_2<T> consumer) {
        f_2.j(emitter -> {
            try {
                emitter.onNext(callable.call());
            } catch (Exception e) {
                e.printStackTrace();
            }
            emitter.onComplete();
        }).h(i.a.t.a.b_3).e(i.a.m.a.a.a()).f(consumer, Throwable::printStackTrace, i.a.q.b.a.c,
                i.a.q.b.a.d);
    }
}
