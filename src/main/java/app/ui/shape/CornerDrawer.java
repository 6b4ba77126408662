/*
 * Holds a view's corner radii and stroke width and, in setSize, derives from them the radii and
 * rectangles used for stroking and clipping. setSize writes outerRadii and innerRadii in place, so
 * both need eight entries beforehand, and it updates each rectangle only if that rectangle is
 * non-null. A later change to a radius or to strokeWidth takes effect only on the next setSize.
 */
package app.ui.shape;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.view.View;

/**
 * 圆角、描边辅助类
 */
public class CornerDrawer implements CornerShape {
  /**
   * 要处理的本体View
   */
  public View view;
  /**
   * 左上角半径
   */
  public float radiusTopLeft;
  /**
   * 右上角半径
   */
  public float radiusTopRight;
  /**
   * 左下角半径
   */
  public float radiusBottomLeft;
  /**
   * 右下角半径
   */
  public float radiusBottomRight;

  /**
   * 视图実際描画サイズ
   */
  public int width, height;
  public Path borderPath;
  public Path clipPath;
  /**
   * 描边宽度
   */
  public float strokeWidth;
  public Xfermode xfermode;
  public Paint paint;
  public float[] innerRadii;
  public RectF innerBounds;
  public float[] outerRadii;
  /**
   * 描边范围（内缩半个描边宽度）
   */
  public RectF strokeBounds;
  /**
   * view全体区方形
   */
  public RectF fullBounds;
  public int flags;
  public Context context;

  public void setSize(int w, int h) {
    width = w;
    height = h;
    // 各角半径减去描边宽度
    outerRadii[0] = outerRadii[1] = radiusTopLeft - strokeWidth;
    outerRadii[2] = outerRadii[3] = radiusTopRight - strokeWidth;
    outerRadii[4] = outerRadii[5] = radiusBottomRight - strokeWidth;
    outerRadii[6] = outerRadii[7] = radiusBottomLeft - strokeWidth;

    // 各角半径减去半个描边宽度
    innerRadii[0] = innerRadii[1] = radiusTopLeft - strokeWidth / 2f;
    innerRadii[2] = innerRadii[3] = radiusTopRight - strokeWidth / 2f;
    innerRadii[4] = innerRadii[5] = radiusBottomRight - strokeWidth / 2f;
    innerRadii[6] = innerRadii[7] = radiusBottomLeft - strokeWidth / 2f;

    if (innerBounds != null) {
      innerBounds.set(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth);
    }
    if (strokeBounds != null) {
      strokeBounds.set(strokeWidth / 2f, strokeWidth / 2f, w - strokeWidth / 2f, h - strokeWidth / 2f);
    }
    if (fullBounds != null) {
      fullBounds.set(0, 0, w, h);
    }
  }

}
