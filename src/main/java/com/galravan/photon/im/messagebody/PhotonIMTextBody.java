package com.galravan.photon.im.messagebody;

/**
 * Body of a text message (messageType 2).
 */
public class PhotonIMTextBody extends PhotonIMBaseBody {
    public String content;

    public PhotonIMTextBody() {
    }

    public PhotonIMTextBody(String content) {
        this.content = content;
    }
}
