// Stand-in for the maker's offline-package library: an update's package entry.
package com.didichuxing.pkg.download.pojo;

public class UpdateBean {

    public static class PkgsBean {
        public String type;
        public String key;
    }
}
