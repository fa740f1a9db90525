/*
 * Mutable public fields with no checks; a new instance holds zero coordinates, zero accuracy and a
 * null source.
 */
package com.didi.flp.data_structure;

/** A position a network scan gives: where, how exact, from which source. */
public class NetLocation {
    public double latitude;
    public double longitude;
    public float accuracy;
    public String source;
}
