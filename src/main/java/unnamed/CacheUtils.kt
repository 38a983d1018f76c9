/*
 * Sums the bytes of both cache folders recursively for the size, and deletes their contents for a
 * clear.
 */
package unnamed

import android.content.Context
import java.io.File

/** The app's cache folders: their size in MB and clearing them. */
object CacheUtils {

    @JvmStatic
    fun getCacheSize(context: Context): Int {
        var bytes = size(context.cacheDir)
        context.externalCacheDir?.let { bytes += size(it) }
        // Integer division truncates: 1.5 MB of files reports 1, and anything under 1 MB reports
        // 0.
        return (bytes / (1024 * 1024)).toInt()
    }

    @JvmStatic
    fun clearCache(context: Context) {
        // Deletes what the folders hold, not the folders themselves; a missing external cache is
        // skipped.
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun size(file: File?): Long {
        // A missing file counts as 0 bytes, and so does a folder whose listFiles returns null.
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { size(it) } ?: 0
    }
}
