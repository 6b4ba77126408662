package com.galravan.photon.im.messagebody;

import java.io.Serializable;

/**
 * Base of the message bodies. The concrete type follows the message's messageType:
 * 1 custom, 2 text, 3 image, 4 audio.
 */
public abstract class PhotonIMBaseBody implements Serializable {
}
