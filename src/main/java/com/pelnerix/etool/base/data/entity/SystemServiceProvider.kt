/*
 * Looks up Android system services through the application-wide context, returning null or
 * throwing a NullPointerException that carries the caller's message.
 */
package com.pelnerix.etool.base.data.entity

import app.base.BaseApplication

/**
 * 通过应用上下文获取系统服务
 */
object SystemServiceProvider {

    fun getSystemService(name: String): Any? = BaseApplication.gContext.getSystemService(name)

    /** 服务不存在时抛出带 message 的空指针异常 */
    fun requireSystemService(name: String, message: String): Any =
        getSystemService(name) ?: throw NullPointerException(message)
}
