/*
 * Static logging front: info goes to the installed TransferLogger's info, error goes to its log,
 * and both are dropped while no logger is set.
 */
package loc.transfer;

import loc.transfer.api.TransferLogger;

public class TransferLog {
    public static TransferLogger logger;

    public static void info(String message) {
        if(logger != null) logger.info(message);
    }

    public static void error(String message) {
        if(logger != null) logger.log(message);
    }
}
