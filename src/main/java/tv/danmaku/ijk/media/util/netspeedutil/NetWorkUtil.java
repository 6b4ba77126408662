/*
 * Finds the device's IPv4 address by walking the network interfaces and their addresses, returning
 * the first usable one as text.
 */
package tv.danmaku.ijk.media.util.netspeedutil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Network facts reported with a speed test.
 */
public class NetWorkUtil {

    /** IPv4 address of the first active non-loopback interface, "" when there is none. */
    public static String getIpaddr() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when the device has no interfaces, which ends the
            // loop with "".
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 addresses are skipped; the first IPv4 address in enumeration order
                    // wins.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return "";
    }
}
