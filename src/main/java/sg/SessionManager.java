/*
 * Declares a session with an active check, a clear call, and a nullable listener for start,
 * error-code and end events.
 */
package sg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SessionManager {

    boolean isActive();

    void setSessionListener(@Nullable SessionListener listener);

    void clearSession();

    interface SessionListener {
        void onSessionStarted();
        void onSessionError(@NonNull String errorCode);
        void onSessionEnded();
    }
}
