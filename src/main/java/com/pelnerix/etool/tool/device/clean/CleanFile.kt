/*
 * Holds a found entry's path and selection flag, and file builds a new File from the path on each
 * read.
 */
package com.pelnerix.etool.tool.device.clean

import java.io.File
import list.entity.EntityBase

/** One row of the cleaners' lists: a file or folder a scan found; found entries start selected. */
class CleanFile(val path: String, var selected: Boolean = true) : EntityBase() {

    constructor(file: File) : this(file.absolutePath)

    val file: File
        get() = File(path)
}
