/*
 * Holds the stitch screen's list and its two long jobs. Images are added through the data source,
 * stitching runs in a child coroutine scope, and saving is delegated to its own coroutine class.
 */
package splice

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.splicing.SaveSplicedImageCoroutine
import app.splicing.SplicingCoroutine
import com.pelnerix.etool.tool.image.splicing.ImageSplicingActivity
import datasource.BaseDataSource
import kotlinx.coroutines.coroutineScope
import list.entity.EntityBase

/** The stitch screen's images, in list order: drags move them, delete removes them. */
class SplicingDataSource : BaseDataSource() {
    private var nextKey = 0

    /**
     * Returns 0, 1, 2 and so on, never reusing a key after a removal, so keys stay unique for the
     * data source's life.
     */
    fun nextItemKey(): Int = nextKey++

    fun remove(item: EntityBase) = removeItem(item)

}

class SplicingViewModel : ViewModel() {
    @JvmField
    val dataSource = SplicingDataSource()

    /**
     * adapter returns the same data source, not a separate adapter object.
     */
    val adapter: SplicingDataSource
        get() = dataSource

    fun addImageItems(list: List<EntityBase>) = dataSource.addItems(list)

    /** Stitches [uris] top to bottom into activity.resultBitmap and shows it. */
    suspend fun mergePicturesWithPadding(activity: ImageSplicingActivity, uris: List<Uri>) =
        coroutineScope { with(SplicingCoroutine(activity, uris)) { splice() } }

    /** Saves activity.resultBitmap to the album. */
    suspend fun saveToMediaStore(activity: ImageSplicingActivity) = SaveSplicedImageCoroutine(activity).save()
}
