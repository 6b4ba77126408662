package app.helper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.galravan.photon.im.ServerAddress;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;

/**
 * Small shared helpers that R8 had outlined from many call sites: string joins and builders,
 * one-entry bundles, alert-builder setup and show, and a few size and list helpers.
 */
public class DialogManager {

    // ---- strings ----

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String concatText(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String formatMessage(Object a, Object b) {
        return concat(a, b);
    }

    public static String append(String a, String b) {
        return concat(a, b);
    }

    public static String joinInt(int value, String suffix) {
        return value + suffix;
    }

    public static String joinLong(long value, String suffix) {
        return value + suffix;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuffer(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderWith(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder withPrefix(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderStartingWith(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Appends the value, logs the whole text under the tag and returns it. */
    public static String appendAndLog(StringBuilder builder, Object value, String tag) {
        String text = builder.append(value).toString();
        Log.d(tag, text);
        return text;
    }

    /** True when the text names a file or folder on this device (a local path), false for a server key or URL. */
    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text) && new File(text).exists();
    }

    // ---- bundles ----

    public static Bundle createBundle(String key, Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        return bundle;
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle buildBundle(String key, String value) {
        return createBundle(key, value);
    }

    public static Bundle stringBundle(String key, String value) {
        return createBundle(key, value);
    }

    // ---- alert builders ----

    /** Title, negative and positive button texts. */
    public static BasicAlertDialog.AlertBuilder setTexts(BasicAlertDialog.AlertBuilder builder, @StringRes int title,
                                                         @StringRes int negative, @StringRes int positive) {
        builder.setTitle(title);
        builder.setNegativeText(negative);
        builder.setPositiveText(positive);
        return builder;
    }

    public static BasicAlertDialog.AlertBuilder configure(BasicAlertDialog.AlertBuilder builder, @StringRes int title,
                                                          @StringRes int negative, @StringRes int positive) {
        return setTexts(builder, title, negative, positive);
    }

    /** Message, negative and positive button texts. */
    public static BasicAlertDialog.AlertBuilder applyButtons(BasicAlertDialog.AlertBuilder builder, @StringRes int message,
                                                             @StringRes int negative, @StringRes int positive) {
        builder.setMessage(message);
        builder.setNegativeText(negative);
        builder.setPositiveText(positive);
        return builder;
    }

    public static BasicAlertDialog.AlertBuilder applyContent(BasicAlertDialog.AlertBuilder builder, @StringRes int message,
                                                             @StringRes int negative, @StringRes int positive) {
        return applyButtons(builder, message, negative, positive);
    }

    /** Title, message and positive button text; the negative button keeps its default text. */
    public static BasicAlertDialog.AlertBuilder createConfirm(BasicAlertDialog.AlertBuilder builder, @StringRes int title,
                                                              @StringRes int message, @StringRes int positive) {
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveText(positive);
        return builder;
    }

    /** Builds and shows the dialog unless its activity is finishing. */
    public static BasicAlertDialog show(BasicAlertDialog.AlertBuilder builder) {
        if (builder == null || builder.context == null) {
            return null;
        }
        if (builder.context instanceof Activity && ((Activity) builder.context).isFinishing()) {
            return null;
        }
        BasicAlertDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    public static BasicAlertDialog showAlert(BasicAlertDialog.AlertBuilder builder) {
        return show(builder);
    }

    public static BasicAlertDialog buildAndShow(BasicAlertDialog.AlertBuilder builder) {
        return show(builder);
    }

    public static BasicAlertDialog showDialog(BasicAlertDialog.AlertBuilder builder) {
        return show(builder);
    }

    // ---- views ----

    /** Shows the feed title in the view, or hides the view when there is none. */
    public static void setFeedTitle(ItemCommonFeedEntity feed, TextView view) {
        String title = feed == null ? null : feed.title;
        view.setText(title == null ? "" : title);
        view.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public static void bindLabel(ItemCommonFeedEntity feed, TextView view) {
        setFeedTitle(feed, view);
    }

    /** True when the touch lands outside the focused EditText of the activity. */
    public static boolean isTouchOutsideInput(Activity activity, MotionEvent event) {
        View focus = activity.getCurrentFocus();
        if (!(focus instanceof EditText) || event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        int[] location = new int[2];
        focus.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x < location[0] || x > location[0] + focus.getWidth() || y < location[1] || y > location[1] + focus.getHeight();
    }

    // ---- sizes ----

    /** Width of one of count items sharing total minus gapDp of spacing. */
    public static int calcItemWidth(float gapDp, int total, int count) {
        return (total - ViewUtils.dp(gapDp)) / count;
    }

    public static int calculateItemSize(float gapDp, int total, int count) {
        return calcItemWidth(gapDp, total, count);
    }

    public static int calculateSize(float gapDp, int total, int count) {
        return calcItemWidth(gapDp, total, count);
    }

    public static int computeSize(float gapDp, int total, int count) {
        return calcItemWidth(gapDp, total, count);
    }

    /** Bytes of a YUV frame: width * height * num / den (3/2 for YUV420). */
    public static int yuvBufferSize(int width, int height, int num, int den) {
        return width * height * num / den;
    }

    // ---- lists ----

    /** Item at index; a negative index counts from the end (-1 is the last item). */
    public static Object getItem(List<?> list, int index) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        int i = index < 0 ? list.size() + index : index;
        return i >= 0 && i < list.size() ? list.get(i) : null;
    }

    public static Object getFromEnd(List<?> list, int index) {
        return getItem(list, index);
    }

    public static void addAddress(String host, int port, List<ServerAddress> list) {
        list.add(new ServerAddress(host, port));
    }

    /** Sets the content, negative and positive texts of an alert builder from string resources (as setTexts). */
    public static app.ui.dialog.BasicAlertDialog.Builder applyTexts(app.ui.dialog.BasicAlertDialog.Builder builder,
                                                                   int content, int negativeText, int positiveText) {
        builder.setContent(content);
        builder.setPositiveText(positiveText);
        builder.setNegativeText(negativeText);
        return builder;
    }
}
