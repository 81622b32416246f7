/*
 * Key function that ignores its item and always returns null.
 */
package com.lorrera.app.presentation.hub

/** Instance of Function1. */
object NullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
