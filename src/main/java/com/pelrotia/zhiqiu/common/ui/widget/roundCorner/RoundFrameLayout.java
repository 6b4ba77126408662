/*
 * Clips a FrameLayout and everything it draws to a rectangle with separately rounded corners, and
 * can draw an optional outline along that shape. The constructor reads the corner radii from XML
 * attributes into a shared CornerDrawer. onSizeChanged and every setter pass the current size to
 * its setSize, and draw() reads the bounds and radius arrays it keeps. Drawing renders the
 * children into an offscreen layer, erases the corners with a Porter-Duff paint, composites the
 * layer, then strokes the border on top.
 */
package com.pelrotia.zhiqiu.common.ui.widget.roundCorner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pelrotia.zhiqiu.common.R;

import app.ui.shape.CornerShape;
import app.ui.shape.CornerDrawer;
import app.ui.util.ViewUtils;

public class RoundFrameLayout extends FrameLayout {
    /**
     * Declared as the CornerShape interface, but every method casts it to CornerDrawer; the cast
     * holds because the field is final and starts as a CornerDrawer.
     */
    public final CornerShape delegate = new CornerDrawer();

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr, so the three-argument constructor does all the setup for
        // every entry point.
        this(context, attrs, -1);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        if (this.getBackground() == null) {
            // Gives the layout a fully transparent background when none is set.
            this.setBackgroundColor(Color.parseColor("#00000000"));
        }

        this.setLayerType(View.LAYER_TYPE_NONE, null);
        drawer.context = context;
        drawer.view = this;
        // Path.addRoundRect takes eight values, an x and y radius for each corner in turn, so both
        // arrays start with eight zeros.
        drawer.outerRadii = new float[8];
        drawer.innerRadii = new float[8];
        drawer.paint = new Paint();
        drawer.innerBounds = new RectF();
        drawer.strokeBounds = new RectF();
        drawer.fullBounds = new RectF();
        drawer.clipPath = new Path();
        drawer.borderPath = new Path();
        // On API 23 and up the mask erases the area outside the rounded rectangle (DST_OUT); older
        // releases draw the rounded rectangle itself with DST_IN.
        boolean dstOut = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        drawer.xfermode = new PorterDuffXfermode(dstOut ? PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN);
        // The int -1 is 0xFFFFFFFF in ARGB, so the stroke colour stays opaque white until
        // setStrokeColor is called.
        drawer.flags = -1;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCorner);
        float commonRadius = typedArray.getDimension(R.styleable.RoundCorner_rRadius, 0.0F);
        float leftRadius = typedArray.getDimension(R.styleable.RoundCorner_rLeftRadius, commonRadius);
        float rightRadius = typedArray.getDimension(R.styleable.RoundCorner_rRightRadius, commonRadius);
        float topRadius = typedArray.getDimension(R.styleable.RoundCorner_rTopRadius, commonRadius);
        float bottomRadius = typedArray.getDimension(R.styleable.RoundCorner_rBottomRadius, commonRadius);
        // A top or bottom radius wins over a left or right one whenever it is positive. For
        // example, rRadius=8 and rTopRadius=12 give topLeft 12. With rRadius unset and
        // rLeftRadius=6, topRadius is 0, so topLeft falls back to 6.
        drawer.radiusTopLeft = typedArray.getDimension(R.styleable.RoundCorner_rTopLeftRadius, topRadius > (float) 0 ? topRadius : leftRadius);
        drawer.radiusTopRight = typedArray.getDimension(R.styleable.RoundCorner_rTopRightRadius, topRadius > (float) 0 ? topRadius : rightRadius);
        drawer.radiusBottomLeft = typedArray.getDimension(R.styleable.RoundCorner_rBottomLeftRadius, bottomRadius > (float) 0 ? bottomRadius : leftRadius);
        drawer.radiusBottomRight = typedArray.getDimension(R.styleable.RoundCorner_rBottomRightRadius, bottomRadius > (float) 0 ? bottomRadius : rightRadius);
        // Returns the TypedArray to the framework after all the reads; no attribute can be read
        // after this call.
        typedArray.recycle();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Hands the new size to the drawer so the bounds and radius arrays that draw() uses match
        // the view.
        super.onSizeChanged(w, h, oldw, oldh);
        ((CornerDrawer) this.delegate).setSize(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // 31 saves all layer flags
        canvas.saveLayer(((CornerDrawer) this.delegate).innerBounds, null, 31);
        // Children and background render into the layer saved above, so the masking below affects
        // only this view's pixels.
        super.draw(canvas);
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        // The same Paint is used for both the mask and the stroke, so it is reset each frame to
        // clear the previous frame's stroke style, width and colour.
        drawer.paint.reset();
        drawer.clipPath.reset();
        drawer.paint.setAntiAlias(true);
        drawer.paint.setStyle(Paint.Style.FILL);
        drawer.paint.setXfermode(drawer.xfermode);
        // Until the outer radius array is filled with non-zero values, this rectangle has square
        // corners and nothing is erased.
        drawer.clipPath.addRoundRect(drawer.innerBounds, drawer.outerRadii, Path.Direction.CCW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Erase the area outside the rounded rect
            drawer.borderPath.reset();
            drawer.borderPath.addRect(drawer.fullBounds, Path.Direction.CCW);
            // The outside region is the full bounds minus the rounded rectangle. Drawing it with
            // DST_OUT clears the layer there and leaves the inside untouched.
            drawer.borderPath.op(drawer.clipPath, Path.Op.DIFFERENCE);
            canvas.drawPath(drawer.borderPath, drawer.paint);
        } else {
            // With DST_IN the layer keeps its pixels only where this rounded-rectangle source has
            // alpha.
            canvas.drawPath(drawer.clipPath, drawer.paint);
        }
        drawer.paint.setXfermode(null);
        // Restoring composites the masked layer onto the real canvas; the stroke drawn after this
        // is not affected by the erasure.
        canvas.restore();
        drawer.paint.setXfermode(null);
        // The outline is drawn only for a positive width. It uses the stroke bounds and the inner
        // radius array rather than the ones used for the mask.
        if (drawer.strokeWidth > 0.0F) {
            drawer.paint.setStyle(Paint.Style.STROKE);
            drawer.paint.setStrokeWidth(drawer.strokeWidth);
            drawer.paint.setColor(drawer.flags);
            drawer.clipPath.reset();
            drawer.clipPath.addRoundRect(drawer.strokeBounds, drawer.innerRadii, Path.Direction.CCW);
            canvas.drawPath(drawer.clipPath, drawer.paint);
        }
    }

    /**
     * Converts the dp value to pixels and applies it to all four corners. The whole call does
     * nothing when the drawer has no context.
     */
    public void setRadius(float radius) {
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        Context context = drawer.context;
        if (context != null) {
            float px = ViewUtils.dpToPx(context, radius);
            drawer.radiusTopLeft = px;
            drawer.radiusTopRight = px;
            drawer.radiusBottomLeft = px;
            drawer.radiusBottomRight = px;
            if (drawer.view != null) {
                // setSize is run again with the stored width and height so values derived from the
                // radii are rebuilt before the redraw.
                drawer.setSize(drawer.width, drawer.height);
                drawer.view.invalidate();
            }
        }
    }

    /**
     * Sets both top corners to the same pixel value. Like the other setters, it rebuilds the
     * derived values and redraws only when a view is attached to the drawer.
     */
    public void setRadiusTop(float radius) {
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        Context context = drawer.context;
        if (context != null) {
            drawer.radiusTopRight = drawer.radiusTopLeft = ViewUtils.dpToPx(context, radius);
            if (drawer.view != null) {
                drawer.setSize(drawer.width, drawer.height);
                drawer.view.invalidate();
            }
        }
    }

    public void setRadiusBottom(float radius) {
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        Context context = drawer.context;
        if (context != null) {
            drawer.radiusBottomRight = drawer.radiusBottomLeft = ViewUtils.dpToPx(context, radius);
            if (drawer.view != null) {
                drawer.setSize(drawer.width, drawer.height);
                drawer.view.invalidate();
            }
        }
    }

    /**
     * Sets the top-left and bottom-left corners together; the right side keeps its radii.
     */
    public void setRadiusLeft(float radius) {
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        Context context = drawer.context;
        if (context != null) {
            drawer.radiusBottomLeft = drawer.radiusTopLeft = ViewUtils.dpToPx(context, radius);
            if (drawer.view != null) {
                drawer.setSize(drawer.width, drawer.height);
                drawer.view.invalidate();
            }
        }
    }

    public void setRadiusRight(float radius) {
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        Context context = drawer.context;
        if (context != null) {
            drawer.radiusBottomRight = drawer.radiusTopRight = ViewUtils.dpToPx(context, radius);
            if (drawer.view != null) {
                drawer.setSize(drawer.width, drawer.height);
                drawer.view.invalidate();
            }
        }
    }

    /**
     * Changes only one corner; the other three keep their current pixel values.
     */
    public void setRadiusTopLeft(float radius) {
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        Context context = drawer.context;
        if (context != null) {
            drawer.radiusTopLeft = ViewUtils.dpToPx(context, radius);
            if (drawer.view != null) {
                drawer.setSize(drawer.width, drawer.height);
                drawer.view.invalidate();
            }
        }
    }

    public void setRadiusTopRight(float radius) {
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        Context context = drawer.context;
        if (context != null) {
            drawer.radiusTopRight = ViewUtils.dpToPx(context, radius);
            if (drawer.view != null) {
                drawer.setSize(drawer.width, drawer.height);
                drawer.view.invalidate();
            }
        }
    }

    public void setRadiusBottomLeft(float radius) {
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        Context context = drawer.context;
        if (context != null) {
            drawer.radiusBottomLeft = ViewUtils.dpToPx(context, radius);
            if (drawer.view != null) {
                drawer.setSize(drawer.width, drawer.height);
                drawer.view.invalidate();
            }
        }
    }

    public void setRadiusBottomRight(float radius) {
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        Context context = drawer.context;
        if (context != null) {
            drawer.radiusBottomRight = ViewUtils.dpToPx(context, radius);
            if (drawer.view != null) {
                drawer.setSize(drawer.width, drawer.height);
                drawer.view.invalidate();
            }
        }
    }

    /**
     * Stores an ARGB colour as is, with no dp conversion, so unlike the other setters it does not
     * need a context.
     */
    public void setStrokeColor(int color) {
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        drawer.flags = color;
        if (drawer.view != null) {
            drawer.setSize(drawer.width, drawer.height);
            drawer.view.invalidate();
        }
    }

    /**
     * The width is given in dp and stored in pixels; a value of 0 or less turns the outline off in
     * draw().
     */
    public void setStrokeWidth(float width) {
        CornerDrawer drawer = (CornerDrawer) this.delegate;
        Context context = drawer.context;
        if (context != null) {
            drawer.strokeWidth = ViewUtils.dpToPx(context, width);
            if (drawer.view != null) {
                drawer.setSize(drawer.width, drawer.height);
                drawer.view.invalidate();
            }
        }
    }

}
