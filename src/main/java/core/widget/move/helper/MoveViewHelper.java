package core.widget.move.helper;

import core.widget.move.BaseMoveView;

/**
 * Puts a move view back at a saved horizontal position.
 */
public class MoveViewHelper {

    public static void updatePosition(BaseMoveView view, int x) {
        if (view != null) {
            view.setX(x);
        }
    }
}
