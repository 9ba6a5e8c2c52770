/*
 * Keeps each cleaner screen's found entries in a view model, so they outlive configuration
 * changes. All three properties return one CleanFileList, which adds count, removal and selection
 * helpers over BaseDataSource. isSelectAll is true for an empty list.
 */
package com.pelnerix.etool.tool.device.clean

import androidx.lifecycle.ViewModel
import datasource.BaseDataSource
import itemlist.updateItem
import list.entity.EntityBase

/** Holds a cleaner screen's list of found entries; callers name it dataSource, adapter or fileList. */
open class CleanViewModel : ViewModel() {
    val dataSource = CleanFileList()

    val adapter: CleanFileList
        get() = dataSource

    val fileList: CleanFileList
        get() = dataSource
}

class CleanEmptyFolderViewModel : CleanViewModel()

/** The list of [CleanFile] rows, with the selection helpers the cleaners call. */
class CleanFileList : BaseDataSource() {

    fun count(): Int = count

    fun hasItems(): Boolean = isNotEmpty

    fun remove(item: EntityBase) = removeItem(item)

    /** True when every listed entry is selected. */
    fun isSelectAll(): Boolean = getItems().filterIsInstance<CleanFile>().all { it.selected }

    /** Unselects every entry and redraws its selection. */
    fun clearSelection() {
        getItems().filterIsInstance<CleanFile>().forEach {
            it.selected = false
            // Passes the "select" payload, asking for a partial update of the row rather than a
            // full rebind.
            updateItem(it, "select")
        }
    }
}

fun BaseDataSource.isEmpty(): Boolean = isEmpty

fun BaseDataSource.isNotEmpty(): Boolean = isNotEmpty
