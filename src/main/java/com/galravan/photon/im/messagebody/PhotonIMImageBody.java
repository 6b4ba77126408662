package com.galravan.photon.im.messagebody;

/**
 * Body of an image message (messageType 3): remote url, thumbnail url, local file and the
 * width-to-height ratio.
 */
public class PhotonIMImageBody extends PhotonIMBaseBody {
    public String url;
    public String thumbUrl;
    public String localFile;
    public double whRatio;
}
