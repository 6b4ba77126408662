/*
 * Turns bracketed tags in text, such as "[ok]", into inline images. Each match of a non-greedy
 * bracket pattern is looked up in a fixed tag-to-code JSON map, and the code names a drawable
 * resource in the app package, drawn through an ImageSpan over the tag's characters. The map is
 * parsed lazily into a static field and reused by lookups in both directions and by the sorted
 * emoji list, while the unsorted list comes from the CommentsEmoji.json asset instead. Access goes
 * through one instance held by the Holder class.
 */
package app.emoji;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import app.ui.util.ViewUtils;
import app.common.util.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmojiManager {
    /**
     * Null until getEmojiMap first parses the literal; shared by all callers afterwards.
     */
    public static JSONObject emojiMap;

    private EmojiManager() {
    }

    /**
     * Holder is loaded on the first call, and class initialization creates the single instance
     * without explicit locking.
     */
    public static EmojiManager getInstance() {
        return EmojiManager.Holder.instance;
    }

    /**
     * Returns a new SpannableString in which the input text is kept and only covered by spans.
     * Example: "hi[ok][x]" matches "[ok]" at 2–6, which maps to em340, so a drawable named em340
     * is drawn imageSize pixels square over those four characters; "[x]" has no code and stays
     * text. Because the match runs from the first '[' to the nearest ']', "[[ok]" is read as one
     * key "[[ok]" and gets no image.
     */
    public SpannableString buildEmojiString(String content, int imageSize) {
        SpannableString spannableString = new SpannableString(content);
        String regex = "\\[(.*?)\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String key = matcher.group();
            if (!TextUtils.isEmpty(getEmojiCode(key))) {
                // getIdentifier resolves the drawable by name in the app's package at run time, so
                // each code needs a drawable resource of the same name.
                int resourceId = ViewUtils.appContext.getResources().getIdentifier(getEmojiCode(key), "drawable", AppUtils.getPackageName());
                Drawable drawable = ViewUtils.getDrawable(resourceId);
                drawable.setBounds(0, 0, imageSize, imageSize);
                ImageSpan imageSpan = new ImageSpan(drawable);
                spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Same matching as buildEmojiString, but the spans are set on the given builder itself, which
     * is also returned; empty text is returned untouched. Match offsets come from its toString, so
     * they line up with the builder's indices.
     */
    public SpannableStringBuilder buildEmojiBuilder(SpannableStringBuilder content, int imageSize) {
        if (TextUtils.isEmpty(content.toString())) {
            return content;
        }
        String regex = "\\[(.*?)\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content.toString());
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String key = matcher.group();
            if (!TextUtils.isEmpty(getEmojiCode(key))) {
                int resourceId = ViewUtils.appContext.getResources().getIdentifier(getEmojiCode(key), "drawable", AppUtils.getPackageName());
                Drawable drawable = ViewUtils.getDrawable(resourceId);
                drawable.setBounds(0, 0, imageSize, imageSize);
                ImageSpan imageSpan = new ImageSpan(drawable);
                content.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return content;
    }

    public final JSONObject getEmojiMap() {
        if (emojiMap == null) {
            try {
                // Keys include the brackets, so the full regex match serves as the lookup key
                // without trimming.
                emojiMap = new JSONObject("{\n" +
                        "\"[微笑]\": \"em321\",\n" +
                        "\"[喜欢]\": \"em322\",\n" +
                        "\"[嘚瑟]\": \"em323\",\n" +
                        "\"[大哭]\": \"em324\",\n" +
                        "\"[愤怒]\": \"em325\",\n" +
                        "\"[调皮]\": \"em326\",\n" +
                        "\"[哈哈]\": \"em327\",\n" +
                        "\"[惊讶]\": \"em328\",\n" +
                        "\"[伤心]\": \"em329\",\n" +
                        "\"[偷笑]\": \"em330\",\n" +
                        "\"[哟呵]\": \"em331\",\n" +
                        "\"[惊恐]\": \"em332\",\n" +
                        "\"[汗]\": \"em333\",\n" +
                        "\"[笑哭]\": \"em334\",\n" +
                        "\"[冷]\": \"em335\",\n" +
                        "\"[略略略]\": \"em336\",\n" +
                        "\"[邪恶]\": \"em337\",\n" +
                        "\"[亲亲]\": \"em338\",\n" +
                        "\"[委屈]\": \"em339\",\n" +
                        "\"[ok]\": \"em340\",\n" +
                        "\"[yeah]\": \"em341\",\n" +
                        "\"[good]\": \"em342\",\n" +
                        "\"[bad]\": \"em343\",\n" +
                        "\"[恭喜]\": \"em344\",\n" +
                        "\"[庆祝]\": \"em345\",\n" +
                        "\"[捂脸]\": \"em346\",\n" +
                        "\"[思考]\": \"em347\",\n" +
                        "\"[嘘]\": \"em348\",\n" +
                        "\"[困]\": \"em349\",\n" +
                        "\"[挖鼻孔]\": \"em350\",\n" +
                        "\"[恶心]\": \"em351\",\n" +
                        "\"[懵逼]\": \"em352\",\n" +
                        "\"[呆]\": \"em353\",\n" +
                        "\"[咆哮]\": \"em354\",\n" +
                        "\"[生病]\": \"em355\",\n" +
                        "\"[衰]\": \"em356\",\n" +
                        "\"[滑稽]\": \"em357\",\n" +
                        "\"[举手]\": \"em358\",\n" +
                        "\"[闭嘴]\": \"em359\",\n" +
                        "\"[摊手]\": \"em360\",\n" +
                        "\"[看不下去]\": \"em361\",\n" +
                        "\"[白眼]\": \"em362\",\n" +
                        "\"[苦]\": \"em363\",\n" +
                        "\"[给力]\": \"em364\",\n" +
                        "\"[哼]\": \"em365\",\n" +
                        "\"[粗口]\": \"em366\",\n" +
                        "\"[保密]\": \"em367\",\n" +
                        "\"[僵尸]\": \"em368\",\n" +
                        "\"[666]\": \"em369\",\n" +
                        "\"[挥手]\": \"em370\",\n" +
                        "\"[握手]\": \"em371\",\n" +
                        "\"[鼓掌]\": \"em372\",\n" +
                        "\"[拜托]\": \"em373\",\n" +
                        "\"[加油]\": \"em374\",\n" +
                        "\"[心碎]\": \"em375\",\n" +
                        "\"[炸弹]\": \"em376\",\n" +
                        "\"[药丸]\": \"em377\",\n" +
                        "\"[大便]\": \"em378\",\n" +
                        "\"[捣蛋鬼]\": \"em379\",\n" +
                        "\"[小恶魔]\": \"em380\"\n" +
                        "}");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return emojiMap;
    }

    /**
     * optString yields an empty string for an unknown tag, which the span builders treat as no
     * emoji.
     */
    public final String getEmojiCode(String key) {
        return getEmojiMap().optString(key);
    }

    /**
     * With isSort true, returns the codes from the map in string order; every code is "em" plus
     * three digits, so this is also numeric order, em321 through em380. With false, the asset's
     * lines are joined without line breaks and parsed as a JSON array of strings, kept in file
     * order.
     */
    public List<String> getEmojiList(boolean isSort) {
        List<String> list;
        if (isSort) {
            list = new ArrayList<>();
            Iterator<String> stringIterator = getEmojiMap().keys();
            while (stringIterator.hasNext()) {
                list.add(getEmojiCode(stringIterator.next()));
            }
            Collections.sort(list);
        } else {
            list = new ArrayList<>();
            Context context = ViewUtils.appContext;
            StringBuilder jsonPath = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                        assetManager.open("CommentsEmoji.json")))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    jsonPath.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A read failure leaves whatever text was read to be parsed, and a parse failure is
            // printed and leaves the list empty.
            try {
                JSONArray jsonArray = new JSONArray(jsonPath.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String s = jsonArray.optString(i);
                    list.add(s);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Reverse lookup by linear scan over the map: "em340" gives "[ok]". An unknown or null code
     * matches nothing and returns an empty string.
     */
    public String getEmojiKey(String emojiCode) {
        Iterator<String> stringIterator = getEmojiMap().keys();
        while (stringIterator.hasNext()) {
            String key = stringIterator.next();
            String s = getEmojiMap().optString(key);
            if (s.equals(emojiCode)) {
                return key;
            }
        }

        return "";
    }

    public static final class Holder {
        public static final EmojiManager instance = new EmojiManager();
    }
}
