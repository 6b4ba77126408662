package app.ui.util;

import app.client.core.share.ShareChannel;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import app.list.ModelAdapter;
import app.list.presenter.PageView;
import app.extension.list.helper.ListHelper;
import com.pelrotia.zhiqiu.business.community.entity.CommunityFeedPosition;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import app.net.config.RequestFactory;
import app.common.misc.EmptyResponseCallback;
import app.net.config.request.ApiRequest;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;

import com.google.gson.Gson;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.login.activity.AvatarSelectActivity;
import com.pelrotia.zhiqiu.business.login.activity.GenderSelectActivity;
import com.pelrotia.zhiqiu.business.login.activity.InvitationCodeActivity;
import com.pelrotia.zhiqiu.business.login.activity.PerfectInformationActivity;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.common.http.uploader.db.ChunkUploadDaoManager;

import app.cache.entity.AppConfigCache;
import app.page.tracking.PageInfo;
import app.util.ToastUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.common.misc.DiscordSession;
import app.common.misc.SessionUtils;
import app.deeplink.DeepLinkRequest;
import app.deeplink.EmptyResultCallback;
import app.deeplink.OpenPolicy;
import app.deeplink.route.DeepLinkRouter;
import app.media.url.BucketType;
import app.media.url.MediaFormat2;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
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
import android.text.Editable;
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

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
        String path = getCacheDirPath() + "/filters/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public static int parseIntSafe(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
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

    public static void loadImageSize(String path, SingleCallback<Size> callback) {
        runAsync(() -> {
            Bitmap bmp;
            if (FileUtils.isNotEmptyText(path)) {
                bmp = loadBitmapFromUri(Uri.fromFile(new File(path)));
            } else {
                bmp = ImageLoader.loadOriginalBitmap(path);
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
        canvas.drawColor(Color.WHITE);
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
        try (BufferedOutputStream buffered = new BufferedOutputStream(new FileOutputStream(file.getAbsoluteFile()))) {
            if (bitmap.compress(compressFormat, 100, buffered)) {
                buffered.flush();
            }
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

    public static String saveBitmapAsJpeg(Bitmap bitmap, String fileName) {
        return saveBitmapToCache(bitmap, fileName, Bitmap.CompressFormat.JPEG);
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

    public static String saveBitmapToCache(Bitmap bitmap, String fileName, Bitmap.CompressFormat compressFormat) {
        return saveBitmapToFile(bitmap, new File(FileUtils.getUploadDir() + fileName), compressFormat);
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
        return res().getString(resId);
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
                Intent launchIntent = intent;
                if (launchIntent == null) {
                    launchIntent = new Intent();
                }
                launchIntent.setClass(context, cls);
                boolean isActivity = context instanceof Activity;
                if (!isActivity) {
                    // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                    // setFlags replaces any flags the caller had set.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Only the first request code is used, and only an Activity context starts for a
                // result.
                if (requestCodes == null || requestCodes.length <= 0 || !isActivity) {
                    context.startActivity(launchIntent);
                } else {
                    ((Activity) context).startActivityForResult(launchIntent, requestCodes[0]);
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
    public static void emitCallResult(Callable callable, ObservableEmitter emitter) {
        try {
            emitter.onNext(callable.call());
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onComplete();
    }

    public static int getColorValue(@ColorRes int resId) {
        return ContextCompat.getColor(res(), resId);
    }

    /**
     * Exceptions from runnable are printed, completion still follows, and values go to
     * EmptyConsumer.
     */
    public static void runInBackground(Runnable runnable) {
        Observable.create(emitter -> {
            try {
                runnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(EmptyConsumer.INSTANCE, Throwable::printStackTrace, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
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
        return ContextCompat.getDrawable(res(), resId);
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
        // The resumed activity is kept in currentActivity (PageTracker); activityRef is the fallback.
        return getTopActivity();
    }

    public static String getStringFormatted(@StringRes int resId, Object... formatArgs) {
        return res().getString(resId, formatArgs);
    }

    public static boolean isFloatZero(float value) {
        return Math.abs(value) < 1.0E-5f;
    }

    public static boolean isFlymeVersion4() {
        String displayId = "";
        // Only display ids containing "flyme" in any case are parsed, and everything else reports
        // false.
        String lowerCase = getSystemProperty("ro.build.display.id", "").toLowerCase();
        if (lowerCase.contains("flyme")) {
            displayId = getSystemProperty("ro.build.display.id", "");
        }
        boolean flag = false;
        if (!displayId.isEmpty()) {
            try {
                // the major version digit sits at a different position when the id contains "os"
                int majorVersion = displayId.toLowerCase().contains("os") ? Integer.valueOf(displayId.substring(9, 10)).intValue() : Integer.valueOf(displayId.substring(6, 7)).intValue();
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

    public static boolean isHttpUrl(String url) {
        return nullToEmptyString(url).startsWith("http") || nullToEmptyString(url).startsWith("https");
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() <= 0;
    }

    public static boolean isMiuiVersionAtLeast6() {
        String versionName = "";
        boolean flag = false;
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""))) {
            versionName = getSystemProperty("ro.miui.ui.version.name", "");
        }
        if (!versionName.isEmpty()) {
            try {
                // The first character is dropped, so "V12" parses as 12. A non-numeric remainder
                // leaves the result false.
                if (Integer.valueOf(versionName.substring(1)).intValue() >= 6) {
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
    public static String getLastPathSegment(String url) {
        Uri uri = Uri.parse(url);
        return uri.getPathSegments().get(uri.getPathSegments().size() - 1);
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
        Drawable drawable = ContextCompat.getDrawable(res(), resId);
        // Bounds are set to the drawable's minimum size so it can be drawn without further setup.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public static <T> Map<String, T> nonNullMap(Map<String, T> map) {
        return map == null ? new HashMap() : map;
    }

    public static float normalizeAngle(double degrees) {
        // The integer part goes through the modulo and the fraction is added back afterwards. For
        // example, -30.5 becomes -30.5 and then 329.5, and 725.25 becomes 5.25.
        int whole = (int) degrees;
        float angle = (float) (whole % 360.0f + (degrees - whole));
        return angle < 0.0f ? angle + 360.0f : angle;
    }

    public static String rotateAndSaveJpeg(String path) {
        Bitmap bMap;
        String outputPath = getCacheDirPath() + File.separator + UUID.randomUUID() + ".jpg";
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(path);
        try {
            int orientation = 0;
            try {
                // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees. Every other value,
                // and an unreadable EXIF block, leaves the angle at 0.
                int attributeInt = new ExifInterface(path).getAttributeInt("Orientation", 1);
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
        } catch (Exception e) {
            e.printStackTrace();
            if (bitmapDecodeFile != null) {
                bitmapDecodeFile.recycle();
            }
            return outputPath;
        } catch (Throwable throwable) {
            bitmapDecodeFile.recycle();
            throw throwable;
        }
    }

    public static String getCachePathForUrl(String url) {
        return getCacheDirPath() + "/" + getLastPathSegment(url);
    }

    public static String getEmuiVersion() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", "")) ? getSystemProperty("ro.build.version.emui", "") : "";
    }

    public static Bitmap roundCorners(Bitmap bitmap, int radius, int cornerMask) {
        if (bitmap == null) {
            return null;
        }
        // The output is always ARGB_8888, so the cut-away corners can stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        float r = radius;
        canvas.drawRoundRect(rectF, r, r, paint);
        // corners whose bit is not set in the mask are squared off again
        int squareCorners = cornerMask ^ 15;
        if ((squareCorners & 1) != 0) {
            canvas.drawRect(0.0f, 0.0f, r, r, paint);
        }
        if ((squareCorners & 2) != 0) {
            float right = rectF.right;
            canvas.drawRect(right - r, 0.0f, right, r, paint);
        }
        if ((squareCorners & 4) != 0) {
            float bottom = rectF.bottom;
            canvas.drawRect(0.0f, bottom - r, r, bottom, paint);
        }
        if ((squareCorners & 8) != 0) {
            float right = rectF.right;
            float bottom = rectF.bottom;
            canvas.drawRect(right - r, bottom - r, right, bottom, paint);
        }
        // SRC_IN keeps source pixels only where the shape was painted, so the shape acts as a
        // mask. The input bitmap is neither changed nor recycled.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * If callable throws, the exception is printed, onNext is skipped and onComplete is still
     * called, so a failure delivers no value.
     */
    public static <T> void runAsync(Callable<T> callable, io.reactivex.functions.Consumer<T> consumer) {
        Observable.<T>create(emitter -> {
            try {
                emitter.onNext(callable.call());
            } catch (Exception e) {
                e.printStackTrace();
            }
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(consumer, Throwable::printStackTrace, io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    // ---- members the callers use under the many ViewUtils names ----

    public static Application application;
    public static Application applicationRef;
    @SuppressLint({"StaticFieldLeak"})
    public static Context applicationContext;
    @SuppressLint({"StaticFieldLeak"})
    public static Context context;
    public static String channel;
    public static volatile ComponentChecker componentChecker;
    public static WeakReference<FragmentActivity> currentActivity;
    public static Dialog dialog;
    public static ConcurrentHashMap<DiscordSession, Integer> discordData;
    public static ResolveInfo homeResolveInfo;
    public static NetWorkChangeReceiver netChangeReceiver;

    /**
     * Owner for requests that are not tied to a screen: it stays RESUMED for the life of the
     * process, so such requests are never cancelled by a lifecycle event.
     */
    public static final LifecycleOwner lifecycleOwner = AppLifecycleOwner.INSTANCE;
    public static final LifecycleOwner currentOwner = lifecycleOwner;
    public static final LifecycleOwner appLifecycleOwner = lifecycleOwner;
    public static final LifecycleOwner appLifecycle = lifecycleOwner;
    public static final LifecycleOwner appOwner = lifecycleOwner;
    public static final LifecycleOwner requestOwner = lifecycleOwner;
    public static final LifecycleOwner globalLifecycle = lifecycleOwner;

    public static final class AppLifecycleOwner implements LifecycleOwner {
        public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
        private final LifecycleRegistry registry;

        private AppLifecycleOwner() {
            registry = LifecycleRegistry.createUnsafe(this);
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /** Context for resources: the resource context when set, else the application context. */
    public static Context res() {
        if (resourceContext != null) {
            return resourceContext;
        }
        if (appContext != null) {
            return appContext;
        }
        if (application != null) {
            return application;
        }
        return applicationContext != null ? applicationContext : context;
    }

    public static void init(Application app) {
        application = app;
        applicationRef = app;
        appContext = app.getApplicationContext();
        applicationContext = appContext;
        context = appContext;
    }

    public static Context getAppContext() {
        return res();
    }

    public static Context getCurrentContext() {
        FragmentActivity activity = getTopActivity();
        return activity != null ? activity : res();
    }

    public static LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    // ---- activities ----

    public static FragmentActivity getTopActivity() {
        if (currentActivity != null && currentActivity.get() != null) {
            return currentActivity.get();
        }
        return activityRef != null ? activityRef.get() : null;
    }

    public static FragmentActivity currentActivity() {
        return getTopActivity();
    }

    public static FragmentActivity topActivity() {
        return getTopActivity();
    }

    public static FragmentActivity getActivity() {
        return getTopActivity();
    }

    public static Activity getActivity(View view) {
        if (view == null) {
            return null;
        }
        Context ctx = view.getContext();
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    public static void finishActivity(Activity activity) {
        finishSafely(activity);
    }

    public static void finishPage(Activity activity) {
        finishSafely(activity);
    }

    public static void closeActivity(Activity activity) {
        finishSafely(activity);
    }

    public static void finishSplash(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /** Finishes the given activity and every other activity of the task. */
    public static void exitApp(Activity activity) {
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    public static boolean isAlive(Context ctx) {
        if (ctx == null) {
            return false;
        }
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isContextAlive(Context ctx) {
        return isAlive(ctx);
    }

    public static void startActivity(Context ctx, Bundle bundle, Class<?> cls, int... requestCodes) {
        startActivityInternal(ctx, bundle, cls, requestCodes);
    }

    public static void startActivity(Context ctx, Class<?> cls) {
        startActivityInternal(ctx, null, cls);
    }

    public static void startActivity(Class<?> cls) {
        startActivityInternal(getCurrentContext(), null, cls);
    }

    public static void startActivity(Context ctx, Intent intent) {
        if (ctx == null || intent == null) {
            return;
        }
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startIntent(ctx, intent);
    }

    public static void startActivitySafely(Context ctx, Intent intent) {
        try {
            startActivity(ctx, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startActivityNoExtras(Class<?> cls) {
        startActivityInternal(getCurrentContext(), null, cls);
    }

    public static void startActivityNoCodes(Context ctx, Bundle bundle, Class<?> cls) {
        startActivityInternal(ctx, bundle, cls);
    }

    public static void startActivityWithBundle(Context ctx, Bundle bundle, Class<?> cls, int... requestCodes) {
        startActivityInternal(ctx, bundle, cls, requestCodes);
    }

    public static void startActivityWithExtras(Context ctx, Bundle bundle, Class<?> cls, int... requestCodes) {
        startActivityInternal(ctx, bundle, cls, requestCodes);
    }

    public static void startActivityWithOptions(Context ctx, Bundle bundle, Class<?> cls, int... requestCodes) {
        startActivityInternal(ctx, bundle, cls, requestCodes);
    }

    public static void launchWithExtras(Context ctx, Bundle bundle, Class<?> cls, int... requestCodes) {
        startActivityInternal(ctx, bundle, cls, requestCodes);
    }

    public static void openPage(Context ctx, Bundle bundle, Class<?> cls, int... requestCodes) {
        startActivityInternal(ctx, bundle, cls, requestCodes);
    }

    public static void startPage(Context ctx, Bundle bundle, Class<?> cls, int... requestCodes) {
        startActivityInternal(ctx, bundle, cls, requestCodes);
    }

    public static void navigate(Context ctx, Bundle bundle, Class<?> cls, int... requestCodes) {
        startActivityInternal(ctx, bundle, cls, requestCodes);
    }

    public static void internalStarter(Context ctx, Bundle bundle, Class<?> cls, int... requestCodes) {
        startActivityInternal(ctx, bundle, cls, requestCodes);
    }

    public static void launch(Class<?> cls) {
        startActivityNoExtras(cls);
    }

    public static void launchActivity(Class<?> cls) {
        startActivityNoExtras(cls);
    }

    public static void openActivity(Class<?> cls) {
        startActivityNoExtras(cls);
    }

    public static void startForResult(Activity activity, Class<?> cls, Intent intent, int requestCode) {
        startActivityWithIntent(activity, cls, intent == null ? new Intent() : intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Intent intent, int requestCode) {
        startForResult(activity, cls, intent, requestCode);
    }

    // ---- deep links ----

    /**
     * A goto JSON is {"a": action, "prm": {...}}; the action becomes the host of a genz:// link
     * and prm the route parameters.
     */
    public static boolean openGoto(String gotoJson, OpenPolicy policy) {
        if (TextUtils.isEmpty(gotoJson)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(gotoJson);
            String action = json.optString("a");
            JSONObject params = json.optJSONObject("prm");
            return openSchema(action, params, policy);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean handleGoto(String gotoJson, OpenPolicy policy) {
        return openGoto(gotoJson, policy);
    }

    public static boolean dispatchGoto(String gotoJson, OpenPolicy policy) {
        return openGoto(gotoJson, policy);
    }

    public static boolean openDeepLink(String gotoJson, OpenPolicy policy) {
        return openGoto(gotoJson, policy);
    }

    public static boolean openScheme(String gotoJson, OpenPolicy policy) {
        return openGoto(gotoJson, policy);
    }

    public static boolean openWithPolicy(String gotoJson, OpenPolicy policy) {
        return openGoto(gotoJson, policy);
    }

    /**
     * url is either a full genz:// link or a bare action name. Query parameters of the link are
     * merged into params. Returns true when a route took the request.
     */
    public static boolean openSchema(String url, JSONObject params, OpenPolicy policy) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String link = url.contains("://") ? url : "genz://" + url;
        JSONObject prm = params == null ? new JSONObject() : params;
        try {
            Uri uri = Uri.parse(link);
            for (String name : uri.getQueryParameterNames()) {
                if (!prm.has(name)) {
                    prm.put(name, uri.getQueryParameter(name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DeepLinkRequest request = new DeepLinkRequest(link, prm, policy == null ? OpenPolicy.ALWAYS_NOT : policy,
                EmptyResultCallback.instance);
        try {
            return new DeepLinkRouter().handle(getCurrentContext(), request);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Push and outside intents carry a "goto" JSON extra, or a genz:// link as data.
     */
    public static void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String gotoJson = intent.getStringExtra("goto");
        if (!TextUtils.isEmpty(gotoJson)) {
            openGoto(gotoJson, OpenPolicy.ALWAYS);
            return;
        }
        Uri data = intent.getData();
        if (data != null) {
            String inner = data.getQueryParameter("goto");
            if (!TextUtils.isEmpty(inner)) {
                openGoto(inner, OpenPolicy.ALWAYS);
            } else {
                openSchema(data.toString(), null, OpenPolicy.ALWAYS);
            }
        }
    }

    /** Links from a web page are not followed while the page's activity is going away. */
    public static boolean isSchemaBlocked(Context ctx) {
        return !isAlive(ctx);
    }

    public static boolean isServiceRunning(Context ctx, String className) {
        if (ctx == null || className == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // ---- dimensions ----

    public static float density() {
        Context ctx = res();
        return ctx != null ? ctx.getResources().getDisplayMetrics().density : Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp(dp);
    }

    public static int dpToPx(float dp) {
        return dp(dp);
    }

    public static int dpToPx(Context ctx, float dp) {
        float d = ctx != null ? ctx.getResources().getDisplayMetrics().density : density();
        return (int) (dp * d + 0.5f);
    }

    public static int dp2pxWithContext(Context ctx, float dp) {
        return dpToPx(ctx, dp);
    }

    public static int dpToPxWithContext(Context ctx, float dp) {
        return dpToPx(ctx, dp);
    }

    public static int getScreenWidth() {
        Context ctx = res();
        return (ctx != null ? ctx.getResources() : Resources.getSystem()).getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        Context ctx = res();
        return (ctx != null ? ctx.getResources() : Resources.getSystem()).getDisplayMetrics().heightPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    /** Full display height including system bars; 0 without an activity. */
    public static int getRealScreenHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context ctx) {
        Context c = ctx != null ? ctx : res();
        int id = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? c.getResources().getDimensionPixelSize(id) : dpToPx(c, 24);
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(res());
    }

    public static int getNavigationBarHeight() {
        Context c = res();
        int id = c.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? c.getResources().getDimensionPixelSize(id) : 0;
    }

    // ---- resources ----

    public static String getString(@StringRes int resId) {
        return res().getString(resId);
    }

    public static String getString(@StringRes int resId, Object... args) {
        return res().getString(resId, args);
    }

    public static String getStringRes(@StringRes int resId) {
        return getString(resId);
    }

    public static String formatString(@StringRes int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getFormattedString(@StringRes int resId, Object... args) {
        return getString(resId, args);
    }

    public static String formatRes(@StringRes int resId, Object... args) {
        return getString(resId, args);
    }

    public static String format(@StringRes int resId, Object... args) {
        return getString(resId, args);
    }

    public static String concatString(@StringRes int resId, Object... args) {
        return getString(resId, args);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(res(), resId);
    }

    public static int color(@ColorRes int resId) {
        return getColor(resId);
    }

    public static int colorOf(@ColorRes int resId) {
        return getColor(resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(res(), resId);
    }

    public static String getPackageName() {
        return res().getPackageName();
    }

    public static String getAppVersion() {
        try {
            Context c = res();
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** Color from "#RRGGBB"/"#AARRGGBB" (the "#" may be missing); black when it cannot be parsed. */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        String c = color.trim();
        if (!c.startsWith("#")) {
            c = "#" + c;
        }
        try {
            return Color.parseColor(c);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    public static View inflate(@LayoutRes int layoutId) {
        return LayoutInflater.from(res()).inflate(layoutId, null);
    }

    public static View inflate(@LayoutRes int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent != null ? parent.getContext() : res()).inflate(layoutId, parent, false);
    }

    public static View inflate(Context ctx, @LayoutRes int layoutId) {
        return LayoutInflater.from(ctx).inflate(layoutId, null);
    }

    public static View inflateLayout(@LayoutRes int layoutId) {
        return inflate(layoutId);
    }

    public static View inflateLayout(@LayoutRes int layoutId, ViewGroup parent) {
        return inflate(layoutId, parent);
    }

    public static View inflateView(@LayoutRes int layoutId) {
        return inflate(layoutId);
    }

    public static View inflateView(@LayoutRes int layoutId, ViewGroup parent) {
        return inflate(layoutId, parent);
    }

    public static View inflateLayoutWithContext(Context ctx, @LayoutRes int layoutId) {
        return inflate(ctx, layoutId);
    }

    // ---- clicks ----

    public static void setClickListener(View view, SingleCallback<View> callback) {
        if (view != null) {
            setClickCallback(view, callback);
        }
    }

    public static void setOnClick(View view, SingleCallback<View> callback) {
        setClickListener(view, callback);
    }

    public static void setOnClickListener(View view, SingleCallback<View> callback) {
        setClickListener(view, callback);
    }

    public static void onClick(View view, SingleCallback<View> callback) {
        setClickListener(view, callback);
    }

    public static void bindClick(View view, SingleCallback<View> callback) {
        setClickListener(view, callback);
    }

    public static void setClick(View view, SingleCallback<View> callback) {
        setClickListener(view, callback);
    }

    public static void setClickAction(View view, SingleCallback<View> callback) {
        setClickListener(view, callback);
    }

    public static void setClickListeners(List<? extends View> views, SingleCallback<View> callback) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            setClickListener(view, callback);
        }
    }

    public static void setOnClickAll(List<? extends View> views, SingleCallback<View> callback) {
        setClickListeners(views, callback);
    }

    public static void setOnClickList(List<? extends View> views, SingleCallback<View> callback) {
        setClickListeners(views, callback);
    }

    public static void setOnClickListeners(List<? extends View> views, SingleCallback<View> callback) {
        setClickListeners(views, callback);
    }

    public static void setOnClickForAll(List<? extends View> views, SingleCallback<View> callback) {
        setClickListeners(views, callback);
    }

    public static void setClickActions(List<? extends View> views, SingleCallback<View> callback) {
        setClickListeners(views, callback);
    }

    public static void bindClicks(List<? extends View> views, SingleCallback<View> callback) {
        setClickListeners(views, callback);
    }

    public static void onClickAll(List<? extends View> views, SingleCallback<View> callback) {
        setClickListeners(views, callback);
    }

    public static void setOnLongClick(View view, SingleCallback<View> callback) {
        if (view != null) {
            setLongClickCallback(view, callback);
        }
    }

    public static void setOnLongClickAll(List<? extends View> views, SingleCallback<View> callback) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            setOnLongClick(view, callback);
        }
    }

    /** Sets the action, which is given the tapped view, as each view's click listener. */
    public static void forEachView(List<? extends View> views, SingleCallback<View> action) {
        setClickListeners(views, action);
    }

    /** Makes a staggered-grid item span all columns. */
    public static void setFullSpan(View itemView, boolean fullSpan) {
        if (itemView != null && itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(fullSpan);
        }
    }

    // ---- keyboard / status bar ----

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        hideKeyboard(focus);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** True when the touch at (x, y) in screen coordinates falls outside the focused input view. */
    public static boolean shouldHideInput(View view, MotionEvent event) {
        if (!(view instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return !(event.getX() > left && event.getX() < left + view.getWidth()
                && event.getY() > top && event.getY() < top + view.getHeight());
    }

    /** Dark status bar icons when darkFont is true (light status bar). */
    public static void setLightStatusBar(Activity activity, boolean darkFont) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarDarkFont(Activity activity, boolean darkFont) {
        setLightStatusBar(activity, darkFont);
    }

    public static void setStatusBarLight(Activity activity, boolean darkFont) {
        setLightStatusBar(activity, darkFont);
    }

    /** Transparent status bar drawn over the content, with dark or light icons. */
    public static void initStatusBar(Activity activity, boolean darkFont) {
        if (activity == null) {
            return;
        }
        setStatusBar(activity.getWindow(), Color.TRANSPARENT, darkFont);
    }

    public static void setStatusBar(Window window, int color, boolean darkFont) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    // ---- strings ----

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String emptyIfNull(String text) {
        return nullToEmpty(text);
    }

    public static String orEmpty(String text) {
        return nullToEmpty(text);
    }

    public static String safeString(String text) {
        return nullToEmpty(text);
    }

    public static String safeText(String text) {
        return nullToEmpty(text);
    }

    public static String getSafeText(String text) {
        return nullToEmpty(text);
    }

    public static String textOrEmpty(String text) {
        return nullToEmpty(text);
    }

    public static String nonNullText(String text) {
        return nullToEmpty(text);
    }

    public static String nonNullString(String text) {
        return nullToEmpty(text);
    }

    public static String toSafeString(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    public static String nullIfEmpty(String text) {
        return TextUtils.isEmpty(text) ? null : text;
    }

    /** Lower-case, trimmed, never null; used for schemes and date strings. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
    }

    public static String trimSpaces(String text) {
        return text == null ? "" : text.replace(" ", "");
    }

    public static String trimText(String text) {
        return text == null ? "" : text.trim();
    }

    /** Text for display: null becomes "" and runs of blank lines are collapsed to one. */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("(\r?\n){3,}", "\n\n");
    }

    public static String toDisplayText(int value) {
        return String.valueOf(value);
    }

    public static String toDisplayText(long value) {
        return String.valueOf(value);
    }

    /** 12345 becomes "1.2w"; smaller numbers are shown as they are. */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        double w = count / 10000.0d;
        String s = String.format(Locale.CHINA, "%.1f", Math.floor(w * 10) / 10);
        if (s.endsWith(".0")) {
            s = s.substring(0, s.length() - 2);
        }
        return s + "w";
    }

    public static String formatNumber(long count) {
        return formatCount(count);
    }

    /** The time as the key of the cached location fix: milliseconds, as AppConfigCache.getCachedLocation reads it back. */
    public static String formatDate(long millis) {
        return String.valueOf(millis);
    }

    public static boolean containsUnderscore(String text) {
        return text != null && text.contains("_");
    }

    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    public static int parseInt(String text, int defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Integer parseIntOrNull(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static double parseNumber(String text, double defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The digits at the start of the text ("12abc" gives 12); 0 when there are none. */
    public static int parseLeadingInt(String text) {
        if (text == null) {
            return 0;
        }
        int i = 0;
        String t = text.trim();
        while (i < t.length() && Character.isDigit(t.charAt(i))) {
            i++;
        }
        return i == 0 ? 0 : parseInt(t.substring(0, i), 0);
    }

    public static String join(List<String> parts) {
        return parts == null ? "" : TextUtils.join(",", parts);
    }

    public static String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /** The first http(s) URL inside the text, or the text itself when it holds none. */
    public static String extractUrl(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = Patterns.WEB_URL.matcher(text);
        return m.find() ? m.group() : text;
    }

    public static boolean isUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }

    public static boolean isNetworkUrl(String text) {
        return isUrl(text);
    }

    public static boolean isAbsoluteUrl(String text) {
        return isUrl(text);
    }

    public static boolean isRemoteUrl(String text) {
        return isUrl(text);
    }

    public static boolean isLocalPath(String text) {
        return !TextUtils.isEmpty(text) && (text.startsWith("/") || text.startsWith("file://") || text.startsWith("content://"));
    }

    public static String toFilePath(String text) {
        if (text == null) {
            return "";
        }
        return text.startsWith("file://") ? Uri.parse(text).getPath() : text;
    }

    public static Map<String, String> toMap(Map<String, String> map) {
        return map == null ? new HashMap<>() : map;
    }

    public static Map<String, Object> parseJsonToMap(String json) {
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.opt(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    // ---- collections ----

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isEmptyList(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static boolean isNotEmptyMap(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static <T> List<T> safeList(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public static <T> List<T> nonNull(List<T> list) {
        return safeList(list);
    }

    public static <T> List<T> ensureList(List<T> list) {
        return safeList(list);
    }

    public static <T> List<T> toList(List<T> list) {
        return safeList(list);
    }

    public static <T> List<T> copyList(List<T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static <T> List<T> copyOf(List<T> list) {
        return copyList(list);
    }

    public static <K, V> Map<K, V> safeMap(Map<K, V> map) {
        return map == null ? new HashMap<>() : map;
    }

    public static <K, V> Map<K, V> nullToEmptyMap(Map<K, V> map) {
        return safeMap(map);
    }

    public static <T> T firstOrNull(List<T> list) {
        return isEmpty(list) ? null : list.get(0);
    }

    public static <T> T getFirst(List<T> list) {
        return firstOrNull(list);
    }

    public static <T> T firstItem(List<T> list) {
        return firstOrNull(list);
    }

    public static <T> List<T> subList(List<T> list, int from, int to) {
        if (list == null || from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(Math.max(0, from), Math.min(to, list.size())));
    }

    public static <T> List<T> sliceList(List<T> list, int from, int to) {
        return subList(list, from, to);
    }

    // ---- numbers ----

    public static boolean floatEquals(float a, float b) {
        return isFloatEqual(a, b);
    }

    public static boolean isZero(double value) {
        return isDoubleZero(value);
    }

    public static boolean isEmptyValue(double value) {
        return isDoubleZero(value);
    }

    /** A usable number: neither NaN nor infinite. */
    public static boolean isValid(float value) {
        return !Float.isNaN(value) && !Float.isInfinite(value);
    }

    // ---- animation ----

    public static ValueAnimator animateInt(int from, int to, long duration, ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(listener);
        animator.start();
        return animator;
    }

    public static ValueAnimator animateInt(int from, int to, long duration, ValueAnimator.AnimatorUpdateListener listener,
                                           Animator.AnimatorListener endListener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(listener);
        if (endListener != null) {
            animator.addListener(endListener);
        }
        animator.start();
        return animator;
    }

    public static ValueAnimator animateValue(int from, int to, long duration, ValueAnimator.AnimatorUpdateListener listener) {
        return animateInt(from, to, duration, listener);
    }

    public static ValueAnimator startValueAnimator(int from, int to, long duration, ValueAnimator.AnimatorUpdateListener listener) {
        return animateInt(from, to, duration, listener);
    }

    public static ValueAnimator startIntAnimator(int from, int to, long duration, ValueAnimator.AnimatorUpdateListener listener) {
        return animateInt(from, to, duration, listener);
    }

    public static RotateAnimation rotateAnimation(float from, float to, long duration) {
        RotateAnimation animation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }

    public static RotateAnimation rotateAnimation(float from, float to) {
        return rotateAnimation(from, to, 200L);
    }

    public static void vibrate(long millis) {
        Vibrator vibrator = (Vibrator) res().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(millis);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    // ---- threads ----

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Runs once the main thread has nothing else to do. */
    public static void runWhenIdle(Runnable runnable) {
        runOnMainThread(() -> Looper.myQueue().addIdleHandler(() -> {
            runnable.run();
            return false;
        }));
    }

    /** callable runs on a worker thread, callback gets the result on the main thread. */
    public static <T> void runAsyncWithResult(Callable<T> callable, SingleCallback<T> callback) {
        WORKER.execute(() -> {
            T result = null;
            try {
                result = callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            T value = result;
            MAIN.post(() -> {
                if (callback != null) {
                    callback.accept(value);
                }
            });
        });
    }

    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    // ---- system / permissions ----

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(res(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkAvailable(Context ctx) {
        return isNetworkConnected(ctx != null ? ctx : res());
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(res());
    }

    public static boolean isAvailable(Context ctx) {
        return isNetworkAvailable(ctx);
    }

    public static String getDeviceBrand() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
    }

    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            res().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---- files ----

    /** App's external files root (internal files dir when there is no external storage). */
    public static String getRootDir() {
        File dir = res().getExternalFilesDir(null);
        if (dir == null) {
            dir = res().getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getBaseDir() {
        return getRootDir();
    }

    private static String subDir(String name) {
        File dir = new File(getRootDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getCachePath() {
        return getCacheDirPath();
    }

    public static String cacheDirPath() {
        return getCacheDirPath();
    }

    public static String getSaveDir() {
        return subDir("save");
    }

    public static String getImageDir() {
        return subDir("image");
    }

    public static String getSharePhotoDir() {
        return subDir("share");
    }

    public static String getStickerDir() {
        return subDir("sticker");
    }

    public static String getRecordDir() {
        return subDir("record");
    }

    public static String getDownloadPath() {
        return subDir("download");
    }

    /** Reads the video file's duration (ms), size and rotation into video; leaves them as they are when unreadable. */
    public static void fillVideoInfo(com.pelrotia.zhiqiu.business.crop.cut.model.Video video) {
        if (video == null || TextUtils.isEmpty(video.path)) {
            return;
        }
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.path);
            String d = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            String w = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String r = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (d != null) video.length = Long.parseLong(d);
            if (w != null) video.width = Integer.parseInt(w);
            if (h != null) video.height = Integer.parseInt(h);
            if (r != null) video.rotation = Integer.parseInt(r);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Local path of url's file in the download folder. */
    public static String getDownloadPath(String url) {
        return getDownloadPath() + File.separator + getFileName(url);
    }

    /** Last path segment of a URL or path, without the query. */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    public static String saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmapToFile(bitmap, file, format);
    }

    /** Saves into the cache folder under the given file name as JPEG; returns the path. */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        return saveBitmapToFile(bitmap, new File(getCacheDirPath(), fileName), Bitmap.CompressFormat.JPEG);
    }

    /**
     * Watermark step of a video save: the strip would be drawn onto the video at videoPath. No video
     * editing engine is on board, so the video goes on unchanged; listener gets its path (or an error
     * when the file is missing).
     */
    public static void saveBitmap(Bitmap watermark, String videoPath, app.common.misc.DownloadListener listener) {
        if (listener == null) {
            return;
        }
        // Off the main thread: the listener copies the video file.
        new Thread(() -> {
            if (videoPath != null && new File(videoPath).exists()) {
                listener.onSuccess(videoPath);
            } else {
                listener.onError(videoPath);
            }
        }).start();
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static Bitmap viewToBitmap(View view, int width, int height) {
        return createBitmapFromView(view, width, height);
    }

    public static Bitmap captureBitmap(View view, int width, int height) {
        return createBitmapFromView(view, width, height);
    }

    public static Bitmap captureView(View view, int width, int height) {
        return createBitmapFromView(view, width, height);
    }

    public static Bitmap createViewBitmap(View view, int width, int height) {
        return createBitmapFromView(view, width, height);
    }

    public static Bitmap captureView(View view) {
        return captureDrawingCache(view);
    }

    public static Bitmap getViewBitmap(View view) {
        return captureDrawingCache(view);
    }

    // ---- generics ----

    /** The class given as type argument index of obj's generic superclass, instantiated. */
    public static Object getTypeArgument(Object obj, int index) {
        return createTypeArgInstance(obj, index);
    }

    public static Object getGenericArgument(Object obj, int index) {
        return createTypeArgInstance(obj, index);
    }

    // ---- users, relations, media ----

    public static boolean isCurrentUser(String uid) {
        return !TextUtils.isEmpty(uid) && TextUtils.equals(uid, SessionUtils.getUid2());
    }

    public static boolean isSelf(String uid) {
        return isCurrentUser(uid);
    }

    public static boolean isSelfUid(String uid) {
        return isCurrentUser(uid);
    }

    /**
     * Whether the "people you may be interested in" row belongs on this uid's follow list: the
     * server offers those suggestions to the signed-in user only, so it is their own list.
     */
    public static boolean hasInterestPerson(String uid) {
        return isCurrentUser(uid);
    }

    public static boolean checkUid(String uid) {
        return isCurrentUser(uid);
    }

    /** Follow relation codes: 1 followed, 2 followed by them, 3 friends, 4 none, 5 self. */
    public static boolean isFollowed(int relation) {
        return relation == 1 || relation == 3;
    }

    /** Community join codes: 1 joined, 2 joined as a manager, 3 in review, 4 not joined, 5 invited. */
    public static boolean isJoined(int status) {
        return status == 1 || status == 2;
    }

    public static boolean isChecking(int status) {
        return status == 3;
    }

    public static boolean isUnJoined(int status) {
        return status == 4 || status == 0;
    }

    public static boolean isJoinable(int status) {
        return status == 4 || status == 5 || status == 0;
    }

    public static boolean isUnderReview(int status) {
        return status == 3;
    }

    public static boolean isAtRisk(int status) {
        return status == 1;
    }

    public static boolean isVideoExt(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return false;
        }
        String e = ext.toLowerCase(Locale.ROOT);
        return e.endsWith("mp4") || e.endsWith("mov") || e.endsWith("mpeg4") || e.endsWith("3gp")
                || e.endsWith("avi") || e.endsWith("mkv") || e.endsWith("webm") || e.endsWith("m4v");
    }

    public static boolean isVideo(String pathOrExt) {
        return isVideoExt(pathOrExt);
    }

    public static boolean isVideo(ItemCommonFeedEntity.ItemMedia media) {
        return media != null && (isVideoExt(media.ext) || (media.duration > 0 && !isGifExt(media.ext)));
    }

    public static boolean isVideoMedia(ItemCommonFeedEntity.ItemMedia media) {
        return isVideo(media);
    }

    public static boolean isGifExt(String ext) {
        return ext != null && ext.toLowerCase(Locale.ROOT).endsWith("gif");
    }

    public static boolean isGif(String ext) {
        return isGifExt(ext);
    }

    public static boolean isLivePhotoExt(String ext) {
        return ext != null && ext.toLowerCase(Locale.ROOT).contains("live");
    }

    public static boolean isVideoFeed(ItemCommonFeedEntity feed) {
        return feed != null && feed.getImages() != null && !feed.getImages().isEmpty() && isVideo(feed.getImages().get(0));
    }

    public static String getGifUrl(String guid) {
        return SessionUtils.translateWith(guid, BucketType.FEED, MediaFormat2.GIF);
    }

    public static String getGifUrl(String guid, BucketType type) {
        return SessionUtils.translateWith(guid, type, MediaFormat2.GIF);
    }

    public static String getVideoUrl(String guid) {
        return SessionUtils.translateWith(guid, BucketType.FEED, MediaFormat2.VIDEO);
    }

    public static String getVideoUrl(String guid, BucketType type) {
        return SessionUtils.translateWith(guid, type, MediaFormat2.VIDEO);
    }

    public static String getVideoCoverUrl(String guid, BucketType type) {
        return SessionUtils.translateWith(guid, type, MediaFormat2.L);
    }

    public static String getImageUrl(String guid, BucketType type) {
        return SessionUtils.translate(guid, type);
    }

    /** The original (largest) image of a guid. */
    public static String originalUrl(String guid, BucketType type) {
        return SessionUtils.translateWith(guid, type, MediaFormat2.L);
    }

    /** Video, GIF or image URL of a feed media item, by its extension. */
    public static String getMediaUrl(ItemCommonFeedEntity.ItemMedia media) {
        if (media == null) {
            return "";
        }
        if (isVideo(media)) {
            return getVideoUrl(media.guid);
        }
        if (isGifExt(media.ext)) {
            return getGifUrl(media.guid);
        }
        return SessionUtils.translate(media.guid, BucketType.FEED);
    }

    public static String mediaUrl(ItemCommonFeedEntity.ItemMedia media) {
        return getMediaUrl(media);
    }

    /**
     * Display size of a feed media item for the style: the width is the screen width minus the
     * style's margins, shared by the number of items per row, and the height follows the
     * media's aspect ratio clamped to 3:4 .. 4:3.
     */
    public static MediaSizeInfo getMediaSize(ItemCommonFeedEntity.ItemMedia media, FeedStyleType styleType) {
        FeedStyleType style = styleType == null ? FeedStyleType.DETAIL : styleType;
        int count = Math.max(1, style.showFeedCount());
        int width = (getScreenWidth() - style.margin() * (count + 1)) / count;
        float ratio = 1.0f;
        if (media != null && media.width > 0 && media.height > 0) {
            ratio = media.width / (float) media.height;
        }
        ratio = Math.max(0.75f, Math.min(1.3333334f, ratio));
        return new MediaSizeInfo(width, (int) (width / ratio));
    }

    public static MediaSizeInfo computeMediaSize(ItemCommonFeedEntity.ItemMedia media, FeedStyleType styleType) {
        return getMediaSize(media, styleType);
    }

    /** Duration of a local video in milliseconds; 0 when it cannot be read. */
    public static long getVideoDurationMillis(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static long getVideoDuration(String path) {
        return getVideoDurationMillis(path);
    }

    public static RequestManager requestManager(Context ctx) {
        return Glide.with(ctx != null ? ctx : res());
    }

    public static void startActivityWithIntent(Context ctx, Intent intent) {
        startActivity(ctx, intent);
    }

    public static Bitmap clipRoundCorner(Bitmap bitmap, int radius, int cornerMask) {
        return roundCorners(bitmap, radius, cornerMask);
    }

    public static Bitmap roundBitmap(Bitmap bitmap, int radius, int cornerMask) {
        return roundCorners(bitmap, radius, cornerMask);
    }

    /** Rounded rectangle filled with fillColor and outlined (1dp) with strokeColor; colors are ARGB values. */
    public static GradientDrawable createShapeDrawable(int fillColor, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(dp(1), strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Rounded rectangle from color resources with a stroke of strokeWidth px (see createShapeDrawableRes). */
    public static GradientDrawable createShapeDrawable(@ColorRes int fillColorRes, @ColorRes int strokeColorRes, int strokeWidth, int radius) {
        return createShapeDrawableRes(fillColorRes, strokeColorRes, strokeWidth, radius);
    }

    /** Same as createShapeDrawable with color resources and an explicit stroke width. */
    public static GradientDrawable createShapeDrawableRes(@ColorRes int fillColorRes, @ColorRes int strokeColorRes, int strokeWidth, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(fillColorRes));
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, getColor(strokeColorRes));
        }
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Rounded rectangle of a color resource; a stroke is drawn only when strokeWidth > 0. */
    public static GradientDrawable createRoundDrawable(@ColorRes int colorRes, @ColorRes int strokeColorRes, int strokeWidth, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(colorRes));
        if (strokeWidth > 0 && strokeColorRes != 0) {
            drawable.setStroke(strokeWidth, getColor(strokeColorRes));
        }
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Re-encodes an image that is not a JPEG (PNG, WebP ...) as a JPEG in the cache folder and
     * returns the new path; the original path when it cannot be decoded.
     */
    public static String convertImagePath(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        return saveBitmapToFile(bitmap, new File(getCacheDirPath(), UUID.randomUUID().toString() + ".jpg"), Bitmap.CompressFormat.JPEG);
    }

    /** Media list as the JSON array the comment API takes; "" for no media. */
    public static String convertImages(List<ItemCommonFeedEntity.ItemMedia> images) {
        return isEmpty(images) ? "" : new Gson().toJson(images);
    }

    public static <T> List<T> getValidItems(List<T> list) {
        List<T> out = new ArrayList<>();
        if (list != null) {
            for (T t : list) {
                if (t != null) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    public static <T> List<T> filterValid(List<T> list) {
        return getValidItems(list);
    }

    /** Names stored as string resource names ("@string/x" or "x") are shown localized; other text as is. */
    public static String localize(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String key = name.startsWith("@string/") ? name.substring(8) : name;
        int id = res().getResources().getIdentifier(key, "string", res().getPackageName());
        return id != 0 ? res().getString(id) : name;
    }

    public static String parseDesc(String desc) {
        return formatText(desc);
    }

    public static ItemCommonFeedEntity.ItemMedia parseVoiceMedia(List<ItemCommonFeedEntity.ItemMedia> voices) {
        return firstOrNull(voices);
    }

    /**
     * Downloads url into the cache folder on a worker thread and hands the local path to callback
     * on the main thread; a file already downloaded is reused. null on failure.
     */
    public static void download(String url, SingleCallback<String> callback) {
        runAsyncWithResult(() -> downloadFile(url), callback);
    }

    public static String downloadFile(String url) throws IOException {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File target = new File(getCacheDirPath(), Integer.toHexString(url.hashCode()) + "_" + getFileName(url));
        if (target.exists() && target.length() > 0) {
            return target.getAbsolutePath();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        return target.getAbsolutePath();
    }

    private static volatile ChunkUploadDaoManager chunkUploadDaoManager;

    public static ChunkUploadDaoManager getChunkUploadDaoManager() {
        if (chunkUploadDaoManager == null) {
            synchronized (ViewUtils.class) {
                if (chunkUploadDaoManager == null) {
                    chunkUploadDaoManager = new ChunkUploadDaoManager(res());
                }
            }
        }
        return chunkUploadDaoManager;
    }

    public static String getFileProviderAuthority() {
        return res().getPackageName() + ".fileprovider";
    }

    public static String getAuthority() {
        return getFileProviderAuthority();
    }

    /** file:// URI string of a local path; remote URLs are returned as they are. */
    public static String getFileUrl(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return nullToEmpty(path);
        }
        return Uri.fromFile(new File(path)).toString();
    }

    public static Uri toUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return Uri.EMPTY;
        }
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    /** Image URL of a guid, or the path itself when it is already a URL or a local file. */
    public static String getMediaPath(String guidOrPath) {
        if (isUrl(guidOrPath) || isLocalPath(guidOrPath)) {
            return guidOrPath;
        }
        return SessionUtils.translate(guidOrPath, BucketType.FEED);
    }

    /** Share of the view's area visible on screen, 0..1. */
    public static float getVisibleRatio(View view) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0 || !view.isShown()) {
            return 0f;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return 0f;
        }
        return (rect.width() * (float) rect.height()) / (view.getWidth() * (float) view.getHeight());
    }

    public static String mediaToJson(List<ItemCommonFeedEntity.ItemMedia> media) {
        return convertImages(media);
    }

    public static <T> List<List<T>> partition(List<T> list, int size) {
        return partitionList(list == null ? new ArrayList<>() : list, size);
    }

    /** Key under which a media guid is stored: the guid without its size suffix and extension. */
    public static String resolveMediaKey(String guid) {
        if (guid == null) {
            return "";
        }
        String key = guid;
        int dot = key.lastIndexOf('.');
        if (dot > 0) {
            key = key.substring(0, dot);
        }
        int underscore = key.lastIndexOf('_');
        return underscore > 0 ? key.substring(0, underscore) : key;
    }

    public static <T> void runOnBackground(Callable<T> callable, SingleCallback<T> callback) {
        runAsyncWithResult(callable, callback);
    }

    public static <T> void callAsync(Callable<T> callable, SingleCallback<T> callback) {
        runAsyncWithResult(callable, callback);
    }

    public static void runOnWorker(Runnable runnable) {
        WORKER.execute(runnable);
    }

    /** Two-digit text of a number below 100 ("7" for 7; month and day pickers add their own 0). */
    public static String stringOf(int value) {
        return String.valueOf(value);
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Status bar color and icon shade of a window. */
    public static void applyWindowColor(Window window, int color, boolean darkFont) {
        setStatusBar(window, color, darkFont);
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable(res());
    }

    /** Text without its mention markup: "@name" links stored as [name](uid) become "@name". */
    public static String toPlainText(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("\\[(@[^\\]]*)\\]\\([^)]*\\)", "$1");
    }

    public static String formatContent(String text) {
        return formatText(text);
    }

    /** Touch outside the focused input: the soft keyboard should close. */
    public static boolean isTouchOutsideKeyboard(Activity activity, MotionEvent event) {
        return activity != null && shouldHideInput(activity.getCurrentFocus(), event);
    }

    public static boolean isTouchOutsideView(Activity activity, MotionEvent event) {
        return isTouchOutsideKeyboard(activity, event);
    }

    public static boolean isOutsideTouch(Activity activity, MotionEvent event) {
        return isTouchOutsideKeyboard(activity, event);
    }

    public static boolean shouldHideKeyboard(Activity activity, MotionEvent event) {
        return isTouchOutsideKeyboard(activity, event);
    }

    public static int contentWidth() {
        return getScreenWidth() - dp(30);
    }

    public static void logDebug(String message) {
        Log.d("App", nullToEmpty(message));
    }

    public static void logJson(String json) {
        Log.d("App", nullToEmpty(json));
    }

    public static void showToast(CharSequence text) {
        ToastUtils.show(text);
    }

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    public static String randomString(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getPref(String store, String key) {
        return res().getSharedPreferences(store, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setPref(String store, String key, String value) {
        res().getSharedPreferences(store, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** 1 wifi, 2 mobile, 0 none or other. */
    public static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) res().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 0;
    }

    public static int getNetworkType(Context ctx) {
        return getNetworkType();
    }

    /** Tracking info of a screen: its class name as the page name. */
    public static PageInfo getPageInfo(Activity activity) {
        return new PageInfo(activity == null ? "" : app.page.tracking.PageTracker.getPageName(activity));
    }

    /**
     * Opens the youth-mode exit page (password entry). canBackPressed false when the mode's time is
     * up (night or the daily limit): back then only moves the app to the background.
     */
    public static void setTeenagerMode(boolean canBackPressed) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_can_back_pressed", canBackPressed);
        startActivityFromAppContext(com.pelrotia.zhiqiu.business.youth_mode.activity.TeenagerModeOutActivity.class, bundle);
    }

    public static void setTeenagerModeEnabled(boolean canBackPressed) {
        setTeenagerMode(canBackPressed);
    }

    // ---- main screen ----

    /** Intent for the main screen; clearTask starts it as the only activity of a new task. */
    public static Intent createMainIntent(boolean clearTask) {
        Intent intent = new Intent(res(), HomeBottomTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    public static Intent getMainIntent(boolean clearTask) {
        return createMainIntent(clearTask);
    }

    public static void launchHome(boolean clearTask) {
        startActivity(res(), createMainIntent(clearTask));
    }

    public static void launchMainPage(boolean clearTask) {
        launchHome(clearTask);
    }

    public static void openMainFrame(boolean clearTask) {
        launchHome(clearTask);
    }

    /** Brings the main screen forward on the given bottom tab (HomeTabType ordinal: 0 home, 1 discord, 3 notify, 4 mine). */
    public static void switchHomeTab(int tabIndex, boolean clearTask) {
        Intent intent = createMainIntent(clearTask);
        if (!clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        intent.putExtra("key_tab_index", tabIndex);
        startActivity(res(), intent);
    }

    /** Follows the link the main screen was started with ("intentKeyGoto" + "intentKeyParameter"). */
    public static void handleGotoIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("intentKeyGoto");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        JSONObject params = null;
        String parameter = intent.getStringExtra("intentKeyParameter");
        if (!TextUtils.isEmpty(parameter)) {
            try {
                params = new JSONObject(parameter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        intent.removeExtra("intentKeyGoto");
        openSchema(url, params, OpenPolicy.ALWAYS_NOT);
    }

    /**
     * Registration runs avatar, gender, invitation code, then the profile page that sends the
     * registration request.
     */
    public static void nextRegisterStep(Activity current, RegisterParams params) {
        if (current instanceof AvatarSelectActivity) {
            GenderSelectActivity.start(params);
        } else if (current instanceof GenderSelectActivity) {
            InvitationCodeActivity.start(params);
        } else {
            PerfectInformationActivity.launchWithParams(params);
        }
    }

    // ---- shared state the callers keep here ----

    /** A list scroll to scrollTargetPosition is waiting to be applied. */
    public static boolean scrollPending;
    public static int scrollTargetPosition;
    /** Counters of the running media upload batch. */
    public static int uploadIndex;
    public static int uploadCount;
    public static int uploadCounter;
    /** Text typed after the last "@" in a mention input. */
    public static String lastAtInput = "";

    public static String getDeviceId() {
        return SessionUtils.getUuid();
    }

    // ---- feed detail / comment / publish glue (feature screens) ----

    /** "@name" mention markup stored in texts: [@name](uid). */
    public static final java.util.regex.Pattern MENTION_PATTERN = java.util.regex.Pattern.compile("\\[(@[^\\]]*)\\]\\(([^)]*)\\)");

    /**
     * Text with its [@name](uid) mentions shown as "@name" spans; a tap on one passes the uid to
     * onUserClick.
     */
    public static android.text.SpannableStringBuilder linkify(String text, SingleCallback<String> onUserClick) {
        android.text.SpannableStringBuilder builder = new android.text.SpannableStringBuilder();
        if (text == null) {
            return builder;
        }
        Matcher matcher = MENTION_PATTERN.matcher(text);
        int last = 0;
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            int start = builder.length();
            builder.append(matcher.group(1));
            final String uid = matcher.group(2);
            builder.setSpan(new android.text.style.ClickableSpan() {
                @Override
                public void onClick(@androidx.annotation.NonNull View widget) {
                    if (onUserClick != null) {
                        onUserClick.accept(uid);
                    }
                }

                @Override
                public void updateDrawState(@androidx.annotation.NonNull android.text.TextPaint paint) {
                    paint.setColor(0xFF5B7BB5);
                    paint.setUnderlineText(false);
                }
            }, start, builder.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        builder.append(text, last, text.length());
        return builder;
    }

    public static android.text.SpannableStringBuilder parseAuthorLinks(String text, SingleCallback<String> onUserClick) {
        return linkify(text, onUserClick);
    }

    public static android.text.SpannableStringBuilder parseUserLinks(String text, SingleCallback<String> onUserClick) {
        return linkify(text, onUserClick);
    }

    public static android.text.SpannableStringBuilder linkifyMentions(String text, SingleCallback<String> onUserClick) {
        return linkify(text, onUserClick);
    }

    /**
     * Typed text with each "@nickname" of the picked users written as [@nickname](uid); names
     * no longer in the text are dropped.
     */
    public static StringBuilder buildTextWithAt(String text, List<com.pelrotia.zhiqiu.common.entity.SimpleUserInfo> users) {
        String result = text == null ? "" : text;
        if (users != null) {
            for (com.pelrotia.zhiqiu.common.entity.SimpleUserInfo user : users) {
                if (user == null || TextUtils.isEmpty(user.getNickName())) {
                    continue;
                }
                String at = "@" + user.getNickName();
                String markup = "[" + at + "](" + user.getUid() + ")";
                // Already marked-up mentions are left as they are.
                result = result.replace(markup, "\u0000").replace(at, markup).replace("\u0000", markup);
            }
        }
        return new StringBuilder(result);
    }

    public static StringBuilder buildMentionText(String text, List<com.pelrotia.zhiqiu.common.entity.SimpleUserInfo> users) {
        return buildTextWithAt(text, users);
    }

    public static StringBuilder formatAtUsers(String text, List<com.pelrotia.zhiqiu.common.entity.SimpleUserInfo> users) {
        return buildTextWithAt(text, users);
    }

    /** The users mentioned in a marked-up text, in order, each once. */
    public static List<com.pelrotia.zhiqiu.common.entity.SimpleUserInfo> parseAtUsers(String text) {
        List<com.pelrotia.zhiqiu.common.entity.SimpleUserInfo> users = new ArrayList<>();
        if (text == null) {
            return users;
        }
        java.util.Set<String> seen = new java.util.HashSet<>();
        Matcher matcher = MENTION_PATTERN.matcher(text);
        while (matcher.find()) {
            String uid = matcher.group(2);
            if (seen.add(uid)) {
                com.pelrotia.zhiqiu.common.entity.SimpleUserInfo user = new com.pelrotia.zhiqiu.common.entity.SimpleUserInfo();
                user.setUid(uid);
                user.setNickName(matcher.group(1).substring(1));
                users.add(user);
            }
        }
        return users;
    }

    /** A reply request for the comment input: commentId is the replied comment, rootId its top comment. */
    public static app.comment.ui.CommentInputController.CommentReplyRequest createReplyRequest(ItemCommonFeedEntity feed,
            com.pelrotia.zhiqiu.business.detail.entity.ReplyInfo replyInfo, String commentId, String rootId, boolean needsLogin) {
        app.comment.ui.CommentInputController.CommentReplyRequest request = new app.comment.ui.CommentInputController.CommentReplyRequest();
        request.feed = feed;
        request.replyInfo = replyInfo;
        request.beReplyCid = TextUtils.isEmpty(rootId) ? commentId : rootId;
        request.beReplyReplyId = TextUtils.isEmpty(rootId) ? null : commentId;
        request.needsLogin = needsLogin;
        return request;
    }

    /** Opens the inline comment input as a reply (or as a new comment when replyInfo is null). */
    public static void showReplyInput(app.comment.ui.CommentInputController controller, ItemCommonFeedEntity feed,
            com.pelrotia.zhiqiu.business.detail.entity.ReplyInfo replyInfo, String commentId, String rootId,
            app.page.tracking.event.PagePosition position) {
        app.comment.ui.CommentInputController.CommentReplyRequest request = createReplyRequest(feed, replyInfo, commentId, rootId, false);
        request.position = position;
        controller.accept(request);
    }

    /**
     * The comment entry of a feed card: with showPanel the bottom comment panel opens over the
     * current page, otherwise the page's own comment input.
     */
    public static void showCommentShortcut(app.comment.ui.CommentInputController controller, ItemCommonFeedEntity feed,
            com.pelrotia.zhiqiu.business.detail.entity.ReplyInfo replyInfo, String commentId, String rootId,
            boolean showPanel, app.page.tracking.event.PagePosition position) {
        app.comment.ui.CommentInputController.CommentReplyRequest request = createReplyRequest(feed, replyInfo, commentId, rootId, showPanel);
        request.position = position;
        Activity activity = getCurrentActivity();
        if ((showPanel || controller == null) && activity instanceof FragmentActivity) {
            app.comment.ui.CommentPanelController.InstanceHolder.INSTANCE.show((FragmentActivity) activity, request);
        } else if (controller != null) {
            controller.accept(request);
        }
    }

    /** One page of a feed's comments (v1/comment/feed/commentList); null reaches callback on failure. */
    public static void loadCommentList(Object owner, String feedId, String targetId, int start,
            SingleCallback<com.pelrotia.zhiqiu.business.detail.entity.CommentEntity> callback) {
        app.net.config.request.ApiRequest request = app.net.config.RequestFactory.requestFor(owner);
        request.setApi(new com.pelrotia.zhiqiu.business.detail.api.CommentListApi(feedId, targetId, start));
        request.execute(new app.net.config.callback.ResponseCallback<com.pelrotia.zhiqiu.common.http.model.ResponseData<com.pelrotia.zhiqiu.business.detail.entity.CommentEntity>>() {
            @Override
            public void onSucceed(com.pelrotia.zhiqiu.common.http.model.ResponseData<com.pelrotia.zhiqiu.business.detail.entity.CommentEntity> response) {
                callback.accept(response == null ? null : response.getData());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                callback.accept(null);
            }
        });
    }

    /** Comment action sheet: "reply". */
    public static void handleReplyClick(SingleCallback<Void> onReply, app.ui.dialog.BottomDialog dialog, View view) {
        dialog.dismiss();
        if (onReply != null) {
            onReply.accept(null);
        }
    }

    /** Comment action sheet: "copy" the comment's text. */
    public static void handleContentActionClick(app.ui.dialog.BottomDialog dialog,
            com.pelrotia.zhiqiu.business.detail.entity.CommentActionSheetData data, View view) {
        dialog.dismiss();
        copyToClipboard("comment", toPlainText(data.commentContent));
        ToastUtils.show("已复制");
    }

    /** Comment action sheet: "delete", offered only to the comment's or the feed's author. */
    public static void handleDeleteClick(app.ui.dialog.BottomDialog dialog, boolean canDelete,
            com.pelrotia.zhiqiu.business.detail.entity.CommentActionSheetData data, SingleCallback<Void> onDelete, View view) {
        dialog.dismiss();
        if (canDelete && onDelete != null) {
            onDelete.accept(null);
        }
    }

    /** The draft's pictures/videos as feed media (guid = local path until uploaded). */
    public static List<ItemCommonFeedEntity.ItemMedia> getMediaList(com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData data) {
        List<ItemCommonFeedEntity.ItemMedia> list = new ArrayList<>();
        if (data == null || data.getMediaMap() == null) {
            return list;
        }
        for (Map.Entry<com.pelrotia.zhiqiu.business.tools.entity.MediaKey, com.pelrotia.zhiqiu.business.tools.entity.ItemMedia> entry : data.getMediaMap().entrySet()) {
            com.pelrotia.zhiqiu.business.tools.entity.ItemMedia media = entry.getValue();
            if (media == null || TextUtils.isEmpty(media.getMediaPath())) {
                continue;
            }
            // the picker and the camera leave sizeInfo empty: the file is measured, a video's cut size winning
            com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo size = media.getSizeInfo() != null ? media.getSizeInfo()
                    : app.common.misc.MediaInfoUtils.getSizeForOperate(data.getOperateParams(), media.getMediaPath(), media.getMediaType());
            long duration = media.getDuration() > 0 ? media.getDuration() : getVideoDurationMillis(media.getMediaPath()) / 1000;
            String ext = media.getMediaType() == null ? "" : media.getMediaType().getExt();
            // the picture's tags are kept in the draft's edit params under its media key
            com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams params = data.getOperateParams();
            app.crop.edit.ImageCropParams edit = params == null || params.pictureOperateParams == null ? null : params.pictureOperateParams.get(entry.getKey().getKey());
            list.add(new ItemCommonFeedEntity.ItemMedia(media.getMediaPath(), size.width, size.height, (int) duration, ext, edit == null ? null : edit.getTagParam()));
        }
        return list;
    }

    public static List<ItemCommonFeedEntity.ItemMedia> getImageList(com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData data) {
        return getMediaList(data);
    }

    /** A media whose guid is still a local file has not been uploaded yet. */
    public static boolean isUploading(ItemCommonFeedEntity.ItemMedia media) {
        return media != null && !TextUtils.isEmpty(media.getGuid()) && new java.io.File(media.getGuid()).exists();
    }

    /** {width, height} in px of one image in a feed's media column: full width, height by the ratio (max 4:3 tall). */
    public static int[] calcMediaSize(int width, int height) {
        int w = getScreenWidth();
        if (width <= 0 || height <= 0) {
            return new int[]{w, w};
        }
        int h = (int) Math.min((long) w * height / width, w * 4L / 3);
        return new int[]{w, h};
    }

    /** {width, height} in px of a media thumbnail: the longer side is 120 dp, the ratio is kept. */
    public static int[] getScaledSize(int width, int height) {
        int max = dpToPx(120f);
        if (width <= 0 || height <= 0) {
            return new int[]{max, max};
        }
        if (width >= height) {
            return new int[]{max, Math.max(1, max * height / width)};
        }
        return new int[]{Math.max(1, max * width / height), max};
    }

    public static void bindImageGrid(android.widget.GridLayout grid, List<ItemCommonFeedEntity.ItemMedia> medias, int marginDp,
            BucketType bucket, SingleCallback<ItemCommonFeedEntity.ItemMedia> onClick) {
        setupMediaGrid(grid, medias, marginDp, getScreenWidth(), bucket, onClick);
    }

    public static void setupMediaGrid(android.widget.GridLayout grid, List<ItemCommonFeedEntity.ItemMedia> medias, int marginDp,
            BucketType bucket, SingleCallback<ItemCommonFeedEntity.ItemMedia> onClick) {
        setupMediaGrid(grid, medias, marginDp, getScreenWidth(), bucket, onClick);
    }

    /**
     * Fills a 3-column grid with square thumbnails: (width - marginDp) split in three; a tap
     * passes the media to onClick.
     */
    public static void setupMediaGrid(android.widget.GridLayout grid, List<ItemCommonFeedEntity.ItemMedia> medias, int marginDp,
            int width, BucketType bucket, SingleCallback<ItemCommonFeedEntity.ItemMedia> onClick) {
        grid.removeAllViews();
        if (medias == null || medias.isEmpty()) {
            return;
        }
        int gap = dpToPx(3f);
        grid.setColumnCount(3);
        int cell = (width - dpToPx(marginDp) - gap * 2) / 3;
        for (ItemCommonFeedEntity.ItemMedia media : medias) {
            android.widget.ImageView image = new android.widget.ImageView(grid.getContext());
            image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            android.widget.GridLayout.LayoutParams params = new android.widget.GridLayout.LayoutParams();
            params.width = cell;
            params.height = cell;
            params.setMargins(0, 0, gap, gap);
            grid.addView(image, params);
            String guid = media.getGuid();
            String url = guid != null && new java.io.File(guid).exists() ? guid
                    : SessionUtils.translate(isVideo(media) && !TextUtils.isEmpty(media.getCover()) ? media.getCover() : guid, bucket);
            ImageLoader.displayImage(url, image, null);
            if (onClick != null) {
                setClickListener(image, v -> onClick.accept(media));
            }
        }
    }

    /** Double-tap like: the feed is liked once (v1/like/feed/like), its count raised locally and its like buttons told. */
    public static void markLiked(ItemCommonFeedEntity feed) {
        if (feed == null || feed.isLike()) {
            return;
        }
        feed.setLike(true);
        feed.setLikeNum(feed.getLikeNum() + 1);
        com.pelrotia.zhiqiu.business.home.entity.ImageTextButtonType.LIKE.notify(feed);
        app.net.config.request.ApiRequest request = app.net.config.RequestFactory.requestFor(lifecycleOwner);
        request.setApi(new com.pelrotia.zhiqiu.common.api.FeedLikeApi(feed.getFeedId()));
        request.execute(new app.net.config.callback.ResponseCallback<Object>() {
            @Override
            public void onSucceed(Object o) {
            }
        });
    }

    // ---- network, share and login entry points ----

    public static app.net.config.ApiService getApiService() {
        return app.net.config.ApiService.Holder.get();
    }

    /** Starts the platform's sign-in; the answer comes back through the share handlers. */
    public static void thirdPartyLogin(Activity activity, ShareChannel channel) {
        if (activity != null && channel != null) {
            channel.login(activity);
        }
    }

    public static void openChannel(Activity activity, ShareChannel channel) {
        thirdPartyLogin(activity, channel);
    }

    public static void shareToChannel(Activity activity, ShareChannel channel, ShareDataEntity data) {
        if (activity != null && channel != null && data != null) {
            channel.share(activity, data);
        }
    }

    public static void shareStudyRecord(Activity activity, ShareChannel channel, ShareDataEntity data) {
        shareToChannel(activity, channel, data);
    }

    /** Hands an activity result to the SDKs that answer through it (QQ and Weibo). */
    public static void onLoginActivityResult(int requestCode, int resultCode, Intent data) {
        ShareChannel.QQ.onActivityResult(requestCode, resultCode, data);
        ShareChannel.WEIBO.onActivityResult(requestCode, resultCode, data);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onLoginActivityResult(requestCode, resultCode, data);
    }

    /** Downloads the image into the cache folder; callback gets the local path (null on failure). */
    public static void downloadImage(String url, SingleCallback<String> callback) {
        download(url, callback);
    }

    /** Tells the server that the content was shared (id, share type, channel/source). */
    public static void recordShare(String id, String type, String channel) {
        ApiRequest request = RequestFactory.requestFor(lifecycleOwner);
        request.send(new com.pelrotia.zhiqiu.common.api.AfterShareSuccessApi(id, type, channel));
        request.setResponseCallback(new EmptyResponseCallback());
    }

    public static void trackShare(String id, String type, String channel) {
        recordShare(id, type, channel);
    }

    /** Feed text as shared outside the app: mention markup reduced to "@name". */
    public static String formatDesc(String desc) {
        return toPlainText(desc);
    }

    // ---- feed lists ----

    public static void bindFeedModelList(CommunityFeedPosition position, ModelAdapter adapter,
            List<ItemCommonFeedEntity> feeds, Object view) {
        ListHelper.appendFeedModels(position, adapter, feeds, view instanceof PageView ? (PageView) view : null);
    }

    public static void bindCommunityFeed(CommunityFeedPosition position, ModelAdapter adapter,
            List<ItemCommonFeedEntity> feeds, Object view) {
        bindFeedModelList(position, adapter, feeds, view);
    }

    public static void applyFeedEdit(ModelAdapter adapter, FeedSecondEditEntity edit) {
        ListHelper.updateEditedFeed(adapter, edit);
    }

    public static void updateFeed(ModelAdapter adapter, FeedSecondEditEntity edit) {
        ListHelper.updateEditedFeed(adapter, edit);
    }

    public static void removeFeed(ModelAdapter adapter, String feedId) {
        ListHelper.removeFeed(adapter, feedId);
    }

    // ---- background work ----

    /** Runs callable on a worker thread and hands its result to consumer on the main thread. */
    public static <T> void runInBackground(Callable<T> callable, io.reactivex.functions.Consumer<T> consumer) {
        runAsync(callable, consumer);
    }

    /** Runs runnable on a worker thread; exceptions are printed. */
    public static void runAsync(Runnable runnable) {
        runInBackground(runnable);
    }

    // ---- generic helpers under the names callers use ----

    public static boolean approxEquals(float a, float b) {
        return Math.abs(a - b) < 0.01f;
    }

    public static StringBuilder buildAtDesc(String text, List<com.pelrotia.zhiqiu.common.entity.SimpleUserInfo> users) {
        return buildTextWithAt(text, users);
    }

    public static android.text.SpannableStringBuilder buildLinkText(String text, SingleCallback<String> onUserClick) {
        return linkify(text, onUserClick);
    }

    /** Page name handed to a detail screen for tracking; null becomes "". */
    public static String buildPageParam(String pageName) {
        return nullToEmpty(pageName);
    }

    public static String createSource(String pageName) {
        return nullToEmpty(pageName);
    }

    public static String wrapText(String text) {
        return nullToEmpty(text);
    }

    /** One-line form of a text: line breaks become spaces, outer blanks are dropped. */
    public static String normalizeText(String text) {
        return text == null ? "" : text.replaceAll("[\\r\\n]+", " ").trim();
    }

    /** Bytes as lower-case hex, two digits each; null gives "". */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    // Community join codes beyond those above: 2 = the user manages the community.
    public static boolean isAdmin(int status) {
        return status == 2;
    }

    public static boolean isCommunityAdmin(int status) {
        return isAdmin(status);
    }

    public static boolean canManage(int status) {
        return isAdmin(status);
    }

    public static boolean canJoin(int status) {
        return isJoinable(status);
    }

    public static boolean needJoinCommunity(int status) {
        return isJoinable(status);
    }

    /** The join button shows while the user is neither a member nor a manager. */
    public static boolean shouldShowJoinButton(int status) {
        return !isJoined(status) && !isAdmin(status);
    }

    /** Managers cannot leave and pending requests cannot be repeated: no join/exit entry then. */
    public static boolean isStatusSet(int status) {
        return isAdmin(status) || isChecking(status);
    }

    public static <T> List<List<T>> chunk(List<T> list, int size) {
        return partitionList(nonNullList(list), size);
    }

    public static <T> List<T> toSafeList(List<T> list) {
        return safeList(list);
    }

    /** Drops the cached session, with no logout request; the caller opens the login page. */
    public static void clearLoginState(Context ctx) {
        SessionUtils.getCacheManager().getAccountCache().clear();
    }

    /** Rounded rectangle from color resources: fill, stroke (0 = none), stroke width and radius in px. */
    public static GradientDrawable createBackground(@ColorRes int colorRes, @ColorRes int strokeColorRes, int strokeWidth, int radius) {
        return createRoundDrawable(colorRes, strokeColorRes, strokeWidth, radius);
    }

    /** Oval from color values with a stroke of the given width (px). */
    public static GradientDrawable createBackground(int fillColor, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fillColor);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    public static GradientDrawable createDrawable(@ColorRes int colorRes, @ColorRes int strokeColorRes, int strokeWidth, int radius) {
        return createRoundDrawable(colorRes, strokeColorRes, strokeWidth, radius);
    }

    public static GradientDrawable createRoundedDrawable(@ColorRes int colorRes, @ColorRes int strokeColorRes, int strokeWidth, int radius) {
        return createRoundDrawable(colorRes, strokeColorRes, strokeWidth, radius);
    }

    public static GradientDrawable roundedDrawable(@ColorRes int colorRes, @ColorRes int strokeColorRes, int strokeWidth, int radius) {
        return createRoundDrawable(colorRes, strokeColorRes, strokeWidth, radius);
    }

    public static GradientDrawable createRoundedBackground(@ColorRes int colorRes, @ColorRes int strokeColorRes, int strokeWidth, int radius) {
        return createRoundDrawable(colorRes, strokeColorRes, strokeWidth, radius);
    }

    /** Oval from color values ringed by a stroke of strokeWidth px. */
    public static GradientDrawable createRoundedBackground(int fillColor, int strokeColor, int strokeWidth) {
        return createBackground(fillColor, strokeColor, strokeWidth);
    }

    /** Oval swatch from color values with a stroke of strokeWidth px. */
    public static GradientDrawable createStrokeDrawable(int fillColor, int strokeColor, int strokeWidth) {
        return createBackground(fillColor, strokeColor, strokeWidth);
    }

    /** Slide along y between the fractions of the view's own height. */
    public static android.view.animation.TranslateAnimation createSlideAnimation(float fromYDelta, float toYDelta, long duration) {
        android.view.animation.TranslateAnimation animation = new android.view.animation.TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }

    /** Discord session the user is looking at (null outside the message page). */
    public static DiscordSession currentSession;
    /** Keyword typed in the @-friend search. */
    public static String searchKeyword = "";
    public static final LifecycleOwner defaultOwner = lifecycleOwner;

    public static Bitmap decodeBitmap(Uri uri) {
        return loadBitmapFromUri(uri);
    }

    public static Bitmap loadBitmap(Context ctx, Uri uri) {
        return loadBitmapFromUri(uri);
    }

    public static void emitCallable(Callable callable, ObservableEmitter emitter) {
        emitCallResult(callable, emitter);
    }

    public static void finish(Activity activity) {
        finishSafely(activity);
    }

    public static Drawable getBoundedDrawable(@DrawableRes int resId) {
        return getDrawableWithBounds(resId);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getCacheDir() {
        return getCacheDirPath();
    }

    public static String getUserId() {
        return SessionUtils.getUid2();
    }

    public static String getVersionName() {
        return getAppVersion();
    }

    public static long getVersionCode() {
        try {
            Context c = res();
            android.content.pm.PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Id of the app's notification channel (created with the push helper). */
    public static String getNotificationChannelId() {
        return getPackageName() + ".notification";
    }

    /** True when the window leaves room for an on-screen navigation bar. */
    public static boolean hasNavigationBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        return real.heightPixels - usable.heightPixels > 0 || real.widthPixels - usable.widthPixels > 0;
    }

    public static void launchWithBundle(Context ctx, Bundle bundle, Class<?> cls, int... requestCodes) {
        startActivity(ctx, bundle, cls, requestCodes);
    }

    /** Drawable resource named by name (drawable first, then mipmap); null when there is none. */
    public static Drawable loadDrawable(Context ctx, String name) {
        if (ctx == null || TextUtils.isEmpty(name)) {
            return null;
        }
        int id = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
        if (id == 0) {
            id = ctx.getResources().getIdentifier(name, "mipmap", ctx.getPackageName());
        }
        return id == 0 ? null : ContextCompat.getDrawable(ctx, id);
    }

    public static void logObject(Object obj) {
        Log.d("ViewUtils", obj == null ? "null" : new Gson().toJson(obj));
    }

    public static boolean openLink(String gotoJson, OpenPolicy policy) {
        return openGoto(gotoJson, policy);
    }

    public static boolean jumpTo(String gotoJson, OpenPolicy policy) {
        return openGoto(gotoJson, policy);
    }

    /** The system's notification settings of this app. */
    public static void openSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName()));
        }
        startActivitySafely(activity, intent);
    }

    /**
     * Tip of the microphone permission guide: recording needs the permission, "去设置" opens this
     * app's system settings. Shown on the current activity (context is only the fallback).
     */
    public static void showDialog(Context context) {
        Activity activity = getCurrentActivity();
        if (activity == null && context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Activity host = activity;
        new android.app.AlertDialog.Builder(host)
                .setMessage("录音需要麦克风权限，请在系统设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> startActivitySafely(host,
                        new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + host.getPackageName()))))
                .show();
    }

    /** Opens the in-app browser on url with the title. */
    public static void openWebPage(String url, String title) {
        com.pelrotia.zhiqiu.webview.activity.CommonWebViewActivity.start(url, nullToEmpty(title), null);
    }

    /** Rebuilds the main screen from scratch (after a mode switch) and closes this activity. */
    public static void restartActivity(Activity activity) {
        startActivity(res(), getMainIntent(true));
        if (activity != null) {
            activity.finish();
        }
    }

    public static void setEnabledState(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setLongClickListener(View view, SingleCallback<View> callback) {
        setOnLongClick(view, callback);
    }

    public static void setLongClickListeners(List<? extends View> views, SingleCallback<View> callback) {
        setOnLongClickAll(views, callback);
    }

    public static void setOnClicks(List<? extends View> views, SingleCallback<View> callback) {
        setClickListeners(views, callback);
    }

    public static void setStatusBarColor(Window window, int color, boolean darkFont) {
        setStatusBar(window, color, darkFont);
    }

    public static boolean isVideoGuid(String guid) {
        return !TextUtils.isEmpty(guid) && isVideo(guid);
    }

    /** The uploaded media as the publish request's JSON list (guid, size, ext and the picture's tags); "" for none. */
    public static String joinGuids(List<ItemCommonFeedEntity.ItemMedia> medias) {
        List<com.pelrotia.zhiqiu.business.tools.entity.ItemUploadMedia> list = new ArrayList<>();
        for (ItemCommonFeedEntity.ItemMedia media : nonNullList(medias)) {
            if (media == null || TextUtils.isEmpty(media.getGuid())) {
                continue;
            }
            com.pelrotia.zhiqiu.business.tools.entity.ItemUploadMedia upload = new com.pelrotia.zhiqiu.business.tools.entity.ItemUploadMedia(
                    media.getGuid(), media.getCover(), media.getWidth(), media.getHeight(), media.getDuration(), media.getExt());
            upload.setLabel(media.getLabel());
            list.add(upload);
        }
        return list.isEmpty() ? "" : app.json.GsonUtils.toJson(list);
    }

    /** Feed image URLs of the guids (URLs and local paths stay as they are). */
    public static List<String> toImageUrls(List<String> guids) {
        List<String> urls = new ArrayList<>();
        for (String guid : nonNullList(guids)) {
            urls.add(SessionUtils.translate(guid, BucketType.FEED));
        }
        return urls;
    }

    public static List<String> getPictureList(List<String> pictures) {
        return toImageUrls(pictures);
    }

    /** A media whose guid is already a URL or a local file is shown as it is, not through the CDN. */
    public static boolean useOriginalUrl(ItemCommonFeedEntity.ItemMedia media) {
        return media != null && (isUrl(media.getGuid()) || fileExists(media.getGuid()));
    }

    public static String getCoverUrl(ItemCommonFeedEntity.ItemMedia media) {
        return media == null ? "" : getVideoCoverUrl(media.getGuid(), BucketType.FEED);
    }

    /** Download URL of an uploaded video (a local path stays as it is). */
    public static String getDownloadUrl(String guid) {
        return SessionUtils.translateWith(guid, BucketType.FEED, MediaFormat2.VIDEO);
    }

    /** Paging cursor of a message id. */
    public static String encodeCursor(String id) {
        return nullToEmpty(id);
    }

    /** Balance in fen as yuan with two decimals ("12.50"); trimZeros drops ".00". */
    public static String formatMoney(long fen, boolean trimZeros) {
        String text = String.format(Locale.US, "%d.%02d", fen / 100, Math.abs(fen % 100));
        if (fen < 0 && fen > -100) {
            text = "-" + text;
        }
        return trimZeros && text.endsWith(".00") ? text.substring(0, text.length() - 3) : text;
    }

    /** Seconds as "H小时M分钟" (hours left out when zero). */
    public static StringBuilder formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分钟");
        return sb;
    }

    public static boolean isExtraValid(Map<?, ?> extra) {
        return extra != null && !extra.isEmpty();
    }

    /** Scrolls so the row at the position is at the top (linear lists) or in view (others). */
    public static void scrollToPosition(androidx.recyclerview.widget.RecyclerView recyclerView, int position) {
        ListHelper.scrollToPosition(recyclerView, position);
    }

    // ---- tags, follow, permissions, mention input, small state ----

    /** Topics of a feed; never null. */
    public static List<com.pelrotia.zhiqiu.common.entity.ItemTopicEntity> topicsOf(ItemCommonFeedEntity feed) {
        return feed == null ? new ArrayList<>() : nonNullList(feed.getTopic());
    }

    /**
     * Fills the flow layout with the feed's tags: its community, its topics, then its place. A
     * listener replaces the tag's default action (opening the tag page); tagBackground 0 keeps the
     * layout's own background.
     */
    public static void bindTags(SingleCallback listener, com.heaven7.android.dragflowlayout.DragFlowLayout layout,
            ItemCommonFeedEntity feed, @DrawableRes int tagBackground) {
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        layout.setDragAdapter(new app.common.misc.TagViewAdapter(tagBackground == 0 ? null : new int[]{tagBackground}, listener));
        if (feed == null) {
            return;
        }
        List<com.pelrotia.zhiqiu.common.entity.ItemTagEntity> tags = new ArrayList<>();
        if (feed.getCommunityInfo() != null && !TextUtils.isEmpty(feed.getCommunityInfo().getName())) {
            tags.add(new com.pelrotia.zhiqiu.common.entity.ItemTagEntity(
                    com.pelrotia.zhiqiu.common.entity.ItemTagEntity.TagType.COMMUNITY, feed.getCommunityInfo()));
        }
        for (com.pelrotia.zhiqiu.common.entity.ItemTopicEntity topic : topicsOf(feed)) {
            if (topic != null && !TextUtils.isEmpty(topic.getName())) {
                tags.add(new com.pelrotia.zhiqiu.common.entity.ItemTagEntity(
                        com.pelrotia.zhiqiu.common.entity.ItemTagEntity.TagType.TOPIC, topic));
            }
        }
        if (feed.getAddressInfo() != null && !TextUtils.isEmpty(feed.getAddressInfo().getName())) {
            tags.add(new com.pelrotia.zhiqiu.common.entity.ItemTagEntity(
                    com.pelrotia.zhiqiu.common.entity.ItemTagEntity.TagType.LOCATION, feed.getAddressInfo()));
        }
        layout.getDragItemManager().addItems(tags);
        layout.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static void bindTags(SingleCallback listener, com.heaven7.android.dragflowlayout.DragFlowLayout layout, ItemCommonFeedEntity feed) {
        bindTags(listener, layout, feed, 0);
    }

    /**
     * Follows or unfollows the user depending on the current relation (1 followed, 3 friends). On
     * success the new relation is posted on the uid channel, so every bound button updates.
     */
    public static void handleFollowClick(com.pelrotia.zhiqiu.widget.FollowStatusButton button,
            com.pelrotia.zhiqiu.common.entity.SimpleUserInfo user) {
        if (user == null || TextUtils.isEmpty(user.getUid()) || SessionUtils.isLoggedIn()) {
            return;
        }
        final boolean unfollow = isFollowed(user.getRelation());
        ApiRequest request = RequestFactory.requestFor(lifecycleOwner);
        request.setApi(unfollow ? new com.pelrotia.zhiqiu.common.api.UnFollowUserApi(user.getUid())
                : new com.pelrotia.zhiqiu.common.api.FollowUserApi(user.getUid()));
        request.execute(new app.net.config.callback.ResponseCallback<Object>(true) {
            @Override
            public void onSucceed(Object o) {
                int relation = user.getRelation();
                if (unfollow) {
                    relation = relation == 3 ? 2 : 4;
                } else {
                    relation = relation == 2 ? 3 : 1;
                }
                user.setRelation(relation);
                if (button != null) {
                    button.publish(user);
                } else {
                    com.jeremyliao.liveeventbus.LiveEventBus.get(user.getUid()).post(user);
                }
            }
        });
    }

    public static void followUser(com.pelrotia.zhiqiu.widget.FollowStatusButton button,
            com.pelrotia.zhiqiu.common.entity.SimpleUserInfo user) {
        handleFollowClick(button, user);
    }

    public static void recordLike(ItemCommonFeedEntity feed) {
        markLiked(feed);
    }

    /** Asks for one runtime permission from the top activity. */
    public static void requestPermission(String permission, app.permission.PermissionCallback callback) {
        requestPermissions(Collections.singletonList(permission), callback);
    }

    public static void requestPermissions(List<String> permissions, app.permission.PermissionCallback callback) {
        Context ctx = getTopActivity() != null ? getTopActivity() : res();
        com.hjq.permissions.XXPermissions.with(ctx).permission(permissions).request(new com.hjq.permissions.OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (callback == null) {
                    return;
                }
                List<String> denied = new ArrayList<>(permissions);
                denied.removeAll(granted);
                callback.onResult(all, granted, denied);
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                if (callback == null) {
                    return;
                }
                List<String> granted = new ArrayList<>(permissions);
                granted.removeAll(denied);
                callback.onResult(false, granted, denied);
            }
        });
    }

    public static void requestPermissions(List<String> permissions, app.common.misc.SelectionCallback callback) {
        requestPermissions(permissions, (app.permission.PermissionCallback) (all, granted, denied) -> {
            if (callback != null) {
                callback.onResult(all, granted, denied);
            }
        });
    }

    /**
     * Typing a single "@" in a mention input opens the friend picker of the input's activity
     * (its result comes back under request code 30001). The picked friend is inserted as a whole
     * "@name " mention, so the typed "@" gives way to it.
     */
    public static void handleAtInput(EditText input, CharSequence s, int start, int count) {
        if (input == null || s == null || count != 1 || start < 0 || start >= s.length()) {
            return;
        }
        if (s.charAt(start) != '@') {
            return;
        }
        lastAtInput = "";
        input.post(() -> {
            Editable text = input.getText();
            if (text != null && start < text.length() && text.charAt(start) == '@') {
                text.delete(start, start + 1);
            }
        });
        Activity activity = getActivityFromView(input);
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            com.pelrotia.zhiqiu.business.detail.activity.CommonAtFriendActivity.launch((FragmentActivity) activity);
        }
    }

    public static void checkMentionInput(EditText input, CharSequence s, int start, int count) {
        handleAtInput(input, s, start, count);
    }

    /** Draft list must reload when it is shown next. */
    public static boolean needRefreshDraft;
    /** Tip about quick publishing has been shown. */
    public static boolean quickPublishHint;
    /** A quick publish is under way. */
    public static boolean quickPublishing;
    /** The crop/edit screen is editing an existing draft. */
    public static boolean editing;

    public static void setNeedRefreshDraft(boolean value) {
        needRefreshDraft = value;
    }

    public static void setQuickPublishHint(boolean value) {
        quickPublishHint = value;
    }

    public static void setQuickPublishing(boolean value) {
        quickPublishing = value;
    }

    public static void setEditing(boolean value) {
        editing = value;
    }

    public static List<ItemCommonFeedEntity.ItemMedia> getMedias(com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData data) {
        return getMediaList(data);
    }

    /** Uid the paper-ball lookups are made for: the signed-in user. */
    public static String getMainUidRequest(Context ctx) {
        return SessionUtils.getUid2();
    }

    /**
     * Text of a chat message as copied: its content without mention markup, from a text body or a
     * custom body's content (discord messages); "" for others.
     */
    public static String getCopyContent(com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData data) {
        com.galravan.photon.im.PhotonIMMessage message = data == null ? null : data.currentMessage;
        if (message != null && message.body instanceof com.galravan.photon.im.messagebody.PhotonIMTextBody) {
            return toPlainText(((com.galravan.photon.im.messagebody.PhotonIMTextBody) message.body).content);
        }
        if (message != null && message.body instanceof com.galravan.photon.im.messagebody.PhotonIMCustomBody) {
            return toPlainText(data.customShareMessageData().getContent());
        }
        return "";
    }

    /** Short form of a replied message: its text, or a marker for pictures and voice. */
    public static String getReplyContent(com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData data) {
        com.galravan.photon.im.PhotonIMMessage message = data == null ? null : data.currentMessage;
        if (message == null) {
            return "";
        }
        if (message.messageType == com.galravan.photon.im.PhotonIMMessage.MESSAGE_TYPE_IMAGE) {
            return "[图片]";
        }
        if (message.messageType == com.galravan.photon.im.PhotonIMMessage.MESSAGE_TYPE_AUDIO) {
            return "[语音]";
        }
        return getCopyContent(data);
    }

    /** Scrolls to the row after the header (the comment list); false when there is none. */
    public static boolean scrollToCommentList(androidx.recyclerview.widget.RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() < 2) {
            return false;
        }
        ListHelper.scrollToPosition(recyclerView, 1);
        return true;
    }

    public static boolean ensureVisible(androidx.recyclerview.widget.RecyclerView recyclerView) {
        return scrollToCommentList(recyclerView);
    }

    /** Loads the image (id, URL or path) in the background; callback gets the bitmap or null. */
    public static void loadImage(String url, SingleCallback<Bitmap> callback) {
        runAsyncWithResult(() -> ImageLoader.loadBitmap(url), callback);
    }

    /** Reads the pixel size of a local image in the background; (0, 0) when it cannot be read. */
    public static void measureImage(String path, SingleCallback<Size> callback) {
        runAsyncWithResult(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            return new Size(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
        }, callback);
    }

    // ---- feed tags, community tabs, publish helpers (feature screens) ----

    /** A feed's chips in display order: its community, its topics, then its location. */
    public static List<com.pelrotia.zhiqiu.common.entity.ItemTagEntity> getFeedTags(ItemCommonFeedEntity feed) {
        List<com.pelrotia.zhiqiu.common.entity.ItemTagEntity> tags = new ArrayList<>();
        if (feed == null) {
            return tags;
        }
        if (feed.getCommunityInfo() != null) {
            tags.add(new com.pelrotia.zhiqiu.common.entity.ItemTagEntity(com.pelrotia.zhiqiu.common.entity.ItemTagEntity.TagType.COMMUNITY, feed.getCommunityInfo()));
        }
        if (feed.getTopic() != null) {
            for (com.pelrotia.zhiqiu.common.entity.ItemTopicEntity topic : feed.getTopic()) {
                if (topic != null) {
                    tags.add(new com.pelrotia.zhiqiu.common.entity.ItemTagEntity(com.pelrotia.zhiqiu.common.entity.ItemTagEntity.TagType.TOPIC, topic));
                }
            }
        }
        if (feed.getAddressInfo() != null && !TextUtils.isEmpty(feed.getAddressInfo().getName())) {
            tags.add(new com.pelrotia.zhiqiu.common.entity.ItemTagEntity(com.pelrotia.zhiqiu.common.entity.ItemTagEntity.TagType.LOCATION, feed.getAddressInfo()));
        }
        return tags;
    }

    /**
     * Fills a flow layout with chips (type icon + name, on backgroundRes when non-zero). A tap
     * passes the chip to onClick, or, when onClick is null, opens the chip's detail page.
     */
    public static void bindTagChips(SingleCallback<com.pelrotia.zhiqiu.common.entity.ItemTagEntity> onClick, android.view.ViewGroup layout,
            List<com.pelrotia.zhiqiu.common.entity.ItemTagEntity> tags, int backgroundRes) {
        layout.removeAllViews();
        layout.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
        int padH = dpToPx(8f);
        int padV = dpToPx(4f);
        for (com.pelrotia.zhiqiu.common.entity.ItemTagEntity tag : tags) {
            android.widget.TextView chip = new android.widget.TextView(layout.getContext());
            chip.setText(tag.getShowName());
            chip.setTextSize(12f);
            chip.setSingleLine(true);
            chip.setPadding(padH, padV, padH, padV);
            chip.setCompoundDrawablePadding(dpToPx(3f));
            chip.setCompoundDrawablesWithIntrinsicBounds(tag.getTagType().tagIcon, 0, 0, 0);
            if (backgroundRes != 0) {
                chip.setBackgroundResource(backgroundRes);
            }
            android.view.ViewGroup.MarginLayoutParams params = new android.view.ViewGroup.MarginLayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, dpToPx(6f), dpToPx(6f));
            layout.addView(chip, params);
            setClickListener(chip, v -> {
                if (onClick != null) {
                    onClick.accept(tag);
                } else {
                    tag.getTagType().launch(tag);
                }
            });
        }
    }

    /** The feed's community/topic/location chips; a tap opens the chip's page. */
    public static void bindTopics(SingleCallback<com.pelrotia.zhiqiu.common.entity.ItemTagEntity> onClick, android.view.ViewGroup layout, ItemCommonFeedEntity feed) {
        bindTagChips(onClick, layout, getFeedTags(feed), 0);
    }

    public static void bindFeedTags(SingleCallback<com.pelrotia.zhiqiu.common.entity.ItemTagEntity> onClick, android.view.ViewGroup layout, ItemCommonFeedEntity feed) {
        bindTagChips(onClick, layout, getFeedTags(feed), 0);
    }

    public static void bindStyle(SingleCallback<com.pelrotia.zhiqiu.common.entity.ItemTagEntity> onClick, android.view.ViewGroup layout, ItemCommonFeedEntity feed, int backgroundRes) {
        bindTagChips(onClick, layout, getFeedTags(feed), backgroundRes);
    }

    /** Topic chips of a draft being edited; a tap on one passes it to onClose (remove it). */
    public static void bindTopicView(SingleCallback<com.pelrotia.zhiqiu.common.entity.ItemTagEntity> onClose, android.view.ViewGroup layout, ItemCommonFeedEntity feed, int backgroundRes) {
        bindTagChips(onClose, layout, getFeedTags(feed), backgroundRes);
    }

    public static void showTopicPopup(SingleCallback<com.pelrotia.zhiqiu.common.entity.ItemTagEntity> onClose, android.view.ViewGroup layout, ItemCommonFeedEntity feed, int backgroundRes) {
        bindTagChips(onClose, layout, getFeedTags(feed), backgroundRes);
    }

    /** The followed communities tab of the community square (v1/community/square/followItemList); null on failure. */
    public static void requestCommunityTabs(SingleCallback<com.pelrotia.zhiqiu.business.community.entity.CommunityTabEntity> callback) {
        app.net.config.request.ApiRequest request = app.net.config.RequestFactory.requestFor(lifecycleOwner);
        request.setApi(new com.pelrotia.zhiqiu.business.community.api.CommunityFollowApi());
        request.execute(new app.net.config.callback.ResponseCallback<com.pelrotia.zhiqiu.common.http.model.ResponseData<com.pelrotia.zhiqiu.business.community.entity.CommunityTabEntity>>() {
            @Override
            public void onSucceed(com.pelrotia.zhiqiu.common.http.model.ResponseData<com.pelrotia.zhiqiu.business.community.entity.CommunityTabEntity> response) {
                callback.accept(response == null ? null : response.getData());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                callback.accept(null);
            }
        });
    }

    /**
     * The picker's 下一步 for a draft that is not a note: the picker closes, and the page that opened
     * it (a comment keyboard, the community publish page) takes the draft's picks as it resumes.
     */
    public static void openMediaSelector(Activity activity) {
        finishActivity(activity);
    }


    /** The default mood card background: the first configured one, or null. */
    public static com.pelrotia.zhiqiu.business.tools.entity.ItemMoodBgData getMoodBgData(List<com.pelrotia.zhiqiu.business.tools.entity.ItemMoodBgData> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Friends picked for the page's comment input (request 30001, "key_at_friend_data"): they are
     * added to the input's mentions once each and the input opens.
     */
    public static void handleShortcutResult(android.content.Intent data, app.comment.ui.CommentInputController controller) {
        if (data == null || controller == null) {
            return;
        }
        List<com.pelrotia.zhiqiu.common.entity.SimpleUserInfo> picked = app.json.GsonUtils.fromJsonList(
                data.getStringExtra("key_at_friend_data"), new app.comment.ui.SimpleUserInfoListToken().getType());
        if (picked != null) {
            for (com.pelrotia.zhiqiu.common.entity.SimpleUserInfo user : picked) {
                boolean known = false;
                for (com.pelrotia.zhiqiu.common.entity.SimpleUserInfo old : controller.atFriends) {
                    known |= TextUtils.equals(old.getUid(), user.getUid());
                }
                if (!known) {
                    controller.atFriends.add(user);
                    controller.keyboard.getEditInputMessage().insertFormatted(
                            new com.pelrotia.zhiqiu.common.entity.AtFriendTag(user.getNickName()));
                }
            }
        }
        controller.showKeyboard(false);
    }

    /**
     * The feed's voice clip: a tap while it plays stops it, otherwise onPlay gets the url to start
     * playing (and its animation).
     */
    public static void playOrStop(String url, SingleCallback<String> onPlay) {
        media.audio.EventDispatcher player = media.audio.EventDispatcher.getInstance();
        if (player.isPlaying() && TextUtils.equals(player.getCurrentSource(), url)) {
            player.stop();
            return;
        }
        onPlay.accept(url);
    }

    // ---- start path (welcome page / home shell) ----

    /**
     * The underlined label of the daily teenager-mode prompt: closes the prompt and opens the
     * teenager-mode switch page. The prompt is only shown while the mode is off.
     */
    public static void onTeenagerDialogLabelClick(android.app.Dialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_youth_model_open", false);
        startActivityWithExtras(appContext, bundle, com.pelrotia.zhiqiu.business.youth_mode.activity.SwitchTeenagerModeActivity.class);
    }

    /**
     * Home-screen reaction to an incoming IM message: the notify tab badge is counted again, and a
     * paper-ball chat message asks for the paper-ball tip.
     */
    public static void onReceiveItemMessage(com.pelrotia.zhiqiu.business.im.entity.ReceiveItemMessageEvent event) {
        com.galravan.photon.im.PhotonIMMessage message = event == null ? null : event.getItemMessage();
        if (message == null) {
            return;
        }
        com.jeremyliao.liveeventbus.LiveEventBus.get(com.pelrotia.zhiqiu.business.home.entity.UpdateRedPointEvent.class.getSimpleName(),
                com.pelrotia.zhiqiu.business.home.entity.UpdateRedPointEvent.class)
                .post(new com.pelrotia.zhiqiu.business.home.entity.UpdateRedPointEvent(com.pelrotia.zhiqiu.business.home.entity.HomeTabType.NOTIFY));
        if (message.extra != null && message.extra.containsKey(com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra.paperBallChat.name())) {
            com.jeremyliao.liveeventbus.LiveEventBus.get(com.pelrotia.zhiqiu.business.home.entity.event.PaperBallMessageTipEvent.class.getSimpleName(),
                    com.pelrotia.zhiqiu.business.home.entity.event.PaperBallMessageTipEvent.class)
                    .post(new com.pelrotia.zhiqiu.business.home.entity.event.PaperBallMessageTipEvent(true));
        }
    }

    /**
     * Setup that needs the signed-in user, run once the home screen is up: crash reports and
     * analytics events are tagged with the uid.
     */
    public static void initAfterLaunch() {
        String uid = SessionUtils.getUid2();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        com.mm.rifle.Rifle.setUserId(uid);
        com.growingio.android.sdk.collection.AbstractGrowingIO.getInstance().setUserId(uid);
    }

    /**
     * Study-room header, grid cell one: the signed-in user's card. A tap opens the first activity
     * banner's target when the server sent one.
     */
    public static void bindHeader(android.widget.FrameLayout frame, com.pelrotia.zhiqiu.common.entity.SimpleUserInfo user,
                                  List<com.pelrotia.zhiqiu.business.home.entity.ActivityBannerEntity.ItemBanner> banners) {
        frame.removeAllViews();
        View card = inflate(com.pelrotia.zhiqiu.R.layout.layout_study_record_user_card, frame);
        frame.addView(card);
        com.pelrotia.zhiqiu.business.home.entity.ActivityBannerEntity.ItemBanner banner = isEmpty(banners) ? null : banners.get(0);
        if (banner != null && !TextUtils.isEmpty(banner.getGotoString())) {
            setOnClick(card, v -> openGoto(banner.getGotoString(), app.deeplink.OpenPolicy.ALWAYS));
        }
    }

    /**
     * Study-room header: the study record card (today, total and streak). A tap opens the record
     * detail page. compact is set when the rank card takes the fourth cell.
     */
    public static void bindRecord(android.widget.FrameLayout frame, com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity entity,
                                  boolean compact) {
        frame.removeAllViews();
        View card = inflate(com.pelrotia.zhiqiu.R.layout.layout_study_record_info_card, frame);
        frame.addView(card);
        setOnClick(card, v -> com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordDetailActivity.launchWithRecord(entity));
    }

    /**
     * Study-room header: the number of study targets. A tap opens target management.
     */
    public static void bindTarget(android.widget.FrameLayout frame, int targetNum, boolean compact) {
        frame.removeAllViews();
        View card = inflate(com.pelrotia.zhiqiu.R.layout.layout_study_record_target_card, frame);
        frame.addView(card);
        app.databinding2.LinearButtonsBinding cardBinding = androidx.databinding.DataBindingUtil.bind(card);
        if (cardBinding != null) {
            cardBinding.leftText.setText(String.valueOf(targetNum));
        }
        setOnClick(card, v -> com.pelrotia.zhiqiu.business.valmeto.ui.TargetManageActivity.launch());
    }

    /**
     * The rank card: opens the rank's own target, or the study-time ranking when it has none.
     */
    public static void bindRank(com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity.UserRank userRank, View view) {
        if (userRank != null && userRank.getGotoX() != null
                && openGoto(app.json.GsonUtils.toJson(userRank.getGotoX()), app.deeplink.OpenPolicy.ALWAYS)) {
            return;
        }
        com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordRankActivity.launchWithRankType(com.pelrotia.zhiqiu.business.study_room.entity.RankType.STUDY_ROOM);
    }

    /**
     * A closed paper-ball conversation: the peer's cached chat data and last-message summary are
     * dropped and the IM cache is saved.
     */
    public static void removeThrowBall(String chatWith) {
        if (TextUtils.isEmpty(chatWith)) {
            return;
        }
        app.cache.entity.ImDataCache cache = SessionUtils.getConfig().getImDataCache();
        if (cache.chatWithDataMap != null) {
            cache.chatWithDataMap.remove(chatWith);
        }
        if (cache.lastMsgContent != null) {
            cache.lastMsgContent.remove(chatWith);
        }
        cache.saveChatData();
    }

    // ---- publish uploads (home page pending-publish rows) ----

    /**
     * Uploads the local files of the list one after another into bucket; each uploaded media gets
     * the server guid. progress gets (index in the list, bytes of that file sent), result gets
     * (true, "") once all are up or (false, message) at the first failure. Media whose guid is not
     * a local file are already uploaded and are skipped.
     */
    public static void uploadListWithBucket(List<ItemCommonFeedEntity.ItemMedia> medias, app.media.url.BucketType bucket,
                                            app.core.BiCallback<Boolean, String> result, app.core.BiCallback<Integer, Long> progress) {
        uploadIndex = 0;
        uploadMedias(medias, bucket, result, progress);
    }

    /** uploadListWithBucket into the feed bucket. */
    public static void uploadList(List medias, app.core.BiCallback<Boolean, String> result, app.core.BiCallback<Integer, Long> progress) {
        uploadListWithBucket(medias, app.media.url.BucketType.FEED, result, progress);
    }

    /** Uploads the media at uploadIndex and, through UploadProgressCallback, the ones after it. */
    public static void uploadMedias(List medias, app.media.url.BucketType bucket, app.core.BiCallback result, app.core.BiCallback progress) {
        while (medias != null && uploadIndex < medias.size()) {
            ItemCommonFeedEntity.ItemMedia media = (ItemCommonFeedEntity.ItemMedia) medias.get(uploadIndex);
            if (media != null && isLocalPath(media.getGuid())) {
                app.upload.chunk.BaseUploader.InstanceHolder.INSTANCE.uploadAsync(toFilePath(media.getGuid()), bucket,
                        new app.common.misc.UploadProgressCallback(media, medias, bucket, result, progress));
                return;
            }
            uploadIndex++;
        }
        result.accept(true, "");
    }

    /**
     * Prepares a picked video for upload: it is copied into the upload folder on a worker thread.
     * listener gets the progress (0-100) and then the new path, or the error, on the main thread.
     */
    public static void transcodeVideo(ItemCommonFeedEntity.ItemMedia media, app.common.misc.DownloadListener listener) {
        String source = toFilePath(media.getGuid());
        WORKER.execute(() -> {
            File src = new File(source);
            File dst = new File(app.util.FileUtils.getUploadDir(), UUID.randomUUID().toString() + ".mp4");
            long total = Math.max(1, src.length());
            try (java.io.InputStream in = new java.io.FileInputStream(src); java.io.OutputStream out = new java.io.FileOutputStream(dst)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        MAIN.post(() -> listener.onProgress(percent));
                    }
                }
            } catch (IOException e) {
                String message = e.getMessage();
                MAIN.post(() -> listener.onError(message));
                return;
            }
            String path = dst.getAbsolutePath();
            MAIN.post(() -> listener.onSuccess(path));
        });
    }

    /**
     * The draft's media at oldGuid now lives at newGuid (the prepared video); the draft cache is
     * saved.
     */
    public static void replaceGuid(long draftId, String oldGuid, String newGuid) {
        app.cache.entity.PublishDraftCache drafts = SessionUtils.getConfig().getDraftCache();
        com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData draft = drafts.findDraft(draftId);
        if (draft == null || draft.getId() != draftId || draft.getMediaMap() == null) {
            return;
        }
        for (com.pelrotia.zhiqiu.business.tools.entity.ItemMedia media : draft.getMediaMap().values()) {
            if (media != null && TextUtils.equals(media.getMediaPath(), oldGuid)) {
                media.setMediaPath(newGuid);
                media.setAfterVideoCut(true);
            }
        }
        drafts.save();
    }

    /**
     * Chat button of a profile opened from the chat with that user (closePageWhenClickChat): the
     * profile page closes, which leads back to that chat.
     */
    public static void showChatDisabledTip(android.app.Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Uploads the video cover of media (when it is still a local file) into the feed bucket and
     * sets the server guid as its cover. progress gets 0-100, result gets true once the cover is
     * up (or when there is nothing to upload) and false when the upload failed.
     */
    public static void uploadCover(ItemCommonFeedEntity.ItemMedia media, SingleCallback<Boolean> result, SingleCallback<Integer> progress) {
        if (media == null || !isLocalPath(media.getCover())) {
            result.accept(true);
            return;
        }
        app.upload.chunk.BaseUploader.InstanceHolder.INSTANCE.uploadAsync(toFilePath(media.getCover()), app.media.url.BucketType.FEED,
                new app.net.config.upload.UploadCallback<com.pelrotia.zhiqiu.common.http.model.ResponseData<com.pelrotia.zhiqiu.common.entity.UploadResourceEntity>>() {
                    @Override
                    public void onSucceed(com.pelrotia.zhiqiu.common.http.model.ResponseData<com.pelrotia.zhiqiu.common.entity.UploadResourceEntity> response) {
                        media.setCover(response.getData().getGuid());
                        result.accept(true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        result.accept(false);
                    }

                    @Override
                    public void onProgress(int percent) {
                        if (progress != null) {
                            progress.accept(percent);
                        }
                    }
                });
    }

    /** Opens the study chart share page on the given tab (day/week/month). */
    public static void showStudyChart(com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType type) {
        com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordShareActivity.launchWithTab(type);
    }

    /** Draft of the page: the "key_item_draft_id" extra of activity, else the newest valid draft. */
    private static com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData draftOf(Activity activity) {
        long draftId = activity != null && activity.getIntent() != null ? activity.getIntent().getLongExtra("key_item_draft_id", -1) : -1;
        return SessionUtils.getConfig().getDraftCache().findDraft(draftId);
    }

    /** Opens the media edit page (filters, stickers, text) on the page's draft. */
    public static void openPublishPage(Activity activity) {
        com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData draft = draftOf(activity);
        if (draft != null) {
            com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity.launchDraftPreview(draft.getId());
        }
    }

    /** Opens the cut page on the first video of the page's draft. */
    public static void openVideoEditor(Activity activity) {
        com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData draft = draftOf(activity);
        if (draft == null || draft.getMediaMap() == null) {
            return;
        }
        for (com.pelrotia.zhiqiu.business.tools.entity.ItemMedia media : draft.getMediaMap().values()) {
            if (media != null && media.getMediaType() == com.pelrotia.zhiqiu.business.tools.entity.ItemMedia.MediaType.VIDEO) {
                com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity.launchFromDraft(media.getMediaPath(), draft.getId());
                return;
            }
        }
    }

    /**
     * Author tap on a detail page opened from that author's personal page: the detail page
     * closes, which leads back to the personal page.
     */
    public static void showPersonalTip(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
