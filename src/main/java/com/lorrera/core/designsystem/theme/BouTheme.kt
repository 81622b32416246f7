package com.lorrera.core.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** Colour scheme read through [BouThemeTokens.colors]; the day preset outside a [BouTheme]. */
public val LocalBouColors = staticCompositionLocalOf { DayBouColorScheme }

/** Design sizes read through [BouThemeTokens.dimensions]. */
public val LocalBouDimensions = staticCompositionLocalOf { BouDimensions() }

/**
 * Provides the Wind Down preset while [isWindDownMode] is true, the Day preset otherwise, and the
 * default dimensions, around MaterialTheme.
 */
@Composable
public fun BouTheme(
    isWindDownMode: Boolean = false,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalBouColors provides if (isWindDownMode) WindDownBouColorScheme else DayBouColorScheme,
        LocalBouDimensions provides BouDimensions(),
    ) {
        MaterialTheme(content = content)
    }
}
