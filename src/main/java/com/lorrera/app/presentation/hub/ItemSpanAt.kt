package com.lorrera.app.presentation.hub

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Instance of Function2. */
class ItemSpanAt(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * Looks up the item at grid position p1 and returns its span. p1 must be a valid index into
     * items, otherwise the list access throws.
     */
    override fun invoke(p0: LazyGridItemSpanScope, p1: Int): GridItemSpan {
        return span(p0, items[p1])
    }
}
