// Stand-in for the media SDK's camera engine's AR filter (Momo media SDK, not served by Maven Central): passes textures through unchanged.
package app.media.camera.filter;

import com.google.ar.core.Session;

import graphics.image.processing.filter.BaseFilter;

/**
 * Filter that draws the AR session's picture at the renderer's size (the
 * filter's width and height); the mode says how.
 */
public class ArFilter extends BaseFilter {

    public Session session;
    public int arMode;
}
