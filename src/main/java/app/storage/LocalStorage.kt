/*
 * Maps integer type constants to directories under the app's external files dir, cache dir or
 * internal files dir, and creates each directory when it is looked up. getDirPath is the single
 * entry point the other helpers use, so every path they build ends with a separator and its folder
 * exists. JSON text and copied Uri content are stored as files in the internal files directory.
 */
package app.storage

import android.net.Uri
import app.base.BaseApplication
import app.util2.CommonUtils
import app.util2.toInputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 本地存储目录管理：根据传入的类型返回对应的目录路径，目录不存在时自动创建
 */
object LocalStorage {

    const val TYPE_BACKUP = 0
    const val TYPE_APP_ICON = 1
    const val TYPE_BOARD = 2
    const val TYPE_CACHE = 3
    const val TYPE_INNER_FILE = 4
    const val TYPE_QRCODE = 5
    const val TYPE_IMAGE = 6
    const val TYPE_VIDEO = 7
    const val TYPE_CACHE_DIR = 8
    const val TYPE_LOG = 9

    /**外部存储中应用私有的文件目录，可能为空*/
    private val extendsStoragePath = BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath
    /**内部缓存目录*/
    val innerStoragePath: String = BaseApplication.getInstance().cacheDir.absolutePath

    val innerFileDirectory: String = BaseApplication.getInstance().filesDir.absolutePath

    val innerBackupDirectory: String = "${extendsStoragePath}/backup"

    val innerAppIconDirectory: String = "${extendsStoragePath}/appIcon"

    val innerBoardDirectory: String = "${extendsStoragePath}/drawBoard"

    val innerQrcodeDirectory: String = "${extendsStoragePath}/qrcode"

    val innerImageDirectory: String = "${extendsStoragePath}/image"

    val innerVideoDirectory: String = "${extendsStoragePath}/video"

    val innerCacheDirectory: String = "${extendsStoragePath}/cache"

    /**
     * Unlike the other named directories, the log folder sits under internal files, not external
     * storage.
     */
    val innerLogDirectory: String = "$innerFileDirectory/log"

    /**
     * 目录不存在时创建该目录，返回原路径
     */
    fun String.ensureDir(): String {
        val file = File(this)
        // This also runs when a plain file occupies the path; mkdirs then returns false and the
        // path is still returned unchanged.
        if (!file.exists() || !file.isDirectory) {
            file.mkdirs()
        }
        return this
    }

    /**
     * 根据传入的标识选择相应的目录，返回的路径以分隔符结尾
     */
    fun getDirPath(type: Int): String {
        // An unknown type leaves this empty, so the method returns just the separator.
        var dir_dst = ""
        when (type) {
            TYPE_BACKUP -> dir_dst = innerBackupDirectory.ensureDir()
            TYPE_APP_ICON -> dir_dst = innerAppIconDirectory.ensureDir()
            TYPE_BOARD -> dir_dst = innerBoardDirectory.ensureDir()
            // TYPE_CACHE uses the internal cache dir, while TYPE_CACHE_DIR uses the cache folder
            // on external storage.
            TYPE_CACHE -> dir_dst = innerStoragePath.ensureDir()
            TYPE_CACHE_DIR -> dir_dst = innerCacheDirectory.ensureDir()
            TYPE_INNER_FILE -> dir_dst = innerFileDirectory.ensureDir()
            TYPE_QRCODE -> dir_dst = innerQrcodeDirectory.ensureDir()
            TYPE_IMAGE -> dir_dst = innerImageDirectory.ensureDir()
            TYPE_VIDEO -> dir_dst = innerVideoDirectory.ensureDir()
            TYPE_LOG -> dir_dst = innerLogDirectory.ensureDir()
        }
        return if (dir_dst.endsWith(File.separator)) dir_dst else dir_dst + File.separator
    }

    /**
     * 在缓存目录下生成一个以当前时间戳命名的路径
     */
    fun newTimestampPath(): String {
        // Two calls within the same millisecond return the same path.
        return getDirPath(TYPE_CACHE) + System.currentTimeMillis().toString()
    }

    /**
     * 把 json 文本保存到内部文件目录下以 key 命名的文件，覆盖旧内容
     */
    fun saveJson(key: String, json: String) {
        File(getDirPath(TYPE_INNER_FILE) + key + ".json").writeText(json)
    }

    /**
     * 读取 saveJson 保存的文本，从未保存过时返回 null
     */
    fun readJson(key: String): String? {
        val file = File(getDirPath(TYPE_INNER_FILE) + key + ".json")
        return if (file.exists()) file.readText() else null
    }

    /**
     * 将Uri对应的内容保存到内部文件目录，返回新文件路径对应的Uri
     */
    suspend fun saveFile(uri: Uri): Uri {
        // The file is named by the current millisecond, with no extension.
        val targetPath = getDirPath(TYPE_INNER_FILE) + System.currentTimeMillis().toString()
        CommonUtils.copyStream(uri.toInputStream(), FileOutputStream(targetPath))
        // Uri.parse of a plain path gives a Uri with no scheme that holds the absolute path.
        return Uri.parse(targetPath)
    }
}
