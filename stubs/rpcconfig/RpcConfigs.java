// Stand-in for the maker's RPC framework: holds the config that the app set.
package rpcconfig;

public class RpcConfigs {
    private static volatile RpcConfig config;

    public static void setConfig(RpcConfig rpcConfig) {
        config = rpcConfig;
    }

    public static RpcConfig getConfig() {
        return config;
    }
}
