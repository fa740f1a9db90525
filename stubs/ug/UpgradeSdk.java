// Stand-in for the maker's upgrade SDK: it keeps the config the app hands it at start. The
// upgrade check itself is the maker's server's.
package ug;

public class UpgradeSdk {
    private static volatile UpgradeConfig config;

    public static void init(UpgradeConfig upgradeConfig) {
        config = upgradeConfig;
    }

    public static UpgradeConfig getConfig() {
        return config;
    }
}
