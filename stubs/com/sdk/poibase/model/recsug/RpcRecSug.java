// Stand-in for the maker's POI SDK: suggested places and the home and company addresses.
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.RpcPoi;

public class RpcRecSug {
    public int errno;
    public String errmsg;
    public String search_id;
    public RpcPoi home_poi;
    public RpcPoi company_poi;
    public boolean homeCompanySwitch;
    public java.util.List<RpcPoi> rec_poi_list;

    /** How a suggestion list was made, sent back with the pick. */
    public static class Track {
        public String searchId;
    }
}
