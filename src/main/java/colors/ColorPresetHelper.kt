/*
 * Each call wraps one hex string, as given, in a ColorItem and adds it to the data source.
 */
package colors

import app.model.ColorItem
import datasource.BaseDataSource

/** Adds the preset colours of the colour-conversion list. */
object ColorPresetHelper {
    /** Appends a row for [hex] ("#RRGGBB") to [dataSource]. */
    @JvmStatic
    fun add(hex: String, dataSource: BaseDataSource) {
        dataSource.add(ColorItem(hex))
    }
}
