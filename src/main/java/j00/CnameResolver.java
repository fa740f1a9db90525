/*
 * Looks up the CNAME target of a URL's host with one DnsClient query to a chosen DNS server. It
 * returns an empty string when the URL, host or answer is missing.
 */
package j00;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class CnameResolver {
    /** The DNS server asked when the caller names none; a setting. */
    public static volatile String defaultDnsServer = "114.114.114.114";

    public static String resolve(String url, String dnsServer) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (TextUtils.isEmpty(dnsServer)) {
            dnsServer = defaultDnsServer;
        }
        // Only the first entry of a comma-separated server list is queried; for example "a,b"
        // queries a.
        if (dnsServer.contains(",")) {
            dnsServer = dnsServer.split(",")[0];
        }
        String host;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            host = "";
        }
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        // query() blocks on a UDP round trip on the calling thread. It catches its own failures,
        // so getCname() then returns the empty initial value.
        DnsClient dnsClient = new DnsClient(host, dnsServer);
        dnsClient.query();
        return dnsClient.getCname();
    }
}
