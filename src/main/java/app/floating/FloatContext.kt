package app.floating

import app.base.BaseApplication

/** BaseApplication.context, as the floating views read it: the application. */
val BaseApplication.Companion.context: BaseApplication get() = BaseApplication.getInstance()
