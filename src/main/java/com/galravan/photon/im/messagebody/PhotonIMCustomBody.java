package com.galravan.photon.im.messagebody;

/**
 * Body of a custom message (messageType 1): arg1 is the business type, data the payload bytes
 * (a uid or JSON text) and size its length.
 */
public class PhotonIMCustomBody extends PhotonIMBaseBody {
    public int arg1;
    public int arg2;
    public byte[] data;
    public int size;
}
