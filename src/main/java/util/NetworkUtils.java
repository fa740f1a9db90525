/*
 * Probes the device's network interfaces to decide whether any of them offers a routable IPv6
 * address.
 */
package util;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {

    /** Whether an interface that is up has a global IPv6 address. */
    public static boolean isIpv6Supported() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Down and loopback interfaces cannot carry outside traffic, so their addresses
                // are never read.
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Link-local, loopback and site-local addresses do not count; the first IPv6
                    // address that remains answers true.
                    if (address instanceof Inet6Address && !address.isLinkLocalAddress()
                            && !address.isLoopbackAddress() && !address.isSiteLocalAddress()) {
                        return true;
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return false;
        }
        return false;
    }
}
