/*
 * Carries a matched point's route section and offset in two public fields that callers set
 * directly.
 */
package u2;

/** Where a point lies on a route: its section and the distance along that section. */
public class PointMatchResult {
    public int sectionIndex;
    public double sectionOffset;
}
