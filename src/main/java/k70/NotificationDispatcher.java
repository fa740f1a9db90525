/*
 * Keeps one notification builder and hands it, together with a caller's callback, to the shared
 * poster. Posting runs either on the caller's thread or on a single background thread created when
 * first needed. setBuilder has to come first, since both delivery methods read that field.
 */
package k70;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import notifier.NotificationPoster;

public class NotificationDispatcher {
    public NotificationBuilders.ExtendedBuilder builder;
    public Executor executor;

    public static class Holder {
        public static final NotificationDispatcher INSTANCE = new NotificationDispatcher();

        public static NotificationDispatcher getInstance() {
            return Holder.INSTANCE;
        }
    }

    public static NotificationDispatcher getInstance() {
        return Holder.getInstance();
    }

    public NotificationDispatcher setBuilder(NotificationBuilders.ExtendedBuilder builder) {
        this.builder = builder;
        return this;
    }

    public void deliverAsync(NotificationCallback callback) {
        if (executor == null) {
            // One worker with a queue of 16 waiting tasks and DiscardPolicy: a seventeenth task
            // queued behind a busy worker is dropped silently, with no exception and no callback.
            executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(16), new ThreadPoolExecutor.DiscardPolicy());
        }

        executor.execute(new Runnable() {

            @Override
            public void run() {
                // Reads builder when the task runs, not when it was queued, so a setBuilder call
                // made in between changes what gets posted.
                NotificationPoster.getInstance().post(builder, callback);
            }

        });
    }

    public void deliver(NotificationCallback callback) {
        NotificationPoster.getInstance().post(builder, callback);
    }
}
