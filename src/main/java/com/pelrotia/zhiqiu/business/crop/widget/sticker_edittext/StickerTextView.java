/*
 * Renders sticker text described by a TextStyleParam, optionally as outlined text. For FLOWER
 * stickers with a stroke color, this view paints the glyph outlines and then draws a companion
 * view (strokeTextView) over them with a fill paint in the text color. Size, typeface, gravity,
 * padding, spacing and layout setters are forwarded to the companion so both glyph layers line up,
 * and onMeasure copies the text across. Displayed text is read from the param rather than the
 * view's own buffer, so bindParam must run before the text is styled or changed.
 */
package com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import app.camera.resource.CameraResourceLoader;
import app.text.style.StickerParam.StickerType;
import app.text.style.TextStyleParam;
import app.ui.util.ViewUtils;
import app.core.main.common.util.ColorUtils;

public class StickerTextView extends AppCompatTextView {

    /**
     * Stays null until bindParam runs; hasStroke, applyTextStyle, setTextAndColor and
     * setCurrentText all dereference it.
     */
    public TextStyleParam param;
    public StickerType styleType;
    // Second text view drawn over this one so stroked text gets a filled interior
    public AppCompatTextView strokeTextView;

    public StickerTextView(Context context) {
        super(context);
        // The superclass constructor may already call the overridden setters before this field is
        // assigned, which is why those overrides check it for null.
        this.strokeTextView = new LargerSizeTextView(context);
        initViews();
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.strokeTextView = new LargerSizeTextView(context, attrs);
        initViews();
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.strokeTextView = new LargerSizeTextView(context, attrs, defStyleAttr);
        initViews();
    }

    public static String toHexColor(int color) {
        // The hex string has no fixed width, so colors with a zero leading byte get shorter
        // strings, e.g. 0x00FF0000 gives "#ff0000" while 0xFFFF0000 gives "#ffff0000".
        return "#" + Integer.toHexString(color);
    }

    public void applyTextStyle(String font, String text, int color) {
        param.font = font;
        if (!TextUtils.isEmpty(param.getFont())) {
            Typeface typeface = CameraResourceLoader.loadTypeface(param.getFont());
            // If the typeface cannot be loaded, the previous typeface stays in place while the
            // font name is still stored in the param.
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
        param.text = text;
        param.textColor = toHexColor(color);
        setTextAndColor(text, color);
    }

    public final void initViews() {
        getPaint();
        // The companion is always filled, because it supplies the interior color over the stroked
        // outline.
        strokeTextView.getPaint().setStyle(Paint.Style.FILL);

        strokeTextView.setGravity(getGravity());
        setTextColor(ViewUtils.getColorValue(R.color.white));
        setHintTextColor(ViewUtils.getColorValue(R.color.white));
        // This goes through the overridden one-argument setTextSize, so both views get 19 dip.
        setTextSize(19);
    }

    public void bindParam(StickerType styleType, TextStyleParam param) {
        this.param = param;
        this.styleType = styleType;

        if (styleType == StickerType.FLOWER) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, param.getFontSize());
            if (!TextUtils.isEmpty(param.shadowColor)) {
                // With a stroke, only the fill layer gets the shadow; without one, both views get
                // it.
                if (hasStroke()) {
                    strokeTextView.setShadowLayer(param.getShadowRadius(), param.getShadowWidth(),
                            param.getShadowHeight(), ColorUtils.parseColorString(param.shadowColor));
                } else {
                    setShadowLayer(param.getShadowRadius(), param.getShadowWidth(),
                            param.getShadowHeight(), ColorUtils.parseColorString(param.shadowColor));
                    strokeTextView.setShadowLayer(param.getShadowRadius(), param.getShadowWidth(),
                            param.getShadowHeight(), ColorUtils.parseColorString(param.shadowColor));
                }
                // A textColor string ending in "00" also gives this view the shadow, even when a
                // stroke is present.
                if (param.getTextColor().endsWith("00")) {
                    setShadowLayer(param.getShadowRadius(), param.getShadowWidth(),
                            param.getShadowHeight(), ColorUtils.parseColorString(param.shadowColor));
                }
            }
            // With a stroke, this view's own color becomes the stroke color and the companion
            // carries the text color.
            if (hasStroke()) {
                setTextColor(ColorUtils.parseColorString(param.getStrokeColor()));
            } else {
                setTextColor(ColorUtils.parseColorString(param.getTextColor()));
            }
            if (!TextUtils.isEmpty(param.getTextColor())) {
                strokeTextView.setTextColor(ColorUtils.parseColorString(param.getTextColor()));
            }
            if (param.getTextLetterSpace() > 0.1F) {
                // This goes through the overridden setPadding, so both views lose their padding.
                setPadding(0, 0, 0, 0);
            }
        } else if (!TextUtils.isEmpty(param.getTextColor())) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            strokeTextView.setTextColor(Color.parseColor(param.getTextColor()));
            setTextColor(Color.parseColor(param.getTextColor()));
        }

        setText(param.getText());

        if (!TextUtils.isEmpty(param.getFont())) {
            Typeface typeface = CameraResourceLoader.loadTypeface(param.getFont());
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
    }

    public void setTextAndColor(String text, int color) {
        param.setText(text);
        param.textColor = toHexColor(color);
        setText(text);
        setTextColor(color);
    }

    /**
     * Throws if no param has been bound.
     */
    public final boolean hasStroke() {
        return !TextUtils.isEmpty(param.getStrokeColor());
    }

    public TextStyleParam getParam() {
        return param;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Outline first, then the filled companion on top, so the fill covers the inner half of
        // the stroke; the else branch resets the paint to FILL because the style change persists
        // on the shared paint.
        if (param != null && styleType == StickerType.FLOWER && hasStroke()) {
            TextPaint textPaint = getPaint();
            textPaint.setColor(ViewUtils.getColorValue(R.color.white));
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(Math.abs(param.getStrokeWidth()));
            super.onDraw(canvas);
            strokeTextView.draw(canvas);
        } else {
            getPaint().setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The companion is given the same bounds as this view so its glyphs sit exactly over the
        // outline.
        strokeTextView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence strokeText = strokeTextView.getText();
        // getText here returns the param's text, so the companion follows the param even when the
        // view's own buffer was not updated.
        if (strokeText == null || !strokeText.equals(getText())) {
            strokeTextView.setText(getText());
            postInvalidate();
        }
        strokeTextView.measure(widthMeasureSpec, heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Only the param changes; the companion picks the new text up at the next measure pass.
     */
    public void setCurrentText(String s) {
        param.setText(s);
    }

    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
        if (strokeTextView == null) {
            return;
        }
        strokeTextView.setGravity(gravity);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (strokeTextView != null) {
            strokeTextView.setLayoutParams(params);
        }
        super.setLayoutParams(params);
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        super.setLetterSpacing(letterSpacing);
        if (strokeTextView == null) {
            return;
        }
        strokeTextView.setLetterSpacing(letterSpacing);
    }

    @Override
    public void setMaxEms(int maxems) {
        super.setMaxEms(maxems);
        if (strokeTextView == null) {
            return;
        }
        strokeTextView.setMaxEms(maxems);
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        if (strokeTextView == null) {
            return;
        }
        strokeTextView.setMaxLines(maxlines);
    }

    @Override
    public void setMaxWidth(int maxpixels) {
        super.setMaxWidth(maxpixels);
        if (strokeTextView == null) {
            return;
        }
        strokeTextView.setMaxWidth(maxpixels);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (strokeTextView != null) {
            strokeTextView.setPadding(left, top, right, bottom);
        }
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void setTextSize(float size) {
        // The one-argument size is treated as dip rather than the usual scaled pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        if (strokeTextView != null) {
            strokeTextView.setTextSize(unit, size);
        }
        super.setTextSize(unit, size);
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        if (strokeTextView != null) {
            strokeTextView.setTypeface(tf);
        }
        super.setTypeface(tf);
    }

    @Override
    public String getText() {
        // Returns an empty string while no param is bound.
        if (param == null) {
            return "";
        } else {
            return param.getText();
        }
    }

}
