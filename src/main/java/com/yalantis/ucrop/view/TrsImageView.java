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

import i.a.f_2;
import i.a.h_2;
import i.a.i_2;
import i.a.p.e;
import i.a.q.e.b.l_2;
import i.a.q.e.b.m_2;
import i.a.q.e.b.p_2;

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

  /**
   * Installs the touch pipeline once per constructor. MATRIX scale type is needed, or
   * setImageMatrix has no effect on drawing.
   */
  @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
  public final void setupGestures() {
    final Matrix matrix = new Matrix();
    setScaleType(ImageView.ScaleType.MATRIX);
    setImageMatrix(matrix);

    h_2<TouchEvent> source = emitter -> this.setOnTouchListener((v, event) -> {
      // Only one- and two-pointer events are emitted; with three or more fingers nothing is
      // emitted. Single-pointer events leave secondPoint null.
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
      // Every touch is consumed, so the view's own click and long-press handling never sees these
      // events.
      return true;
    });
    i.a.q.b.b.a(source, "source is null");

    f_2<TouchEvent> touches = new i.a.q.e.b.c_2<>(source);
    // One shared touch subscription for all derived streams.
    AtomicReference reference = new AtomicReference<>();
    l_2.c_2 publishSource = new l_2.c_2<>(reference);
    l_2 published = new l_2(publishSource, touches, reference);
    f_2<TouchEvent> multiTouch = new m_2<>(published);
    f_2<TouchEvent> downs = multiTouch.c(event -> event.action == MotionEvent.ACTION_DOWN);
    f_2<TouchEvent> pointerDowns = multiTouch.c(event -> event.action == MotionEvent.ACTION_POINTER_DOWN);
    f_2<TouchEvent> moves = multiTouch.c(event -> event.action == MotionEvent.ACTION_MOVE);
    f_2<TouchEvent> pointerUps = multiTouch.c(event -> event.action == MotionEvent.ACTION_POINTER_UP);
    f_2<TouchEvent> ups = multiTouch.c(event -> event.action == MotionEvent.ACTION_UP);

    // The combiner gets the earlier and later move. Delta is earlier minus later: x 100 then 110
    // gives x = -10.
    f_2<Vector2> panDeltas = f_2.b(
        moves, new p_2<>(moves, 1),
        (prev, curr) -> prev.firstPoint.minus(curr.firstPoint)
    );
    // Each pair of consecutive moves becomes one transform; both events must carry two points.
    f_2<GestureTransform> transforms = f_2.b(
        moves, new p_2<>(moves, 1), GestureTransform::fromTouchEvents
    );

    // Panning starts on the first finger down or when the second finger lifts.
    i.a.q.b.b.a(pointerUps, "other is null");
    i.a.q.b.b.a(downs, "source1 is null");
    i.a.q.b.b.a(pointerUps, "source2 is null");
    i_2[] sources = {downs, pointerUps};
    i.a.q.b.b.a(sources, "items is null");
    f_2<TouchEvent> panStarts = new i.a.q.e.b.h_2<>(sources).d((e) i.a.q.b.a.a_4, false, 2);

    panStarts
        .d(v -> panDeltas.i(ups).i(pointerDowns), false, Integer.MAX_VALUE)
        .f(v -> {
              // postTranslate adds to the shared matrix, so deltas accumulate across moves and
              // gestures.
              matrix.postTranslate(v.x, v.y);
              setImageMatrix(matrix);
            }, i.a.q.b.a.e, i.a.q.b.a.c, i.a.q.b.a.d
        );


    pointerDowns.d(v -> transforms.i(pointerUps), false, Integer.MAX_VALUE)
        .f(v -> {
              // Order matters: shift by the centre's movement, then rotate and scale about the
              // current finger centre.
              matrix.postTranslate(v.pivot.x, v.pivot.y);
              matrix.postRotate(v.rotation, v.translation.x, v.translation.y);
              matrix.postScale(v.scale, v.scale, v.translation.x, v.translation.y);
              setImageMatrix(matrix);
            }, i.a.q.b.a.e, i.a.q.b.a.c, i.a.q.b.a.d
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
     * Requires both points; calling it on a single-pointer event throws NullPointerException.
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

    /**
     * Builds the incremental change between two consecutive two-finger events.
     */
    public static GestureTransform fromTouchEvents(TouchEvent previous, TouchEvent current) {
      GestureTransform out = new GestureTransform();
      out.translation = current.center();
      out.pivot = previous.center().minus(current.center());
      // Previous span over current span: fingers 100 px apart then 200 px gives 0.5. A zero
      // current span yields Infinity or NaN.
      out.scale = previous.firstPoint.minus(previous.secondPoint).length() / current.firstPoint.minus(current.secondPoint).length();
      Vector2 v1 = current.firstPoint.minus(current.secondPoint);
      Vector2 v2 = previous.firstPoint.minus(previous.secondPoint);
      float dot = v1.x * v2.x + v1.y * v2.y;
      float cos = dot / (v1.length() * v2.length());
      // Rounding can push cos slightly past ±1, where acos returns NaN.
      cos = Math.max(-1.0f, Math.min(1.0f, cos));
      float angle = (float) Math.toDegrees(Math.acos(cos));
      // The cross product sign picks the rotation direction; a positive value keeps the angle
      // positive.
      float cr = v1.x * v2.y - v1.y * v2.x;
      out.rotation = cr > 0.0f ? angle : -angle;
      return out;
    }
  }
}
