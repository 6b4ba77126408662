package app.vision;

import com.momocv.MMFrame;

/**
 * A picture prepared for the vision processor.
 */
public class FrameBuffer {

    public final MMFrame frame = new MMFrame();
}
