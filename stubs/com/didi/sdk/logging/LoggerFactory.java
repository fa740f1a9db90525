// Stand-in for the maker's logging library: loggers that write to the Android log under their name.
package com.didi.sdk.logging;

import android.util.Log;

import logger.Logger;

public class LoggerFactory {

    public static Logger getLogger(String name) {
        return msg -> Log.i(name, msg);
    }
}
