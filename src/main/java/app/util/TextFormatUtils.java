/*
 * Formats numbers and durations as display text. formatDecimal rounds half-up, away from zero, to
 * a given number of places, using long arithmetic and DECIMAL_ZEROS prefixes, and drops trailing
 * zeros. Very large values or more than 16 places go through BigDecimal instead. formatCount
 * shortens counts of ten thousand or more with a localized unit. formatDuration renders seconds as
 * [h:]m:ss, and getVideoDuration reads a media file's duration metadata in milliseconds.
 */
package app.util;

import android.media.MediaMetadataRetriever;

import com.pelrotia.zhiqiu.common.R;

import app.helper.DialogManager;
import app.ui.util.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public class TextFormatUtils {
    public static final SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Entry k is "0." followed by k zeros. It is the prefix for a fraction whose rounded digits
     * are k fewer than the requested places. Indexes stay within 0..15 because the fast path has
     * at most 16 places and at least one digit.
     */
    public static final char[][] DECIMAL_ZEROS = new char[][]{
            "0.".toCharArray(),
            "0.0".toCharArray(),
            "0.00".toCharArray(),
            "0.000".toCharArray(),
            "0.0000".toCharArray(),
            "0.00000".toCharArray(),
            "0.000000".toCharArray(),
            "0.0000000".toCharArray(),
            "0.00000000".toCharArray(),
            "0.000000000".toCharArray(),
            "0.0000000000".toCharArray(),
            "0.00000000000".toCharArray(),
            "0.000000000000".toCharArray(),
            "0.0000000000000".toCharArray(),
            "0.00000000000000".toCharArray(),
            "0.000000000000000".toCharArray()
    };

    public static String formatDecimal(double x, int decimal) {
        int absDecimal = Math.abs(decimal);
        // The sign and the sign of decimal are both dropped here. The sign is added back at the
        // end, so -1.25 with one place becomes -1.3.
        double result = (Math.abs(x) * Math.pow(10, absDecimal)) + 0.5;
        // Infinity also lands here, and BigDecimal then throws NumberFormatException while parsing
        // "Infinity".
        if (result > 999999999999999.0d || absDecimal > 16) {//超过15个9，再 +0.5 double 的表现形式就不准确了，这种情况下建议用BigDecimal计算
            String scaleStr = new BigDecimal(Double.toString(x)).setScale(Math.abs(decimal), RoundingMode.HALF_UP).toString();
            if (decimal != 0) {
                // With a nonzero scale the text always has a point, so only fraction zeros are
                // stripped, and a bare trailing point is removed after that.
                for (int i = scaleStr.length() - 1; i >= 0; i--) {
                    if (scaleStr.charAt(i) != '0') {
                        scaleStr = scaleStr.substring(0, i + 1);
                        break;
                    }
                }
                if (scaleStr.charAt(scaleStr.length() - 1) == '.')
                    scaleStr = scaleStr.substring(0, scaleStr.length() - 1);
            }
            return scaleStr;
        }

        // Math.nextUp raises the sum by one ulp before truncation, so a sum that falls a hair
        // under a whole number still rounds up. NaN casts to 0 and returns "0".
        long ll = (long) Math.nextUp(result);
        if (ll < 1l) {
            return "0";
        }
        char[] charSequence = Long.toString(ll).toCharArray();
        char[] buffer;
        // Example: 3.14159 with 2 places gives 314.659, then 314, then pointIndex 1 and "3.14".
        // 2.5 with 2 places gives 250, and the trailing zero is cut to give "2.5".
        if (charSequence.length > absDecimal) {
            //截取一下多余的0，防止出现小数点后全是0的情况
            int pointIndex = charSequence.length - absDecimal;
            int cutIndex = charSequence.length - 1;
            while (cutIndex >= pointIndex && charSequence[cutIndex] == '0') {
                cutIndex--;
            }
            if (cutIndex >= pointIndex) {
                buffer = new char[cutIndex + 2];
                System.arraycopy(charSequence, 0, buffer, 0, pointIndex);
                buffer[pointIndex] = '.';
                System.arraycopy(charSequence, pointIndex, buffer, pointIndex + 1, cutIndex - pointIndex + 1);
            } else {
                // Every fraction digit was zero, so only the integer part is kept. For example,
                // 7.6 with 0 places gives "8".
                buffer = new char[pointIndex];
                System.arraycopy(charSequence, 0, buffer, 0, pointIndex);
            }
        } else {
            int cutIndex = charSequence.length - 1;
            for (int i = cutIndex; i >= 0; i--) {
                if (charSequence[i] != '0') {
                    cutIndex = i;
                    break;
                }
            }
            // Example: 0.05 with 3 places gives 50. Two digits against three places selects "0.0",
            // and the digit 5 is appended after it to give "0.05".
            char[] zero = DECIMAL_ZEROS[absDecimal - charSequence.length];
            buffer = Arrays.copyOf(zero, zero.length + cutIndex + 1);
            System.arraycopy(charSequence, 0, buffer, zero.length, cutIndex + 1);
        }
        // Zero already returned "0" above, so only negative values get the "-" prefix.
        return Math.signum(x) > 0 ? new String(buffer) : DialogManager.newBuilder("-")
                .append(new String(buffer))
                .toString();
    }

    public static String formatCount(int count) {
        String tenThousandText = ViewUtils.getString(R.string.text_ten_thousand);
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            // For example, 12345 becomes 1.2345 and formats as "1.2". DecimalFormat rounds
            // half-even here, unlike formatDecimal.
            double tcount = ViewUtils.parseNumber(String.valueOf(count), 0) / 10000.0d;
            try {
                DecimalFormat mdecimalFormat = new DecimalFormat("#.0");
                String data = mdecimalFormat.format(tcount);
                if (tcount < 1.0d) {
                    return "0";
                } else {
                    //中文显示万
                    return data + tenThousandText;
                }
            } catch (IllegalArgumentException ignore) {
                return "0";
            }
        }
    }

    public static String formatDuration(int duration) {
        // Example: 3725 seconds gives "1:2:05"; only the seconds are zero-padded, and 65 gives
        // "1:05".
        int hours = duration / 3600;
        int minutes = (duration % 3600) / 60;
        int seconds = duration % 60;

        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append(":");
        }
        sb.append(minutes).append(":");
        if (seconds < 10) {
            sb.append("0").append(seconds);
        } else {
            sb.append(seconds);
        }
        return sb.toString();
    }

    public static long getVideoDuration(String path) {
        try {
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            try {
                metadataRetriever.setDataSource(path);
            } catch (Exception ignore) {
                // 处理打开文件异常的情况
                metadataRetriever.release();
                return 0L;
            }
            int duration = 0;
            try {
                String time = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (time == null || time.isEmpty()) {
                    time = "0";
                }
                // Missing, empty or unparseable metadata leaves the duration at 0, and finally
                // still releases the retriever.
                duration = Integer.parseInt(time);
            } catch (Exception ignore) {
                // 处理解析异常的情况
            } finally {
                // 释放资源
                metadataRetriever.release();
            }
            return duration;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast is erased, so any Throwable, checked ones included, is rethrown as is
     * without being wrapped or declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
