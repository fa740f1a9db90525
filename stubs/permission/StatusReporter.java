// Stand-in for the maker's voice-assistant SDK status reporter: reports go to its log.
package permission;

import android.content.Context;

import log.Logger;

public class StatusReporter {
    private static final StatusReporter INSTANCE = new StatusReporter();

    public static StatusReporter getInstance(Context context) {
        return INSTANCE;
    }

    public void report(int type, int value) {
        Logger.getInstance().log("StatusReporter", type + ":" + value);
    }
}
