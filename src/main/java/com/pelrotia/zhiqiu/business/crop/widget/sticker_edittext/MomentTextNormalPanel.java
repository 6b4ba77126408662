/*
 * A text-entry overlay for stickers made of an edit box, a row of color swatches and a row of font
 * buttons, which reports font, text and color to a TextChangeListener. Child views are looked up
 * in onFinishInflate, so the panel must come from an XML layout, and show must then be called with
 * the sticker's StickerParam before fonts are picked or a forced commit runs. Every edit, color
 * pick and font pick goes through commitText, which enforces flower stickers' length limits and
 * posts the report. A forced commit, from a tap on the panel background, also closes the panel.
 * Keyboard height changes move the tool row and edit box, and the keyboard closing hides the whole
 * panel.
 */
package com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.momocv.R;
import com.pelrotia.zhiqiu.business.crop.api.CameraResourceConfigEntity;

import app.text.style.KeyboardHeightDetector;
import app.text.style.StickerCallback;
import app.text.style.StickerParam;
import app.keyboard.KeyboardLayoutListener;
import app.util.UiUtils;
import app.util.SoftInputUtil;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.common.misc.SessionUtils;
import app.camera.resource.CameraResourceLoader;

import java.util.List;
import java.util.Objects;

public class MomentTextNormalPanel extends FrameLayout implements View.OnClickListener {

    public EditText editText; // 编辑框
    public AnimCheckableGroupView checkGroup; // 选色列表

    public LinearLayout toolLayout;
    public LinearLayout fontLayout;
    /**
     * Index into colors; applied to the swatch group when the panel finishes inflating.
     */
    public int checkedIndex = 0;
    public KeyboardHeightDetector keyboardHelper;
    /**
     * Holds text given to setText before inflation so onFinishInflate can put it into the edit
     * box.
     */
    public String text;
    public KeyboardLayoutListener popupHelper;
    public StickerParam stickerData;

    /**
     * Swatch colors in display order; checkedIndex and setCheckedIndex both index into this array.
     */
    public static int[] colors = new int[]{
            0xFF000000, 0xFF464646, 0xFFF74D40, 0xFF00D1A7, 0xFFBBA01F,
            0xFFFAE100, 0xFFDCFD5D, 0xFF5D9BEB, 0xFFF09084, 0xFFEB5F58,
            0xFFFFFFFF, 0xFFF9DAC8, 0xFFF3B492};

    public TextChangeListener changeTextListener;

    public MomentTextNormalPanel(Context context) {
        this(context, null);
    }

    public MomentTextNormalPanel(Context context,
            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentTextNormalPanel(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Skipped while the panel is hidden. Example: a screen height of 2000 px and a reported
     * keyboard height of 800 px give 1200, above the 100 dp floor, so the tool row gets a 1200 px
     * bottom margin and the edit box 600 px.
     */
    public KeyboardHeightDetector.OnKeyboardHeightListener keyboardListener = (id, keyboardHeight) -> {
        if (getVisibility() != VISIBLE) {
            return;
        }
        int height = ViewUtils.getScreenHeight() - keyboardHeight;
        if (height > ViewUtils.dp2px(100)) {
            adjustMargin(height);
        }
    };

    public void show(Activity activity, StickerParam stickerData) {
        this.stickerData = stickerData;
        // The height detector here and the keyboard-layout listener below are each created on the
        // first show only and reused afterwards.
        if (keyboardHelper == null) {
            KeyboardHeightDetector detector = new KeyboardHeightDetector(activity);
            detector.listener = keyboardListener;
            this.keyboardHelper = detector;
        }
        // Must come before the FLOWER checks below, because the overridden setVisibility turns the
        // tool row back on.
        this.setVisibility(View.VISIBLE);
        SoftInputUtil.showKeyboard(editText);
        checkGroup.setVisibility(stickerData.type == StickerParam.StickerType.FLOWER ? View.GONE : View.VISIBLE);
        toolLayout.setVisibility(stickerData.type == StickerParam.StickerType.FLOWER ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(toolLayout, stickerData.type == StickerParam.StickerType.FLOWER ? View.GONE : View.VISIBLE);
        // A named font that loadTypeface cannot return leaves the previous typeface in place; only
        // an empty font name resets it to the default.
        if (!TextUtils.isEmpty(stickerData.font)) {
            Typeface typeface = CameraResourceLoader.loadTypeface(stickerData.font);
            if (typeface != null) {
                editText.setTypeface(typeface);
            }
        } else {
            editText.setTypeface(Typeface.DEFAULT);
        }
        String text = Objects.requireNonNull(editText.getText()).toString();
        // Puts the caret after any existing text.
        if (!TextUtils.isEmpty(text)) {
            editText.setSelection(text.length());
        }
        if (popupHelper == null) {
            popupHelper = new KeyboardLayoutListener(editText);
            popupHelper.listeners.add(new KeyboardLayoutListener.KeyboardListener() {
                @Override
                public void onKeyboardShown(int height) {

                }

                @Override
                public void onKeyboardHidden() {
                    // Closing the keyboard closes the whole panel, which through setVisibility
                    // also hides the tool row.
                    setVisibility(View.GONE);

                }
            });
        }
    }

    public final void hideKeyboard() {
        // Acts only when the edit box has focus.
        if (editText.isFocused()) {
            SoftInputUtil.hideKeyboard(editText);
        }
    }

    public final void adjustMargin(int heightNeeded) {
        ((MarginLayoutParams) toolLayout.getLayoutParams()).bottomMargin = heightNeeded;
        ((MarginLayoutParams) editText.getLayoutParams()).bottomMargin = heightNeeded >> 1;
        requestLayout();
    }

    public void onChildChecked(StickerCallback text,
            boolean checked,
            int checkedIndex) {
        // Only the checked index is used; the swatch and the checked flag are ignored.
        applyColor(checkedIndex);
    }

    public final void commitText(boolean isForce) {
        String text = editText.getText().toString();
        // Only flower stickers have a length limit. With limits 2 and 6, "a" (length 1) and
        // "abcdefg" (length 7) are rejected while "abc" passes; length counts UTF-16 chars.
        if (stickerData != null && stickerData.type == StickerParam.StickerType.FLOWER) {
            int count = text.length();
            boolean countChecked = count < stickerData.getMinTextCount()
                    || count > stickerData.getMaxTextCount();
            if (countChecked) {
                // A rejected non-forced commit returns quietly so typing can go on; a forced one
                // shows the allowed range and closes the panel. Neither reports the text.
                if (isForce) {
                    ToastUtils.show(new StringBuilder().append("请输入").append(stickerData.getMinTextCount())
                            .append("~")
                            .append(stickerData.getMaxTextCount())
                            .append("个文字！").toString());
                    hideKeyboard();
                    setVisibility(View.GONE);
                }
                return;
            }
        }
        // The report is posted to run after the current event. It is skipped while stickerData is
        // not set, and its textColor must parse with Color.parseColor.
        post(() -> {
            if (changeTextListener != null && stickerData != null) {
                changeTextListener.onTextChange(stickerData.font, editText.getText().toString(), Color.parseColor(stickerData.textColor));
            }
            // Forced commits read stickerData's type below, so show must have set it first.
            if (isForce) {
                hideKeyboard();
                setVisibility(View.GONE);
                if (changeTextListener != null) {
                    if (TextUtils.isEmpty(editText.getText())) {
                        // After the normal report, an emptied non-flower sticker gets a second
                        // report with null font and text and color -99.
                        if (stickerData.getType() != StickerParam.StickerType.FLOWER) {
                            changeTextListener.onTextChange(null, null, -99);
                        }
                    }
                }
            }
        });
    }

    public final void applyColor(int index) {
        this.checkedIndex = index;
        // Out-of-range indexes are still stored in checkedIndex but change no color; the commit
        // below runs either way.
        if (index < colors.length) {
            int color = colors[index];
            // Flower stickers keep their own textColor; other types take the swatch color, written
            // back as a hex string.
            if (stickerData != null && stickerData.getType() != StickerParam.StickerType.FLOWER) {
                stickerData.setTextColor(StickerTextView.toHexColor(color));
            }
            editText.setTextColor(color);
            editText.setHintTextColor(color);
        }
        commitText(false);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Taps on the edit box reopen the keyboard; taps on the panel's own background make a
        // forced commit, which closes it.
        if (v == editText) {
            SoftInputUtil.showKeyboard(editText);
        } else if (v == this) {
            commitText(true);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        editText = findViewById(R.id.text_default);
        checkGroup = findViewById(R.id.text_color_picker);
        toolLayout = findViewById(R.id.text_layout);
        fontLayout = findViewById(R.id.font_button_layout);

        UiUtils.setClickListener(toolLayout, v -> {

        });
        //添加字体按钮
        CameraResourceConfigEntity config = SessionUtils.getConfig().getAppConfig().stickerResource;
        // One button per typeface from the session's sticker resource config; when the config or
        // its typeface list is absent, no font buttons are added.
        if (config != null) {
            List<CameraResourceConfigEntity.TypefaceBean> typefaceBeans = config.getTypeface();
            if (typefaceBeans != null) {
                for (CameraResourceConfigEntity.TypefaceBean typefaceBean : typefaceBeans) {
                    View v = ViewUtils.inflate(R.layout.edit_font_button);
                    ImageView view = v.findViewById(R.id.image);
                    ImageLoader.displayImage(typefaceBean.getIcon(), view, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewUtils.dp2px(35));
                    layoutParams.rightMargin = ViewUtils.dp2px(12);
                    fontLayout.addView(view, layoutParams);
                    UiUtils.setClickListener(v, v1 -> {
                        // A typeface whose file is not on disk only shows a toast; nothing changes
                        // until it is present and tapped again.
                        if (!CameraResourceLoader.hasTypefaceFile(typefaceBean.getName())) {
                            ToastUtils.show("字体下载中，请稍后再试");
                            return;
                        }
                        Typeface typeface = CameraResourceLoader.loadTypeface(typefaceBean.getName());
                        editText.setTypeface(typeface);
                        // Stored on stickerData so commitText reports the new font; this needs
                        // show to have set stickerData.
                        stickerData.font = typefaceBean.getName();
                        commitText(false);
                    });
                }
            }
        }

        editText.setOnClickListener(this);
        this.setOnClickListener(this);
        editText.setHint(R.string.common_please_enter_text);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                    int start,
                    int count,
                    int after) {
                String message = "beforeTextChanged: " + s + " " + start + " " + count + " " + after;
            }

            @Override
            public void onTextChanged(CharSequence s,
                    int start,
                    int before,
                    int count) {
                String message = "onTextChanged: " + s + " " + start + " " + before + " " + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString();
                // Each edit is committed without force, so the listener sees the text as it is
                // typed.
                commitText(false);
            }
        });


        checkGroup.setColors(colors);
        checkGroup.setCheckOnce(true);
        checkGroup.setChildCheckListener(this::onChildChecked);
        // The watcher is already attached, so setting buffered text here also commits once.
        if (text != null) {
            editText.setText(text);
        }
        // Syncs the swatch and the edit box color with checkedIndex, which setCheckedIndex may
        // have set before inflation.
        checkGroup.setCheckedItem(checkedIndex, true, false);
        applyColor(checkedIndex);
    }

    public void setChangeTextListener(TextChangeListener changeTextListener) {
        this.changeTextListener = changeTextListener;
    }

    public interface TextChangeListener {
        void onTextChange(String font, String text, int color);
    }

    public void setCheckedIndex(int color) {
        // Falls back to index 0 when the color is not in the array; a match on the second entry
        // gives 1.
        int index = 0;
        for (int i = 0; i < colors.length; i++) {
            if (color == colors[i]) {
                index = i;
                break;
            }
        }
        checkedIndex = index;
        // Before inflation only the index is kept, and onFinishInflate applies it.
        if (checkGroup != null) {
            checkGroup.setCheckedItem(index, true, false);
            applyColor(index);
        }
    }

    public void setHint(String hint) {
        // Null hints are ignored, and a hint set before inflation is dropped, leaving the default
        // hint set in onFinishInflate.
        if (editText != null && hint != null) {
            editText.setHint(hint);
        }
    }

    public void setText(String text) {
        this.text = text;
        // Before inflation the text is only buffered in the text field.
        if (editText != null) {
            editText.setText(text);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this, visibility);
        // Keeps the tool row's visibility in step with the panel, and closes the keyboard whenever
        // the panel stops being visible.
        if (visibility == VISIBLE) {
            toolLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(toolLayout, VISIBLE);
        } else {
            toolLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(toolLayout, GONE);
            hideKeyboard();
        }
    }
}
