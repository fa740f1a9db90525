/*
 * Builds file paths for model files under an app-private SDK directory and copies bundled asset
 * files into place. All paths derive from the shared static baseDir, which initBaseDir sets from
 * the app's files directory. Until then baseDir is empty and the paths are relative, such as
 * VDRSDK/tcn_xgb_v1.model.
 */
package xx;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ModelFileUtil {
    public static String baseDir = "";

    public static String getXgbModelPath() {
        return getSdkDir() + "tcn_xgb_v1.model";
    }

    public static String getDnnModelPath() {
        return getSdkDir() + "tcn_dnn_v1.model";
    }

    public static String getTrainModelPath() {
        return getSdkDir() + "train_model4.model";
    }

    /**
     * For example, a files dir of /x/files gives a baseDir of /x/files/, and this returns
     * /x/files/VDRSDK/.
     */
    public static String getSdkDir() {
        return baseDir + "VDRSDK" + File.separator;
    }

    /**
     * Also returns true when the path names a directory.
     */
    public static boolean fileExists(String path) {
        File f = new File(path);
        if (f.exists()) {
            return true;
        }
        return false;
    }

    public static void ensureDir(String dirPath) {
        File f = new File(dirPath);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    public static void copyAssetDir(Context context, String assetsPath, String targetPath) {
        try {
            String[] files = context.getAssets().list(assetsPath);
            // An empty listing returns before the target directory is created.
            if (files == null || files.length <= 0) {
                return;
            }
            File parent = new File(targetPath);
            parent.mkdirs();
            byte[] buffer = new byte[1024];
            int count;
            for (String filename : files) {
                if (TextUtils.isEmpty(filename)) {
                    continue;
                }
                File asset = new File(assetsPath, filename);
                File target = new File(targetPath, filename);
                // Entries are copied flat into the target, and an existing file with the same name
                // is overwritten. An exception on any entry silently skips all remaining entries.
                InputStream inputStream = context.getAssets().open(asset.getPath());
                FileOutputStream outputStream = new FileOutputStream(target);
                while ((count = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, count);
                }
                outputStream.flush();
                inputStream.close();
                outputStream.close();
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    public static void initBaseDir(Context c) {
        File fileDir = c.getFilesDir();
        if (fileDir != null) {
            // If getFilesDir returns null, baseDir keeps its previous value and no directory is
            // created.
            baseDir = fileDir.getAbsolutePath() + File.separator;
            File dirFile = new File(getSdkDir());
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        }
        new StringBuilder().append("base dir ").append(baseDir);
    }

    public static String getElevatedRoadModelPath() {
        return getSdkDir() + "elevated_road_detection.model";
    }
}
