package com.lorrera.core.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Access point for the design-system tokens without the `LocalBouColors.current`
 * boilerplate at every call site.
 */
public object BouThemeTokens {
    /**
     * These getters only read composition locals, so they work only during composition.
     */
    public val colors: BouColorScheme
        @Composable @ReadOnlyComposable get() = LocalBouColors.current

    public val dimensions: BouDimensions
        @Composable @ReadOnlyComposable get() = LocalBouDimensions.current
}
