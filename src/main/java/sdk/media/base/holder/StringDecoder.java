package sdk.media.base.holder;

import com.mm.mediasdk.bean.RecorderInitConfig;

/**
 * Holds the recorder configuration the application sets at start.
 */
public class StringDecoder {
    public static volatile RecorderInitConfig recorderConfig;
}
