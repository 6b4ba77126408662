/*
 * Holds one host and port pair with value equality on both, so equal addresses match in hash-based
 * sets and maps and in list lookups.
 */
package com.galravan.photon.im;

import java.io.Serializable;

/**
 * One access-point address (host and port) of an address pool.
 */
public class ServerAddress implements Serializable {
    public String host;
    public int port;

    public ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServerAddress)) {
            return false;
        }
        ServerAddress other = (ServerAddress) o;
        // Addresses are equal only when the ports match and the hosts match, with two null hosts
        // counting as equal.
        return port == other.port && (host == null ? other.host == null : host.equals(other.host));
    }

    @Override
    public int hashCode() {
        return (host == null ? 0 : host.hashCode()) * 31 + port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
