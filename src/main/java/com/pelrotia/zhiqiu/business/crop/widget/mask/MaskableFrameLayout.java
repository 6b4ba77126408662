package com.pelrotia.zhiqiu.business.crop.widget.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import crop.mask.MaskLayoutListener;

/**
 * A frame whose children are drawn through a mask drawable (e.g. a rounded cover thumbnail):
 * the mask is rendered to a bitmap at the view's size and combined with the children using the
 * porter-duff mode (DST_IN keeps the children where the mask is opaque).
 */
public class MaskableFrameLayout extends FrameLayout {

    private static final String TAG = "MaskableFrameLayout";

    /** The mask drawable; re-rendered to maskBitmap at each layout. */
    public Drawable maskRect;
    public Bitmap maskBitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskableFrameLayout(Context context) {
        this(context, null);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setPorterDuffXferMode(PorterDuff.Mode mode) {
        paint.setXfermode(new PorterDuffXfermode(mode));
        invalidate();
    }

    /** Sets the mask; it is applied once the view has been laid out. */
    public void setMask(Drawable drawable) {
        maskRect = drawable;
        if (getWidth() > 0 && getHeight() > 0) {
            applyMask(measureMask(drawable));
            return;
        }
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer != null && observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new MaskLayoutListener(this, observer));
        }
    }

    /** The mask drawn at the view's current size, or null before layout / without a mask. */
    public Bitmap measureMask(Drawable drawable) {
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public void applyMask(Bitmap bitmap) {
        if (maskBitmap != null && maskBitmap != bitmap) {
            maskBitmap.recycle();
        }
        maskBitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (maskRect != null && w > 0 && h > 0) {
            applyMask(measureMask(maskRect));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0f, 0f, paint);
        }
    }

    public static void logWarning(MaskableFrameLayout view, String message) {
        Log.w(TAG, message);
    }
}
