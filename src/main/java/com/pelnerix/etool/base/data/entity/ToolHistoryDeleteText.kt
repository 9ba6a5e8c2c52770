package com.pelnerix.etool.base.data.entity

import list.entity.EntityBase

/** "Clear" row at the end of the recent-tools row. */
class ToolHistoryDeleteText : EntityBase()
