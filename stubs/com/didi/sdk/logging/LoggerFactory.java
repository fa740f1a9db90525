// Stand-in for the maker's logging library: loggers that write to the Android log under their name.
package com.didi.sdk.logging;

import android.util.Log;

import logger.Logger;

public class LoggerFactory {

    public static Logger getLogger(String name) {
        return getLogger(name, name);
    }

    /** A logger of that name whose lines carry {@code tag}. */
    public static Logger getLogger(String name, String tag) {
        return new Logger() {
            @Override
            public void debug(String msg) {
                Log.d(tag, msg);
            }

            @Override
            public void info(String msg) {
                Log.i(tag, msg);
            }

            @Override
            public void warn(String msg) {
                Log.w(tag, msg);
            }

            @Override
            public void error(String msg) {
                Log.e(tag, msg);
            }
        };
    }
}
