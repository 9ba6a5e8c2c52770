/*
 * Wraps an observer so it ignores values already held by the source LiveData when it was wrapped.
 * Equality and hash delegate to the wrapped observer, so lookups by the original observer find
 * this wrapper.
 */
package app.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.util.CompatUtils

class FreshObserver<T>(
    val observer: Observer<in T>,
    val source: LiveData<*>,
    val lastVersion: Int
) : Observer<T> {


    override fun onChanged(t: T) {
        // 只分发版本号大于 lastVersion 的数据
        if (CompatUtils.getLiveDataVersion(source) > lastVersion) {
            observer.onChanged(t)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass)
            return false
        return observer == (other as FreshObserver<*>).observer
    }

    override fun hashCode(): Int {
        return observer.hashCode()
    }
}
