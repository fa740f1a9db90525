/*
 * Holds one mutable static int that any code can read or change.
 */
package map.projection;

public class MapConfig2 {
    public static int value;
}
