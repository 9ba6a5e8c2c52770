/*
 * Plain fields with defaults (no image, level 80, empty path) that the activity reads and writes
 * directly.
 */
package imagecompress

import android.net.Uri
import androidx.lifecycle.ViewModel

/** What the compress screen keeps across re-creation: the chosen image, the level and the last output file. */
class CompressImageViewModel : ViewModel() {
    @JvmField
    var imageUri: Uri? = null

    /** Percent of the original size to aim for; the screen keeps it at 5 or more. */
    @JvmField
    var compressLevel: Int = 80

    /** Path of the last compressed file, empty before the first compression. */
    var imagePath: String = ""
}
