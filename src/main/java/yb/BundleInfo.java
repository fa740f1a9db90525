/*
 * Describes one downloadable bundle: its name, version, download and origin URLs, MD5, download
 * mode and a download status taken from Status. Instances are built from JSON by fromJson, updated
 * through copyFrom or the setters, and then checked by the predicates that decide whether a
 * downloaded bundle may be installed. Name and version together give the file names used for the
 * zip and its base name.
 */
package yb;

import android.text.TextUtils;

import org.json.JSONObject;

public class BundleInfo {
    /**
     * Both markers are compared by exact string match in isBaseVersion and isPreRelease, and a
     * bundle at either version is never ready to install.
     */
    public static final String BASE_VERSION = "10000000";
    public static final String PRE_RELEASE_VERSION = "-20000000";
    public static final int DOWNLOAD_MODE_ONE = 1;
    public static final int DOWNLOAD_MODE_TWO = 2;
    public static final int DOWNLOAD_MODE_THREE = 3;
    public String bundleName;
    public String version;

    /**
     * Starts at Status.NONE; fromJson leaves it there, so only a later setStatus or copyFrom moves
     * it on.
     */
    public int status = Status.NONE;
    public int downloadMode;
    public String originUrl;
    public String downloadUrl;
    public String md5;
    public int state;

    /**
     * Copies only the download fields; bundleName, originUrl and state keep this object's own
     * values.
     */
    public void copyFrom(BundleInfo bundleInfo) {
        downloadUrl = bundleInfo.downloadUrl;
        version = bundleInfo.version;
        md5 = bundleInfo.md5;
        status = bundleInfo.status;
        downloadMode = bundleInfo.downloadMode;
    }

    public static class Status {
        public static final int NONE = 0;
        public static final int DOWNLOADING = 1;
        public static final int DOWNLOADED = 2;
        public static final int INSTALLED = 3;
        public static final int FAILED = 4;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMd5() {
        return md5;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    /**
     * Joins name and version with an underscore, e.g. bundle "home" at version "10000000" gives
     * "home_10000000.zip"; a null field is written as "null".
     */
    public String getZipFileName() {
        return bundleName + "_" + version + ".zip";
    }

    public boolean isBaseVersion() {
        return BASE_VERSION.equals(version);
    }

    public String getFileBaseName() {
        return bundleName + "_" + version;
    }

    /**
     * True only once the download has finished and the version is neither marker, so a DOWNLOADED
     * bundle at version "10000000" is still not ready.
     */
    public boolean isReadyToInstall() {
        return status == Status.DOWNLOADED
                && !isBaseVersion()
                && !isPreRelease();
    }

    public boolean isPreRelease() {
        return PRE_RELEASE_VERSION.equals(version);
    }

    /**
     * TextUtils.isEmpty treats null as empty, so both URLs must be non-empty strings.
     */
    public boolean hasValidUrls() {
        return !TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(originUrl);
    }

    /**
     * Missing keys fall back to "" or 0, and status stays NONE. A null json makes the first call
     * throw, which the catch turns into null. An object without a non-empty bundle name also
     * yields null, so callers get either null or a named bundle.
     */
    public static BundleInfo fromJson(JSONObject json) {
        BundleInfo info = new BundleInfo();
        try {
            info.setBundleName(json.optString(HybridContract.ModuleEntry.BUNDLE_NAME, ""));
            info.setOriginUrl(json.optString(HybridContract.ModuleEntry.ORIGIN_URL, ""));
            info.setDownloadUrl(json.optString(HybridContract.ModuleEntry.DOWNLOAD_URL, ""));
            info.setVersion(json.optString(HybridContract.ModuleEntry.VERSION, ""));
            info.setDownloadMode(json.optInt(HybridContract.ModuleEntry.DOWNLOAD_MODE, 0));
            info.setMd5(json.optString(HybridContract.ModuleEntry.MD5, ""));
        } catch (Exception e) {
            info = null;
        }
        if (info != null && !TextUtils.isEmpty(info.getBundleName())) {
            return info;
        }
        return null;
    }
}
