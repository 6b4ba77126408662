/*
 * An image view moved, rotated and scaled by touch through a single Matrix. setupGestures turns
 * touch events into an RxJava stream shared by all subscribers, splits it by action and pairs
 * consecutive moves. One-finger drags translate the matrix from a first down or second-finger lift
 * until the last lift or a new finger; two-finger gestures rotate and scale around the finger
 * midpoint from a second-finger down until a finger lifts.
 */
package com.yalantis.ucrop.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

public class TrsImageView extends AppCompatImageView {
  public TrsImageView(Context context) {
    super(context);
    setupGestures();
  }

  public TrsImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupGestures();
  }

  public TrsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupGestures();
  }

  @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
  public final void setupGestures() {
    // Both subscriptions below accumulate into this one matrix, so each gesture builds on the
    // transform left by earlier ones.
    final Matrix matrix = new Matrix();
    // MATRIX scale type makes the view draw with setImageMatrix instead of a fitted scale.
    setScaleType(ImageView.ScaleType.MATRIX);
    setImageMatrix(matrix);

    // The listener is set only when the stream is subscribed; events with more than two pointers
    // emit nothing, and every event is consumed by returning true.
    ObservableOnSubscribe<TouchEvent> source = emitter -> this.setOnTouchListener((v, event) -> {
      switch (event.getPointerCount()) {
        case 1:
          TouchEvent pan = new TouchEvent();
          pan.action = event.getActionMasked();
          pan.firstPoint = new Vector2(event.getX(), event.getY());
          emitter.onNext(pan);
          break;
        case 2: {
          TouchEvent pinch = new TouchEvent();
          pinch.action = event.getActionMasked();
          pinch.firstPoint = new Vector2(event.getX(0), event.getY(0));
          pinch.secondPoint = new Vector2(event.getX(1), event.getY(1));
          emitter.onNext(pinch);
          break;
        }
      }
      return true;
    });
    ObjectHelper.requireNonNull(source, "source is null");

    Observable<TouchEvent> touches = Observable.create(source);
    // One shared touch subscription for all derived streams.
    Observable<TouchEvent> multiTouch = touches.publish().refCount();
    Observable<TouchEvent> downs = multiTouch.filter(event -> event.action == MotionEvent.ACTION_DOWN);
    Observable<TouchEvent> pointerDowns = multiTouch.filter(event -> event.action == MotionEvent.ACTION_POINTER_DOWN);
    Observable<TouchEvent> moves = multiTouch.filter(event -> event.action == MotionEvent.ACTION_MOVE);
    Observable<TouchEvent> pointerUps = multiTouch.filter(event -> event.action == MotionEvent.ACTION_POINTER_UP);
    Observable<TouchEvent> ups = multiTouch.filter(event -> event.action == MotionEvent.ACTION_UP);

    // The combiner gets the earlier and later move. Delta is later minus earlier: x 100 then 110
    // gives x = 10.
    Observable<Vector2> panDeltas = Observable.zip(
        moves, moves.skip(1),
        (prev, curr) -> curr.firstPoint.minus(prev.firstPoint)
    );
    // Same pairing of consecutive moves, turned into a rotation, scale and center shift by
    // GestureTransform.fromTouchEvents.
    Observable<GestureTransform> transforms = Observable.zip(
        moves, moves.skip(1), GestureTransform::fromTouchEvents
    );

    // Panning starts on the first finger down or when the second finger lifts.
    ObjectHelper.requireNonNull(pointerUps, "other is null");
    ObjectHelper.requireNonNull(downs, "source1 is null");
    ObjectHelper.requireNonNull(pointerUps, "source2 is null");
    ObservableSource[] sources = {downs, pointerUps};
    ObjectHelper.requireNonNull(sources, "items is null");
    // Flat-mapping the two sources with identity and a concurrency of 2 merges downs and
    // pointerUps into one stream of pan starts.
    Observable<TouchEvent> panStarts = Observable.fromArray(sources).flatMap((Function) Functions.identity(), false, 2);

    // Each start subscribes to panDeltas afresh, so moves are paired from that point; the stream
    // stops at the last lift or a second finger, and each delta is added to the matrix.
    panStarts
        .flatMap(v -> panDeltas.takeUntil(ups).takeUntil(pointerDowns), false, Integer.MAX_VALUE)
        .subscribe(v -> {
              matrix.postTranslate(v.x, v.y);
              setImageMatrix(matrix);
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        );


    // While two fingers are down, each transform is applied until a finger lifts.
    pointerDowns.flatMap(v -> transforms.takeUntil(pointerUps), false, Integer.MAX_VALUE)
        .subscribe(v -> {
              // The center displacement held in pivot is applied first, then rotation and scale
              // about the current center held in translation.
              matrix.postTranslate(v.pivot.x, v.pivot.y);
              matrix.postRotate(v.rotation, v.translation.x, v.translation.y);
              matrix.postScale(v.scale, v.scale, v.translation.x, v.translation.y);
              setImageMatrix(matrix);
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        );
  }

  @Override
  public void setImageURI(@Nullable Uri uri) {
    super.setImageURI(uri);
  }

  public static class Vector2 {
    public float x, y;

    public Vector2(float x, float y) {
      this.x = x;
      this.y = y;
    }

    public float length() {
      return (float) Math.sqrt(x * x + y * y);
    }

    public Vector2 minus(Vector2 o) {
      return new Vector2(x - o.x, y - o.y);
    }
  }

  public static class TouchEvent {
    public int action;
    public Vector2 firstPoint, secondPoint;

    /**
     * Only valid for two-pointer events; one-pointer events leave secondPoint null.
     */
    public Vector2 center() {
      return new Vector2((firstPoint.x + secondPoint.x) * 0.5f, (firstPoint.y + secondPoint.y) * 0.5f);
    }
  }

  public static class GestureTransform {
    public float rotation;
    public float scale;
    public Vector2 pivot;
    public Vector2 translation;

    public static GestureTransform fromTouchEvents(TouchEvent previous, TouchEvent current) {
      GestureTransform out = new GestureTransform();
      out.translation = current.center();
      out.pivot = current.center().minus(previous.center());
      // Current span over previous span: fingers 100 px apart then 200 px gives 2. A zero
      // previous span yields Infinity or NaN.
      Vector2 v1 = current.firstPoint.minus(current.secondPoint);
      Vector2 v2 = previous.firstPoint.minus(previous.secondPoint);
      out.scale = v1.length() / v2.length();
      float dot = v1.x * v2.x + v1.y * v2.y;
      float cos = dot / (v1.length() * v2.length());
      // Clamping keeps float rounding from pushing the cosine outside the range acos accepts,
      // which would give NaN.
      cos = Math.max(-1.0f, Math.min(1.0f, cos));
      float angle = (float) Math.toDegrees(Math.acos(cos));
      // The cross product sign picks the direction: previous (1,0) and current (0,1) give dot 0,
      // angle 90 and cross 1, so rotation is +90.
      float cr = v2.x * v1.y - v2.y * v1.x;
      out.rotation = cr > 0.0f ? angle : -angle;
      return out;
    }
  }
}
