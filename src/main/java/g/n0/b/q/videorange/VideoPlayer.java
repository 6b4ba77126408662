/*
 * Draws one range as a white outline with a filled bar at each end, all kept inside the drawable's
 * bounds. Alpha and colour filter are applied to both paints alike.
 */
package g.n0.b.q.videorange;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One selected range of the range bar, drawn by VideoRangeSelectorView: a frame with a handle at
 * each end over the covered thumbnails. startTime and endTime are in ms of the video.
 */
public class VideoPlayer extends Drawable {
    public long startTime;
    public long endTime;
    public long minDuration;
    public long maxDuration;
    public float speed = 1F;
    public boolean muted = true;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int handleWidth = 24;
    public float strokeWidth = 4F;

    public VideoPlayer(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // The outline is stroked and the handles filled; both start opaque white.
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(strokeWidth);
        handlePaint.setColor(0xFFFFFFFF);
    }

    public long getDuration() {
        // End minus start in ms, with no clamping: 2000 to 5000 gives 3000.
        return endTime - startTime;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // The outline is inset by half the stroke so the stroke stays inside the bounds: with a
        // width of 4, each edge lies 2 px in from its side.
        float half = strokeWidth / 2F;
        canvas.drawRect(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half, framePaint);
        // Each handle is capped at half the width so the two never overlap: bounds 30 px wide give
        // 15 px handles instead of 24.
        int handle = Math.min(handleWidth, bounds.width() / 2);
        canvas.drawRect(bounds.left, bounds.top, bounds.left + handle, bounds.bottom, handlePaint);
        canvas.drawRect(bounds.right - handle, bounds.top, bounds.right, bounds.bottom, handlePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        framePaint.setAlpha(alpha);
        handlePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        framePaint.setColorFilter(colorFilter);
        handlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because setAlpha can make both paints partly transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
