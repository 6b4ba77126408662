/*
 * A mutable pixel size whose toString prints the width then the height, for example 720x1280.
 */
package app.media.camera.config;

/**
 * A width and height in pixels.
 */
public class Size2 {

    public int width;

    public int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
