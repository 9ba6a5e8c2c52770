package app.util2

/** Height of the on-screen navigation bar in px (ScreenUtilKt.navigationBarHeight). */
fun navigationBarHeight(): Int = ScreenUtilKt.navigationBarHeight()
