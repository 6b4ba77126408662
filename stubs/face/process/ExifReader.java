// Stand-in for the media SDK's camera engine's Exif reader (Momo media SDK, not served by Maven Central): reads a taken picture's Exif with Android's ExifInterface.
package face.process;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads the Exif data of a taken picture. status holds the capture's state bits (16 = the picture
 * is there, 0x11 = picture and request both there).
 */
public class ExifReader {

    public boolean needExif;
    public boolean gotExif;
    public int status;
    public byte[] picture;
    public ExifInterface exif;

    public void process() {
        byte[] data = picture;
        if (data == null) {
            return;
        }
        try {
            exif = new ExifInterface(new ByteArrayInputStream(data));
            gotExif = true;
        } catch (IOException e) {
            gotExif = false;
        }
    }
}
