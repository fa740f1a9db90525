/*
 * Downloads a zipped resource for a numeric id, unpacks it, copies the result into one fixed
 * directory under the app's files dir, and records it in SharedPreferences. There are two
 * singletons: the V2 one uses its own preferences file and its own unzip and resource directories.
 * init must run before anything else. Until then context and prefs are null, downloadRes returns
 * false and getResPath returns "". triggerDownload queues work on TaskExecutor, the downloading
 * set drops repeat requests for an id already in progress, and the instance lock makes downloads
 * run one at a time.
 */
package trafficlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.net.NetUtil;
import com.didi.hawaii.utils.FileUtil;
import com.didi.hawaii.utils.ZipUtil;

import worker.TaskExecutor;

import java.io.File;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 红绿灯资源的下载、解压与缓存管理
 */

public class TrafficLightResManager {

    public static final String LOG_TAG = "TrafficLightResManager";

    public static final String ZIP_SUFFIX = ".zip";

    /**
     * Suffix used in cache keys. With it, buildKey(42, resType) gives "42_res".
     */
    public final String resType="res";

    public String prefsName = "didi-map-trafficlight";

    public static final String RES_PATH_KEY = "res_path";

    /**
     * These directories are relative to context.getFilesDir(). The V2 constructor replaces
     * unzipDir and resDir, but leaves zipDir unchanged because ZIP_DIR equals the default.
     */
    public String unzipDir = "/hwcf/trafficlight_unzip/";

    public String resDir = "/hwcf/trafficlight_res/";

    public String zipDir = "/hwcf/trafficlight_zip/";

    public static final String ZIP_DIR = "/hwcf/trafficlight_zip/";

    public static final String UNZIP2_DIR = "/hwcf/trafficlight_unzip2/";

    public static final String NEW_RES_DIR = "/hwcf/trafficlight_new_res/";

    public static final String PREFS_NAME_V2 = "didi-map-trafficlightV2";

    public boolean isV2=false;

    /**
     * Each getter keeps its own static instance, so isV2 always matches the getter called.
     */
    public static TrafficLightResManager getInstanceV2() {
        if (instanceV2 == null) {
            instanceV2 = new TrafficLightResManager(true);
        }
        return instanceV2;
    }

    public static TrafficLightResManager getInstance() {
        if (instance == null) {
            instance = new TrafficLightResManager(false);
        }
        return instance;
    }

    /**
     * false keeps the default preferences name and directories. true switches to the V2 name and
     * directories, so the two instances keep separate flags and separate files.
     */
    public TrafficLightResManager(boolean isV2) {
        this.isV2=isV2;
        if (isV2){
            prefsName = PREFS_NAME_V2;
            this.unzipDir = UNZIP2_DIR;
            this.resDir = NEW_RES_DIR;
            this.zipDir = ZIP_DIR;
        }
    }

    /**
     * A Set whose elements are the keys of a ConcurrentHashMap. add returns true only for a new
     * element, and remove returns true only if the element was present. contains is inherited, so
     * it walks the key iterator. Null elements are rejected by ConcurrentHashMap with a
     * NullPointerException.
     */
    public static class ConcurrentSet<T> extends AbstractSet<T> {

        public final ConcurrentMap<T, Boolean> map;

        public ConcurrentSet() {
            this.map = new ConcurrentHashMap<>();
        }

        @Override
        public boolean add(T t) {
            return this.map.put(t, Boolean.TRUE) == null;
        }

        @Override
        public Iterator<T> iterator() {
            return this.map.keySet().iterator();
        }

        @Override
        public int size() {
            return this.map.size();
        }

        @Override
        public boolean remove(Object obj) {
            return this.map.remove(obj) != null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public static TrafficLightResManager instance = null;

    @SuppressLint("StaticFieldLeak")
    private static TrafficLightResManager instanceV2 = null;

    public Context context; //SDK 外部 context
    public SharedPreferences prefs; //存储状态信息

    public String downloadUrl;  //资源下载地址

    public TrafficLightResValue resValue;

    /**
     * Holds the ids whose queued task has passed the duplicate check and not yet finished.
     */
    public final ConcurrentSet<Long> downloading = new ConcurrentSet<Long>();

    /**
     * The preferences file is chosen by prefsName, which the constructor has already set. This is
     * why V1 and V2 read different cache flags.
     */
    public void init(Context context, TrafficLightResValue resourceValue) {
        this.context = context;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.resValue=resourceValue;
    }

    /**
     * 立即触发执行下载
     */
    public void triggerDownload(final long id, final String url) {
        // The task sets downloadUrl to this argument and downloads while holding the manager
        // lock, so a later call cannot change the URL an earlier queued task fetches.
        downloadUrl = url;
        TaskExecutor.execute(new Runnable() {
            @Override public void run() {
                // A repeat request for an id that is still downloading is only logged. It is
                // dropped rather than queued behind the first.
                if (downloading.contains(id) ){
                    HWLog.log(LOG_TAG,  "id=" + id + " is downloading");
                }else {
                    downloading.add(id);
                    boolean result;
                    synchronized (TrafficLightResManager.this) {
                        downloadUrl = url;
                        result = downloadFor(id);
                    }
                    // Runs whether the download succeeded or failed, because downloadRes catches
                    // exceptions and always returns a boolean.
                    downloading.remove(id);
                    HWLog.log(LOG_TAG,  "id=" + id+"_"+resType + " has downloaded in TrafficLightManager:"+result);
                }
            }
        });

    }

    /**
     * 当前资源已缓存时返回本地资源目录，否则返回记录的资源路径
     */
    public String getResPath() {
        // Returns the local resource directory only when resValue's id is flagged as cached.
        // Otherwise it returns the last path stored by markCached, or "" when none was stored or
        // init has not run.
        if (resValue==null) {
            return prefs != null ? prefs.getString(RES_PATH_KEY, "") : "";
        }
        if (isKeyCached(buildKey(resValue.resId,resType))) {
            return getResNativePath();
        }
        return prefs != null ? prefs.getString(RES_PATH_KEY, "") : "";

    }

    public final boolean downloadFor(long id) {
        String key = buildKey(id,resType);
        return downloadRes(key);
    }

    /**
     * Example: id 7 and type "res" give "7_res". The same key names the cache flag, the unzip
     * folder and the zip file.
     */
    public final String buildKey(long id, String resourceType) {
        return id + "_" + resourceType;
    }

    /**
     * Ends with a separator. Example: files dir "/f" and key "7_res" give
     * "/f/hwcf/trafficlight_unzip/7_res/".
     */
    public final String getUnzipPath(String key) {
        return context == null ? "" : (context.getFilesDir().getAbsolutePath()
                + unzipDir + key + File.separator);
    }

    public final String getResNativePath() {
        return context == null ? "" : (context.getFilesDir().getAbsolutePath() + resDir);
    }

    /**
     * Writes the key's flag and the shared path in one edit. apply updates the in-memory values at
     * once and writes to disk in the background.
     */
    public final void markCached(String key, String resPath) {
        if (prefs == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, true);
        editor.putString(RES_PATH_KEY, resPath);
        editor.apply();
    }

    public final boolean isKeyCached(String key) {
        if (prefs == null) return false;
        return prefs.getBoolean(key, false);
    }


    public boolean isResCached(long id) {
        String key = buildKey(id,resType);
        return isKeyCached(key);
    }


    /**
     * Steps: return early if there is no context or the key is already cached. Otherwise GET
     * downloadUrl, clear the old zip dir and this key's unzip dir, write the bytes to
     * "<zipDir><key>.zip", unzip, replace the resource dir with the unzipped files, delete the
     * temporaries, and mark the key cached.
     */
    public final boolean downloadRes(String key) {
        if (context == null) {
            HWLog.log(LOG_TAG, "traffic res context empty");
            return false;
        }
        if (isKeyCached(key)) {
            HWLog.log(LOG_TAG, key + " has cached return");
            return true;
        }
        // Reads the field that triggerDownload set while holding the lock, so a direct call uses
        // whatever URL was set last.
        final String url = downloadUrl;
        String zipPath = context.getFilesDir().getAbsolutePath() + zipDir;
        String resPath = getUnzipPath(key);
        File zipFile = new File(zipPath);
        try {
            NetUtil.NetResponse response = NetUtil.doGet(url);
            if (response == null) {
                return false;
            }
            byte[] resData = response.bytResponse;
            if (resData == null) {
                return false;
            }
            //先清理
            FileUtil.deleteFile(zipFile);
            FileUtil.deleteFile(new File(resPath));

            //开始写入
            if (!zipFile.exists()) {
                boolean result = zipFile.mkdirs();
                if (!result) {
                    return false;
                }
            }

            String zipPathFile = zipPath + key + ZIP_SUFFIX;
            File zipDirFile = new File(zipPath);
            if (!zipDirFile.exists()) {
                boolean result = zipDirFile.mkdir();
                if (!result) {
                    return false;
                }
            }
            // Only a result of 0 is treated as failure, and it falls through to the final return
            // false.
            int issuc = com.didi.hawaii.utils.FileWriteUtil.writeBytes(resData, zipPathFile, false);
            HWLog.log(LOG_TAG, "download " + zipPathFile + ", length=" + issuc);
            if (issuc != 0) {
                boolean isUnzip = ZipUtil.unzip(zipPathFile, resPath);
                if (isUnzip) {
                    String nativeDirPath = getResNativePath();
                    File nativeDir = new File(nativeDirPath);
                    // The resource directory is wiped and refilled, so it holds only the latest
                    // unpacked resource.
                    FileUtil.deleteFile(nativeDir);
                    if (!nativeDir.exists()) {
                        final boolean result = nativeDir.mkdirs();
                        if (!result) {
                            return false;
                        }
                    }

                    final File srcFile = new File(resPath);

                    HWLog.log(LOG_TAG, "copy file to res native path:" + nativeDirPath);

                    FileUtil.copyDir(resPath, nativeDirPath,nativeDirPath);

                    // Deletes the unzip folder for this key and the whole zip directory, including
                    // the downloaded archive.
                    FileUtil.deleteFile(srcFile);
                    FileUtil.deleteFile(zipDirFile);
                    // The key is flagged only after the copy succeeds. A failed unzip flags
                    // nothing and returns false.
                    markCached(key, nativeDirPath);

                    HWLog.log(LOG_TAG, "unzip res suc");
                }
                return isUnzip;
            }

        } catch (Exception e) {
            // Any exception during the network or file steps yields false. Files written before
            // the failure are not removed.
            HWLog.log(LOG_TAG, "download error = " + e);
            return false;
        }
        return false;
    }
}
