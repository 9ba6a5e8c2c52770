package com.pelnerix.etool.base.data.entity

import list.entity.EntityBase

/** Title row ("最近使用") at the start of the recent-tools row. */
class ToolHistoryText : EntityBase()
