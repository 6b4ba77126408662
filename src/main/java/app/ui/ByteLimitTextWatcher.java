/*
 * Caps an EditText at maxBytes bytes, measured in GB2312, where a Chinese character takes two
 * bytes and an ASCII character one. On each change it encodes the whole text. If the text is over
 * the cap, it shows a toast, cuts the text to the byte cap and restores the cursor. Otherwise it
 * reports the byte count to lengthListener.
 */
package app.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.pelrotia.zhiqiu.R;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义TextWatcher，限制输入字节数的问题
 */
public class ByteLimitTextWatcher implements TextWatcher {
    /**
     * Counted in GB2312 bytes, not characters.
     */
    public int maxBytes = 0; // 允许的最大字节数
    public EditText editText = null;

    /**
     * Receives the byte length, not the character length, and only while the text is within the
     * cap.
     */
    public SingleCallback<Integer> lengthListener;

    public ByteLimitTextWatcher(int maxBytes, EditText editText, SingleCallback<Integer> lengthListener) {
        super();
        this.maxBytes = maxBytes;
        this.editText = editText;
        this.lengthListener = lengthListener;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Measures the whole field rather than just the changed range. If this watcher is attached to
     * editText, the setText below runs this method again, and that second pass reports the trimmed
     * length to the listener.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            Editable editable = editText.getText();
            //edit text的总字节数
            byte[] bytes = editText.getText().toString().getBytes("gb2312");
            int len = bytes.length;

            //若编辑后字节数大于我们限定的字节数
            if (len > maxBytes) {
                ToastUtils.show(ViewUtils.getString(R.string.slightly_more_than) + maxBytes + ViewUtils.getString(R.string.words_limit));
                int selEndIndex = Selection.getSelectionEnd(editable);
                String text = editable.toString();
                //截取新字符串
                byte[] newBytes = text.getBytes("gb2312");
                // Keeps exactly the first maxBytes bytes, which may split a two-byte character in
                // half.
                byte[] chars = new byte[maxBytes];
                System.arraycopy(newBytes, 0, chars, 0, maxBytes);
                String newStr = null;
                try {
                    newStr = new String(chars, "gb2312");
                } catch (UnsupportedEncodingException e1) {
                }
                //如果当前汉字是中文
                char subStr = newStr.charAt(newStr.length() - 1);
                boolean isChinese = false;
                // Matches the common CJK ideograph range U+4E00 to U+9FA5.
                Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
                Matcher matcher = pattern.matcher(String.valueOf(subStr));
                if (matcher.find()) {
                    //是中文
                    isChinese = true;
                }
                //如果当前汉字是字母
                boolean isEnglish = false;
                // Only ASCII A–Z and a–z count as letters.
                for (char i = 'A'; i <= 'Z'; i++) {
                    if (String.valueOf(subStr).contains(String.valueOf(i))) {
                        isEnglish = true;
                        break;
                    }
                }
                // The lower-case scan runs only when the upper-case scan found nothing.
                if (!isEnglish) {
                    for (char i = 'a'; i <= 'z'; i++) {
                        if (String.valueOf(subStr).contains(String.valueOf(i))) {
                            isEnglish = true;
                            break;
                        }
                    }
                }
                // With maxBytes 10 and text "abcdefghi中" (11 bytes), the first 10 bytes end with
                // half of 中, which decodes to a replacement character that is neither Chinese nor
                // a letter. The text does not start with that string, so the character is dropped
                // and "abcdefghi" remains. With "1234567890X", the cut ends on '0' and the text
                // starts with "1234567890", so nothing more is dropped.
                if (!isChinese && !isEnglish && !text.startsWith(newStr)) {
                    //则删掉最后一个汉字，防止出现乱码
                    newStr = newStr.substring(0, newStr.length() - 1);
                    editText.setText(newStr);
                } else {
                    editText.setText(newStr);
                }
                editable = editText.getText();
                int newLen = editable.length();
                // Clamps the old cursor to the shorter text. For example, a cursor at 11 in a
                // field cut to 9 characters moves to 9.
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
                //否则就没有超出，输出字节长度
            } else {
                if (lengthListener != null) lengthListener.accept(len);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
