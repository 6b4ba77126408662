// Stand-in for the media SDK's camera engine's display layout (Momo media SDK, not served by Maven Central): keeps the picture's size and orientation.
package face.process;

/**
 * How the camera picture lies on screen, for mapping detected faces: picture size, the rotation
 * to show it upright, the sensor orientation, whether it is the front camera, and the pixel
 * format.
 */
public class DisplayLayout {

    public int width;
    public int height;
    public int rotation;
    public int orientation;
    public boolean front;
    public int format;

    public void update(int width, int height, int rotation, int orientation, boolean front, int format) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.orientation = orientation;
        this.front = front;
        this.format = format;
    }
}
