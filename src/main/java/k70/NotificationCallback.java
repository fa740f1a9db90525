/*
 * Callback that receives a state flag, a notification builder and tip ids.
 */
package k70;

import android.app.Notification;

import java.util.List;

public interface NotificationCallback {
    void apply(boolean state, Notification.Builder builder, List<String> tipIds);
}
