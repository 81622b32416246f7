package com.lorrera.app.presentation.hub

/** Instance of Function1. */
class ItemContentTypeAt(private val contentType: (Any?) -> Any?, private val items: List<Any?>) :
    Function1<Int, Any?> {
    /**
     * [index] must be a valid index into items, otherwise the list access throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
