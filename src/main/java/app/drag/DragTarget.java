package app.drag;

/**
 * 手势拖动的目标接口
 */
public interface DragTarget {

}
