// Stand-in for the Momo HTTP-DNS SDK's OkHttp adapter (not served by Maven Central): resolves through the system DNS.
package com.talvetra.mmdns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class MMOkHttpDns implements Dns {
    public final String appId;

    public MMOkHttpDns(String appId) {
        this.appId = appId;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
