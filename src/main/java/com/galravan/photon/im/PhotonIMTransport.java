package com.galravan.photon.im;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * How the client reaches the message relay. A message travels as flat string fields
 * ({@link MessageCodec}); the relay adds from, seq and time.
 */
interface PhotonIMTransport {

    interface Listener {
        /** Messages the relay delivered to this account, in sequence order (called on the poll thread). */
        void onMessages(List<Map<String, String>> messages);

        /** The connection went down (false) or is up again (true). */
        void onConnectionChanged(boolean connected);
    }

    void start(String uid, String token, long sinceSeq, Listener listener);

    void stop();

    /** Sends a message; returns the relay's copy (with seq and time) or throws with the refusal text. */
    Map<String, String> send(Map<String, String> fields) throws IOException;

    /** Up to size messages of a conversation with seq below beforeSeq, oldest first. */
    List<Map<String, String>> history(int chatType, String chatWith, long beforeSeq, int size) throws IOException;

    /** The highest sequence number handed to the listener so far. */
    long lastSeq();
}
