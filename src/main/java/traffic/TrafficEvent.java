/*
 * Holds one traffic event as an immutable value: its id and its place on a route, given as a
 * section index plus an offset within that section.
 */
package traffic;

/** A traffic event on a route: its id and where it is (section index, offset). */
public class TrafficEvent {
    private final long eventId;
    private final int index;
    private final double offset;

    public TrafficEvent(long eventId, int index, double offset) {
        this.eventId = eventId;
        this.index = index;
        this.offset = offset;
    }

    public long getEventId() { return eventId; }
    public int getIndex() { return index; }
    public double getOffset() { return offset; }
}
