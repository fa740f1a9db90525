/*
 * An abstract holder for a PositionListener. That listener receives timestamped positions and can
 * be given a NetLocationsListener, which receives status codes and lists of network locations
 * stamped with the last scan time.
 */
package d1;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

public abstract class NetLocationProvider {

    public static final int TYPE_DEFAULT = 0;

    public interface NetLocationsListener {

        void onStatus(int status);

        void onNetLocations(long timestampLastScan, List<NetLocation> netLocations);
    }

    public interface PositionListener {

        void onPosition(long timestampCallback, Location location);

        void setNetListener(NetLocationsListener listener);
    }

    public abstract void setPositionListener(PositionListener positionListener);
}
