/*
 * Two mutable public coordinates, zero by default, with no range checks.
 */
package com.didi.map.sdk.assistant.orange;

/** A position handed to the assistant. */
public class Latlng {
    public double latitude;
    public double longitude;
}
