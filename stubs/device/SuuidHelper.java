// Stand-in for the maker's device-id helper: a random id made once and kept for the app's run.
package device;

import java.util.UUID;

public class SuuidHelper {
    private static final String SUUID = UUID.randomUUID().toString();

    public static String getSuuid() {
        return SUUID;
    }
}
