package app.util2

/** Shows [msg] as a toast right away (called on the main thread). */
fun popToastSync(msg: String) = showToast(msg)
