package app.util2

/** Lazy without locking, for view bindings read on the main thread only. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
