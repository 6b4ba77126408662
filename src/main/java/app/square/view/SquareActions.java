/*
 * Static helper holding an entry point that receives a SquareView.
 */
package app.square.view;

public final class SquareActions {


    public static void openPage(SquareView view) {

    }
}
