/*
 * A mutable pair of a route section index and an offset along the route shape.
 */
package navi;

/** Where the car is on a route: the section index and the offset along the route shape. */
public class RoutePosition {
    public int index;
    public double shapeOffset;

    public RoutePosition(int index, double shapeOffset) {
        this.index = index;
        this.shapeOffset = shapeOffset;
    }
}
