package com.galravan.photon.im;

/**
 * The referee (address list) request. This client's messages go through the relay
 * ({@link PhotonIMClient}), which needs no access-point list, so no referee is asked and the
 * answer is always empty; the pools then keep their current lists.
 */
final class RefereeHttpClient {

    private RefereeHttpClient() {
    }

    static String request(String host) {
        return "";
    }
}
