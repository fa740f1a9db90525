// Stand-in for the maker's VDR SDK: the road link the car is matched to.
package com.didi.vdr.entity;

public class VDRLinkInfo {
    public long linkId;
    public double offset;
}
