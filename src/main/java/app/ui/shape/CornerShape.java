/*
 * Empty marker interface; the shown implementer is CornerDrawer.
 */
package app.ui.shape;

public interface CornerShape {
  /**
   * 仅用于标记的接口
   */
}
