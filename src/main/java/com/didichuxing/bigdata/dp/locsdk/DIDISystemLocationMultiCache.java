/*
 * Keeps a process-wide cache of system location fixes in three lists: every accepted raw fix, a
 * "valid" track of plausible fixes, and a "filtered" list of fixes kept off that track.
 * addLocation is the entry point. It checks the feature flag and the fix's sanity, appends to the
 * raw list, converts the fix, ages out old entries, and then lets addValidDistLoc choose between
 * the valid and filtered lists. All list access goes through one ReentrantLock, and because the
 * lock is reentrant the helpers can lock again while addLocation already holds it. Readers get the
 * newest valid fix from getReadyLocation once enough fixes have built up.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;

import com.didi.flp.utils.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public class DIDISystemLocationMultiCache {

    /**
     * Volatile so that the double-checked lazy creation in getInstance hands other threads a fully
     * built object.
     */
    public static volatile DIDISystemLocationMultiCache instance;

    public final LinkedList<DIDILocation> validLocations = new LinkedList<>();
    public final LinkedList<DIDILocation> filteredLocations = new LinkedList<>();
    public final LinkedList<Location> rawLocations = new LinkedList<>();
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Fetched once when the singleton is built; every threshold used below is read from this
     * object.
     */
    public final ApolloProxy.SysLocCacheParams cacheParams = ApolloProxy.getSysLocCacheParams();

    private DIDISystemLocationMultiCache() {
    }

    public static DIDISystemLocationMultiCache getInstance() {
        if (instance == null) {
            synchronized (DIDISystemLocationMultiCache.class) {
                if (instance == null) {
                    instance = new DIDISystemLocationMultiCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until the valid track holds at least minReadyCount fixes. For example, with
     * minReadyCount 3 it returns null at two valid fixes and the third fix once there are three.
     * The size check itself runs outside the lock.
     */
    public DIDILocation getReadyLocation() {
        if (validLocations.size() >= cacheParams.minReadyCount) {
            return getLastLocation(validLocations);
        }
        return null;
    }

    /**
     * Holds the shared lock so the emptiness check and getLast see the same list state, and
     * returns null for an empty list instead of letting getLast throw.
     */
    public final DIDILocation getLastLocation(LinkedList<DIDILocation> list) {
        lock.lock();
        try {
            if (list.size() > 0) {
                return list.getLast();
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Drops entries from the head, the oldest, until at most maxSize remain.
     */
    public final void trimList(LinkedList<Location> list, int maxSize) {
        lock.lock();
        try {
            while (list.size() > maxSize) {
                list.removeFirst();
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * Returns a snapshot copy so callers can iterate it without holding the lock while new fixes
     * arrive.
     */
    public ArrayList<Location> copyRawLocations() {
        lock.lock();
        try {
            return new ArrayList<>(rawLocations);
        } finally {
            lock.unlock();
        }
    }

    public void addLocation(Location location) {
        if (!cacheParams.enabled) {
            return;
        }
        // Fixes rejected by Utils.isLocationCorrect are dropped before any list is touched.
        if (!Utils.isLocationCorrect(location)) {
            LogHelper.debug("[DIDILocationHistoryCache] => isDIDILocationCorrect=false");
            return;
        }
        lock.lock();
        try {
            // Trimming runs before the add. With rawLocationLimit 10, the list is cut to 10 and
            // then grows to 11, so it can hold one entry more than the limit.
            trimList(rawLocations, cacheParams.rawLocationLimit);
            rawLocations.add(location);
        } finally {
            lock.unlock();
        }
        // Wraps the fix as a "gps" DIDILocation stamped with the current wall-clock time, while
        // the raw list keeps the unconverted Location.
        DIDILocation newLocation = DIDILocation.createFromLocation(location, "gps", 1, System.currentTimeMillis());
        // Both lists are aged out before the decision, each with its own maximum age, so
        // addValidDistLoc compares only against recent fixes.
        pruneList(validLocations, cacheParams.maxListSize, cacheParams.validMaxAge);
        pruneList(filteredLocations, cacheParams.maxListSize, cacheParams.filteredMaxAge);
        lock.lock();
        try {
            // A false result means the fix failed the speed or distance checks, so it is kept in
            // the filtered list instead.
            if (!addValidDistLoc(newLocation)) {
                filteredLocations.add(newLocation);
            }
        } catch (IllegalStateException e) {
            LogHelper.debug("[DIDILocationHistoryCache] => addValidDistLocToList IllegalStateException:" + e.getMessage());
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns true if the location was handled by the valid list (added, replaced or dropped),
     * false if it should go to the filtered list.
     */
    public final boolean addValidDistLoc(DIDILocation newLocation) throws IllegalStateException {
        lock.lock();
        try {
            if (validLocations.isEmpty()) {
                // The very first fix is kept only if its accuracy is within accuracyThreshold.
                // Either way it returns true, so a dropped first fix never reaches the filtered
                // list.
                if (newLocation.getAccuracy() <= cacheParams.accuracyThreshold) {
                    validLocations.add(newLocation);
                }
                return true;
            }
            DIDILocation lastLocation = getLastLocation(validLocations);
            if (lastLocation == null) {
                throw new IllegalStateException("lastLocation is null");
            }
            final double distanceMetres = EvilTransform.calculateDistance(lastLocation.getLatitude(), lastLocation.getLongitude(), newLocation.getLatitude(), newLocation.getLongitude());
            // Whole seconds by integer division: a 1500 ms gap gives 1 and an 800 ms gap gives 0.
            long timeDiffSeconds = (newLocation.getTime() - lastLocation.getTime()) / 1000L;
            if (timeDiffSeconds < 0) {
                throw new IllegalStateException("location time back=" + timeDiffSeconds);
            }
            // A fix closer than nearDistance to the last valid one replaces it rather than
            // extending the track, so a device standing still does not grow the list.
            if (distanceMetres < cacheParams.nearDistance) {
                replaceLast(validLocations, newLocation);
                return true;
            }
            // A zero-second gap counts as one second so the division below never divides by zero;
            // 30 m in 800 ms is taken as 30 m/s.
            timeDiffSeconds = (timeDiffSeconds == 0) ? 1 : timeDiffSeconds;
            // Implied speed in metres per second; at or above maxSpeed the fix is filtered. For
            // example, 300 m over 10 s is 30 m/s and passes when maxSpeed is 40.
            if (distanceMetres / timeDiffSeconds < cacheParams.maxSpeed) {
                // Only the sign of filterCount is read here; zero or less skips the comparison
                // with the filtered list and accepts any fix under the speed limit.
                if (cacheParams.filterCount <= 0) {
                    validLocations.add(newLocation);
                    return true;
                }
                DIDILocation preFilterLoc = getLastLocation(filteredLocations);
                if (preFilterLoc == null) {
                    validLocations.add(newLocation);
                    return true;
                }
                // If the newest filtered fix is strictly closer to the new fix than the last valid
                // one is, the new fix is filtered too; an equal or larger distance accepts it.
                if (!(EvilTransform.calculateDistance(preFilterLoc.getLatitude(), preFilterLoc.getLongitude(), newLocation.getLatitude(), newLocation.getLongitude()) <
                        distanceMetres)) {
                    validLocations.add(newLocation);
                    return true;
                }
            }
            return false;
        } finally {
            lock.unlock();
        }

    }

    /**
     * Swaps the newest entry for loc; an empty list is left unchanged.
     */
    public final void replaceLast(LinkedList<DIDILocation> list, DIDILocation loc) {
        lock.lock();
        try {
            if (!list.isEmpty()) {
                list.removeLast();
                list.add(loc);
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * The raw list is not touched here; clearRawLocations empties it separately.
     */
    public void clearLocations() {
        lock.lock();
        try {
            validLocations.clear();
            filteredLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * First removes entries whose age exceeds maxAge, measured against SystemClock.elapsedRealtime
     * in milliseconds, and then drops the oldest until at most maxSize remain. With maxAge 5000, a
     * fix recorded at elapsed time 10000 survives through 15000 and is removed after that.
     */
    public final void pruneList(LinkedList<DIDILocation> list, int maxSize, int maxAge) {
        lock.lock();
        try {
            long now = SystemClock.elapsedRealtime();
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                DIDILocation loc = (DIDILocation) iterator.next();
                if (now - loc.getElapsedRealtime() > maxAge) {
                    iterator.remove();
                }
            }

            while (list.size() > maxSize) {
                list.removeFirst();
            }
        } finally {
            lock.unlock();
        }

    }

    public void clearRawLocations() {
        lock.lock();
        try {
            rawLocations.clear();
        } finally {
            lock.unlock();
        }
    }
}
