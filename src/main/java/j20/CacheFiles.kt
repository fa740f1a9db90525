/*
 * Works out where downloaded package files live on disk: a cache directory and a temp directory,
 * each placed under the app's external files directory when one is available and otherwise under
 * its internal files directory. Each directory is computed once and then reused. A package bean
 * maps to a subpath of type/key, or to key alone when type is empty. Every resolved path is
 * checked in canonical form to stay inside its base directory.
 */
package j20

import android.content.Context
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import java.io.File

object CacheFiles {
    /**
     * An empty string means the path has not been computed yet, and the fields have no
     * synchronization.
     */
    private var cacheDir: String = ""
    private var tempCacheDir: String = ""

    fun getCacheDir(context: Context): String {
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir =
                context.getExternalFilesDir("pkgdownload")?.absolutePath ?: File(
                    context.filesDir, "pkgdownload"
                ).absolutePath
        }
        return cacheDir
    }

    fun getTempCacheDir(context: Context): String {
        if (TextUtils.isEmpty(tempCacheDir)) {
            tempCacheDir =
                context.getExternalFilesDir("pkgsdownload_temp")?.absolutePath ?: File(
                    context.filesDir, "pkgsdownload_temp"
                ).absolutePath
        }
        return tempCacheDir
    }

    /**
     * For example, type "a" and key "b" give the directory <temp>/a/b.
     */
    fun getPkgDir(dataBean: UpdateBean.PkgsBean): File {
        return if (!TextUtils.isEmpty(dataBean.type)) {
            getTempFile("${dataBean.type}${File.separator}${dataBean.key}")
        } else getTempFile(dataBean.key)
    }

    /**
     * The archive sits inside the package's temp directory, not in the cache directory.
     */
    fun getPkgsZipFile(pkgsBean: UpdateBean.PkgsBean): File {
        val pkgDir = getPkgDir(pkgsBean)
        return File(pkgDir, "pkgs.zip")
    }

    fun getCacheFile(dataBean: UpdateBean.PkgsBean): File {
        return if (!TextUtils.isEmpty(dataBean.type)) {
            getCacheFile("${dataBean.type}${File.separator}${dataBean.key}")
        } else getCacheFile(dataBean.key)
    }

    private fun getCacheFile(s: String): File {
        return resolveInside(getCacheDir(DownloadMgr.getContext()), s)
    }

    private fun getTempFile(s: String): File {
        return resolveInside(getTempCacheDir(DownloadMgr.getContext()), s)
    }

    private fun resolveInside(base: String, s: String): File {
        val target = File(base, s)
        val basePath = File(base).canonicalPath
        val targetPath = target.canonicalPath
        // Canonical paths resolve ".." segments and symlinks before the check. Appending the
        // separator stops a sibling such as "<base>x" from passing the prefix test. Equality is
        // allowed, so an empty key resolves to the base itself, while a key like "../x" throws.
        if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
            throw IllegalArgumentException("Path is outside of the base directory: $s")
        }
        return target
    }
}
