package com.lorrera.core.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Production palette: per-companion accent tokens plus the shared clay
 * environment and ink tones.
 */
public object BouPalette {
    // --- Per-companion tokens -----------------------------------------------
    public val BouRed: Color = Color(0xFFE04F44)
    /**
     * Each companion keeps four opaque tokens in this order: base, a lighter Highlight, a darker
     * Shadow, then a near-white SurfaceTint. For example, BouRed E04F44 sits between Highlight
     * F2786D and Shadow B5362C.
     */
    public val BouRedHighlight: Color = Color(0xFFF2786D)
    public val BouRedShadow: Color = Color(0xFFB5362C)
    public val BouSurfaceTint: Color = Color(0xFFFDEDEB)

    public val ZaytOlive: Color = Color(0xFF7CA96B)
    public val ZaytOliveHighlight: Color = Color(0xFF9BC48A)
    public val ZaytOliveShadow: Color = Color(0xFF5A844B)
    public val ZaytSurfaceTint: Color = Color(0xFFEEF6EB)

    public val KokoOchre: Color = Color(0xFFEBA834)
    public val KokoOchreHighlight: Color = Color(0xFFF6C363)
    public val KokoOchreShadow: Color = Color(0xFFC4851B)
    public val KokoSurfaceTint: Color = Color(0xFFFEF6E6)

    public val MishCobalt: Color = Color(0xFF4B7BEC)
    public val MishCobaltHighlight: Color = Color(0xFF779DF5)
    public val MishCobaltShadow: Color = Color(0xFF3359B8)
    public val MishSurfaceTint: Color = Color(0xFFECF2FD)

    public val TiniOrange: Color = Color(0xFFEC7A38)
    public val TiniOrangeHighlight: Color = Color(0xFFF59D67)
    public val TiniOrangeShadow: Color = Color(0xFFBF5A1F)
    public val TiniSurfaceTint: Color = Color(0xFFFEF0E7)

    public val NomiTurquoise: Color = Color(0xFF42B4AD)
    public val NomiTurquoiseHighlight: Color = Color(0xFF6FD0C9)
    public val NomiTurquoiseShadow: Color = Color(0xFF2B8A84)
    public val NomiSurfaceTint: Color = Color(0xFFEAF8F7)

    public val BariqEggplant: Color = Color(0xFF785589)
    public val BariqEggplantHighlight: Color = Color(0xFF9B78AC)
    public val BariqEggplantShadow: Color = Color(0xFF573A66)
    public val BariqSurfaceTint: Color = Color(0xFFF3EDF6)

    public val LuluPowderPink: Color = Color(0xFFE899AC)
    public val LuluPowderPinkHighlight: Color = Color(0xFFF4BAC8)
    public val LuluPowderPinkShadow: Color = Color(0xFFC17386)
    public val LuluSurfaceTint: Color = Color(0xFFFDF1F4)

    public val DoudWarmGrey: Color = Color(0xFF8A8E94)
    public val DoudWarmGreyHighlight: Color = Color(0xFFADB1B7)
    public val DoudWarmGreyShadow: Color = Color(0xFF65696F)
    public val DoudSurfaceTint: Color = Color(0xFFF2F3F5)

    public val BibiCoral: Color = Color(0xFFF26B5E)
    public val BibiCoralHighlight: Color = Color(0xFFF99389)
    public val BibiCoralShadow: Color = Color(0xFFC84B3F)
    public val BibiSurfaceTint: Color = Color(0xFFFEEDEB)

    public val LafiSage: Color = Color(0xFF8FB89B)
    public val LafiSageHighlight: Color = Color(0xFFB1D3BB)
    public val LafiSageShadow: Color = Color(0xFF6B9377)
    public val LafiSurfaceTint: Color = Color(0xFFEFF6F1)

    // --- Shared clay environment --------------------------------------------
    public val ClayBackgroundDay: Color = Color(0xFFF7F2EA)
    /**
     * InkOnAccent repeats this FFFCF7 literal as its own value, so changing the card colour leaves
     * the ink on accents unchanged.
     */
    public val ClaySurfaceCardDay: Color = Color(0xFFFFFCF7)
    public val ClaySurfaceElevatedDay: Color = Color(0xFFF0E8DC)
    public val ClayOutlineDay: Color = Color(0xFFE2D7C5)

    /**
     * Each Wind Down tone is a slightly dimmed copy of its Day tone, for example background F7F2EA
     * becomes EAE2D6. WindDownBouColorScheme pairs these with isSleepy = true.
     */
    public val ClayBackgroundWindDown: Color = Color(0xFFEAE2D6)
    public val ClaySurfaceCardWindDown: Color = Color(0xFFF5EFE6)
    public val ClaySurfaceElevatedWindDown: Color = Color(0xFFDFD4C4)
    public val ClayOutlineWindDown: Color = Color(0xFFCFC2AE)

    /** Sleepy-Mode night backdrop. */
    public val SleepyNightBackdrop: Color = Color(0xFF2B3247)

    /** Primary ink tone for text/icons. */
    public val InkPrimary: Color = Color(0xFF2F2A26)
    /**
     * The ink steps lighten from InkPrimary 2F2A26 to 665E57 to 948A80, so muted text stays the
     * least prominent.
     */
    public val InkSecondary: Color = Color(0xFF665E57)
    public val InkMuted: Color = Color(0xFF948A80)

    /** Card-surface tone for text/icons placed ON a saturated companion accent. */
    public val InkOnAccent: Color = Color(0xFFFFFCF7)

}
