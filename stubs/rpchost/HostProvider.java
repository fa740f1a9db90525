// Stand-in for the maker's RPC framework: the hosts that the new request stack sends to.
package rpchost;

import java.util.List;

public interface HostProvider {
    boolean isEnabled();

    List<String> getHosts();

    String getUid();

    String getUrl();

    List<String> getPreHosts();
}
