// Stand-in for the map SDK's pinned-certificate transport; the default transport is used.
package com.didi.map.certificateencryption;

public class RootCATransporter {
}
