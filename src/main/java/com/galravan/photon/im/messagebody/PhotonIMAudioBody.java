package com.galravan.photon.im.messagebody;

/**
 * Body of an audio message (messageType 4): remote url, local file and the length in seconds.
 */
public class PhotonIMAudioBody extends PhotonIMBaseBody {
    public String url;
    public String localFile;
    public long audioTime;
}
