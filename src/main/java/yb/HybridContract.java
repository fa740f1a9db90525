/*
 * Declares the key names for module entries; BundleInfo.fromJson reads six of them from its JSON,
 * so renaming a constant changes which field is parsed.
 */
package yb;

import android.provider.BaseColumns;

public final class HybridContract {

    /**
     * Implementing BaseColumns also brings in the standard _ID and _COUNT column names.
     */
    public static class ModuleEntry implements BaseColumns {

        /**
         * Bundle名称
         */
        public static final String BUNDLE_NAME = "bundle_name";

        /**
         * Bundle源给URL
         */
        public static final String ORIGIN_URL = "origin_url";

        /**
         * 下载的URL
         */
        public static final String DOWNLOAD_URL = "download_url";

        /**
         * 版本
         */
        public static final String VERSION = "version";

        /**
         * 下载模式
         */
        public static final String DOWNLOAD_MODE = "download_mode";

        /**
         * bundle状态
         */
        public static final String STATE = "state";

        /**
         * MD5
         */
        public static final String MD5 = "md5";

        public static final String HYBRID_MODULES = "hybridmodules";
    }

}
