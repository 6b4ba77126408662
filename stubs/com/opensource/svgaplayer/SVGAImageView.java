// Stand-in for SVGAPlayer-Android com.opensource.svgaplayer (not served by Maven Central): plays an SVGAVideoEntity
// frame by frame (bitmap sprites with layout, transform and alpha).
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Draws only the entity's bitmap sprites, with each frame's layout, transform and alpha, always
 * scaled to fit and centred whatever the view's scaleType is. Unlike the SVGAPlayer library, it
 * does not render vector shapes or masks and plays no audio.
 */
public class SVGAImageView extends ImageView {
    public enum FillMode {
        Backward,
        Forward,
        Clear
    }

    private int loops;
    private boolean clearsAfterStop = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGAVideoEntity videoItem;
    private ValueAnimator animator;
    private int currentFrame = -1;
    private boolean cleared;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final Matrix frameMatrix = new Matrix();
    private final RectF dst = new RectF();

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    /** 0 or less = repeat forever. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        currentFrame = videoItem != null && videoItem.getFrames() > 0 ? 0 : -1;
        cleared = false;
        invalidate();
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void startAnimation() {
        stopAnimator();
        if (videoItem == null || videoItem.getFrames() <= 0) {
            return;
        }
        cleared = false;
        int frames = videoItem.getFrames();
        int fps = Math.max(1, videoItem.getFPS());
        animator = ValueAnimator.ofInt(0, frames - 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(Math.max(1, frames * 1000L / fps));
        animator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        animator.addUpdateListener(animation -> {
            currentFrame = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (fillMode == FillMode.Backward) {
                    currentFrame = 0;
                } else if (fillMode == FillMode.Clear || clearsAfterStop) {
                    cleared = true;
                }
                invalidate();
            }
        });
        animator.start();
    }

    /** Shows the given frame; with andPlay the animation then runs from the start. */
    public void stepToFrame(int frame, boolean andPlay) {
        if (videoItem == null) {
            return;
        }
        stopAnimator();
        currentFrame = Math.max(0, Math.min(frame, videoItem.getFrames() - 1));
        cleared = false;
        invalidate();
        if (andPlay) {
            startAnimation();
            if (animator != null) {
                animator.setCurrentPlayTime(currentFrame * 1000L / Math.max(1, videoItem.getFPS()));
            }
        }
    }

    public void pauseAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        stopAnimator();
        if (clear) {
            cleared = true;
        }
        invalidate();
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (videoItem == null || cleared || currentFrame < 0) {
            return;
        }
        double boxW = videoItem.getVideoSize().getWidth();
        double boxH = videoItem.getVideoSize().getHeight();
        if (boxW <= 0 || boxH <= 0) {
            return;
        }
        float scale = (float) Math.min(getWidth() / boxW, getHeight() / boxH);
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((float) (getWidth() - boxW * scale) / 2f, (float) (getHeight() - boxH * scale) / 2f);
        for (SVGAVideoEntity.Sprite sprite : videoItem.sprites) {
            if (currentFrame >= sprite.frames.size() || sprite.imageKey == null) {
                continue;
            }
            SVGAVideoEntity.Frame frame = sprite.frames.get(currentFrame);
            Bitmap bitmap = videoItem.images.get(sprite.imageKey);
            if (bitmap == null || frame.alpha <= 0 || frame.width <= 0 || frame.height <= 0) {
                continue;
            }
            frameMatrix.set(matrix);
            if (frame.transform != null) {
                float[] t = frame.transform;
                Matrix transform = new Matrix();
                transform.setValues(new float[]{t[0], t[2], t[4], t[1], t[3], t[5], 0, 0, 1});
                frameMatrix.preConcat(transform);
            }
            canvas.save();
            canvas.concat(frameMatrix);
            dst.set(frame.x, frame.y, frame.x + frame.width, frame.y + frame.height);
            paint.setAlpha((int) (Math.min(1f, frame.alpha) * 255));
            canvas.drawBitmap(bitmap, null, dst, paint);
            canvas.restore();
        }
    }
}
