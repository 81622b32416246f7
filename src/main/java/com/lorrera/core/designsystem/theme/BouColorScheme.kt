/*
 * Holds one immutable set of theme colors: callers must supply the surface and ink colors, while
 * brand accents fall back to BouPalette values and wind-down mode defaults off.
 */
package com.lorrera.core.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Being a data class, a variant such as a wind-down scheme can be derived with copy(isWindDownMode
 * = true) while keeping every other color.
 */
data class BouColorScheme(
    // Surfaces
    val background: Color,
    val surfaceCard: Color,
    val surfaceElevated: Color,
    val outline: Color,

    // Ink (Text)
    val inkPrimary: Color,
    val inkSecondary: Color,
    val inkOnAccent: Color,

    // Brand accents
    val primaryBrand: Color = BouPalette.bouRed,
    val guideSage: Color = BouPalette.lafiSage,
    val calmCobalt: Color = BouPalette.mishCobalt,
    val joyOchre: Color = BouPalette.kokoOchre,

    // Modes
    val isWindDownMode: Boolean = false
)
