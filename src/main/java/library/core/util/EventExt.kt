/*
 * LiveData helper that throws when no value is set.
 */
@file:JvmName("EventKt")

package library.core.util

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.requireValue(): T {
    return requireNotNull(value)
}
