package app.publish.editor;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.ui.util.ViewUtils;

/**
 * Rounds the media strip's list to a 6 dp corner, the same outline the publish media preview uses.
 */
public class MediaStripOutlineProvider extends ViewOutlineProvider {

    public final PublishMediaStrip strip;

    public MediaStripOutlineProvider(PublishMediaStrip strip) {
        this.strip = strip;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ViewUtils.dp2px(6.0f));
    }
}
