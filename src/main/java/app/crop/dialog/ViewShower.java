/*
 * Runnable that sets the held ImageView to VISIBLE each time it runs, and does nothing else.
 */
package app.crop.dialog;

import android.view.View;
import android.widget.ImageView;

public final class ViewShower implements Runnable {
    public final ImageView imageView;
    @Override
    public final void run() {
        imageView.setVisibility(View.VISIBLE);
    }

    public ViewShower(ImageView imageView) {
        this.imageView = imageView;
    }
}
