/*
 * Receives each new map status as an integer code.
 */
package x;

/** Hears the map change its status. */
public interface StatusListener {
    void onStatusChanged(int status);
}
