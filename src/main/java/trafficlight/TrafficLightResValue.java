/*
 * Holds a resource name and the numeric id that the manager uses as its key.
 */
package trafficlight;

public class TrafficLightResValue {


    public String resName;

    public long resId;

    @Override
    public String toString() {
        return "TrafficLightResValue:"+resName+","+resId;
    }
}
