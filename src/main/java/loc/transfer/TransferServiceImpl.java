/*
 * Relays data between location listeners and Bluetooth listeners through one private handler
 * thread. Each overriding method except setLogger posts a Runnable, so the matching Internal
 * method runs later on that thread, in posting order. start and stop flip isRunning and notify
 * every Bluetooth listener. While stopped, data and state events are logged and dropped. Location
 * data fans out to the Bluetooth listeners and Bluetooth data to the location listeners. Each
 * receiving listener gets its own HashMap copy.
 */
package loc.transfer;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import loc.transfer.api.BtListener;
import loc.transfer.api.LocListener;
import loc.transfer.api.TransferLogger;
import loc.transfer.api.TransferService;

/**
 * All listener sets and the running flag are only touched on the internal handler thread.
 */
@spi.ServiceProvider(TransferService.class)
public class TransferServiceImpl implements TransferService {

    /**
     * Each posting method checks this for null and silently drops the call in that case.
     */
    public volatile Handler handler;
    public HandlerThread thread;
    public HashSet<BtListener> btListeners = new HashSet<>();
    public HashSet<LocListener> locListeners = new HashSet<>();
    public boolean isRunning = false;

    public TransferServiceImpl() {
        thread = new HandlerThread("BTLOC_TRANSFER_INTERNAL_THREAD");
        // The thread must be started before getLooper, because HandlerThread.getLooper returns
        // null for a thread that is not yet alive and otherwise waits until the looper is ready.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void addLoc(final LocListener listener) {
        if(handler == null) return;
        // Because the add is queued, a listener added just before start() is already registered
        // when startInternal runs, since the queue keeps posting order.
        handler.post(new Runnable() {
            @Override
            public void run() {
                addLocInternal(listener);
            }
        });
    }

    public final void addLocInternal(LocListener listener) {
        // HashSet.add returns false for a listener already present by equals and hashCode, so a
        // duplicate is logged and the set keeps a single entry.
        boolean result = locListeners.add(listener);
        if(!result) {
            TransferLog.error("[LocTransfer] loc service has been added");
        }
    }

    @Override
    public void removeLoc(final LocListener listener) {
        if(handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeLocInternal(listener);
            }
        });
    }

    public final void removeLocInternal(LocListener listener) {
        // Removing a listener that is not in the set leaves the set unchanged.
        locListeners.remove(listener);
    }

    @Override
    public void addBt(final BtListener listener) {
        if(handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                addBtInternal(listener);
            }
        });
    }

    public final void addBtInternal(BtListener listener) {
        boolean result = btListeners.add(listener);
        if(!result) {
            TransferLog.error("[LocTransfer] bt service has been added");
        }

        // A listener added while running gets onStart at once, matching what startInternal sent
        // earlier listeners. This happens even for a duplicate add. One added while stopped waits
        // for the next start.
        if(isRunning) {
            listener.onStart();
        }
    }

    @Override
    public void removeBt(final BtListener listener) {
        if(handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeBtInternal(listener);
            }
        });
    }

    public final void removeBtInternal(BtListener listener) {
        btListeners.remove(listener);
    }

    @Override
    public void setLocData(final int type, final Map<String, String> data) {
        if(handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The data map is captured by reference and copied only when the runnable runs, so
                // listeners see any change the caller makes in between.
                setLocDataInternal(type, data);
            }
        });
    }

    // Location data is forwarded to the Bluetooth listeners.
    public final void setLocDataInternal(int type, Map<String, String> data) {

        // Events that arrive before start or after stop are dropped rather than queued.
        if(!isRunning) {
            TransferLog.error("[LocTransfer] setLocDataInternal: service not running");
            return;
        }

        if(btListeners.isEmpty()) {
            TransferLog.error("[LocTransfer] setLocDataInternal: bt service is empty");
        } else {
            Iterator<BtListener> iterator = btListeners.iterator();
            while(iterator.hasNext()) {
                // Each listener gets a fresh HashMap copy, so one listener's changes do not reach
                // the others. A null data map makes the HashMap constructor throw here, on the
                // handler thread.
                iterator.next().setData(type, new HashMap<>(data));
            }
        }
    }

    @Override
    public void setBtData(final int type, final Map<String, String> data) {
        if(handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                setBtDataInternal(type, data);
            }
        });
    }

    // Bluetooth data is forwarded to the location listeners.
    public final void setBtDataInternal(int type, Map<String, String> data) {

        if(!isRunning) {
            TransferLog.error("[LocTransfer] setBtDataInternal: service not running");
            return;
        }

        if(locListeners.isEmpty()) {
            TransferLog.error("[LocTransfer] setBtDataInternal: loc service is empty");
        } else {
            Iterator<LocListener> iterator = locListeners.iterator();
            while(iterator.hasNext()) {
                // As in setLocDataInternal, each location listener receives its own copy of data.
                iterator.next().setData(type, new HashMap<>(data));
            }
        }
    }

    @Override
    public void onStateChanged(final int state) {
        if(handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                onStateChangedInternal(state);
            }
        });
    }

    /**
     * State changes reach only the Bluetooth listeners, never the location listeners.
     */
    public final void onStateChangedInternal(int state) {

        if(!isRunning) {
            TransferLog.error("[LocTransfer] onStateChangedInternal: service not running");
            return;
        }

        if(btListeners.isEmpty()) {
            TransferLog.error("[LocTransfer] onStateChangedInternal: bt service is empty");
        } else {
            Iterator<BtListener> iterator = btListeners.iterator();
            while(iterator.hasNext()) {
                iterator.next().onStateChanged(state);
            }
        }
    }

    @Override
    public void start() {
        if(handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                startInternal();
            }
        });
    }

    public final void startInternal() {

        TransferLog.info("[LocTransfer] startInternal --> isRunning:" + isRunning);

        // A repeated start is ignored, so Bluetooth listeners see onStart once per change from
        // stopped to running.
        if(isRunning) {
            return;
        }

        isRunning = true;

        Iterator<BtListener> iterator = btListeners.iterator();
        while(iterator.hasNext()) {
            iterator.next().onStart();
        }
    }

    @Override
    public void stop() {
        if(handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopInternal();
            }
        });
    }

    public final void stopInternal() {

        TransferLog.info("[LocTransfer] stopInternal --> isRunning:" + isRunning);

        // A repeated stop is ignored, so onStop fires once per change from running to stopped.
        if(!isRunning) {
            return;
        }

        isRunning = false;

        Iterator<BtListener> iterator = btListeners.iterator();
        while(iterator.hasNext()) {
            iterator.next().onStop();
        }
    }

    @Override
    public void setLogger(TransferLogger logger) {
        // Runs on the caller's thread. A null logger is ignored, so the previous one stays.
        // TransferLog.logger is static, so the last non-null logger set through any instance is
        // shared by all of them.
        if(logger != null) {
            TransferLog.logger = logger;
        }
    }
}
