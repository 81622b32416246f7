/*
 * Exposes maps from string keys to Compose resources on Res, each built lazily on first access and
 * then reused. Only the drawable map gets entries, from a collector that fills the map passed to
 * it; the string, string array, plural and font maps stay empty.
 */
package com.lorrera.app.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@ExperimentalResourceApi
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    // The collector adds entries to this map in place, and it is then returned typed as a
    // read-only Map.
    val map = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    map
}

@ExperimentalResourceApi
public val Res.allStringResources: Map<String, StringResource> by lazy {
    // An empty map, so every key lookup here returns null.
    mutableMapOf()
}

@ExperimentalResourceApi
public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf()
}

@ExperimentalResourceApi
public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf()
}

@ExperimentalResourceApi
public val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf()
}
