/*
 * A mutable holder with public fields for an order id, its parking-line parameters, a context and
 * a map-kind flag.
 */
package s4;

import android.content.Context;

import com.sdk.poibase.model.parkline.ParkLineParam;

/** The order a parking-line check is for. */
public class ParkLineOrderInfo {
    public String orderId;
    public ParkLineParam parkLineParam;
    public Context context;
    public boolean mapKindFlag;
}
