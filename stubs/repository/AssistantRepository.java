// Stand-in for the maker's voice-assistant SDK repository. No speech model or server exists
// here: the assistant is not ready, and reported events go to its log.
package repository;

import android.content.Context;

import log.Logger;

public class AssistantRepository {
    private static final AssistantRepository INSTANCE = new AssistantRepository();

    public static AssistantRepository getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isReady(Context context) {
        return false;
    }

    public void refreshStatus() {
        Logger.getInstance().log("AssistantRepository", "refreshStatus");
    }

    public void reportEvent(EntryEvent event) {
        Logger.getInstance().log("AssistantRepository", event.type + " " + event.name + " " + event.label);
    }
}
