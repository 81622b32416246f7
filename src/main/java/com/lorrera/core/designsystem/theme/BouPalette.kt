package com.lorrera.core.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Production palette: per-companion accent tokens plus the shared clay
 * environment and ink tones.
 */
public object BouPalette {
    // --- Per-companion tokens -----------------------------------------------
    public val bouRed: Color = Color(0xFFE04F44)
    /**
     * Each companion keeps four opaque tokens in this order: base, a lighter Highlight, a darker
     * Shadow, then a near-white SurfaceTint. For example, bouRed E04F44 sits between Highlight
     * F2786D and Shadow B5362C.
     */
    public val bouRedHighlight: Color = Color(0xFFF2786D)
    public val bouRedShadow: Color = Color(0xFFB5362C)
    public val bouSurfaceTint: Color = Color(0xFFFDEDEB)

    public val zaytOlive: Color = Color(0xFF7CA96B)
    public val zaytOliveHighlight: Color = Color(0xFF9BC48A)
    public val zaytOliveShadow: Color = Color(0xFF5A844B)
    public val zaytSurfaceTint: Color = Color(0xFFEEF6EB)

    public val kokoOchre: Color = Color(0xFFEBA834)
    public val kokoOchreHighlight: Color = Color(0xFFF6C363)
    public val kokoOchreShadow: Color = Color(0xFFC4851B)
    public val kokoSurfaceTint: Color = Color(0xFFFEF6E6)

    public val mishCobalt: Color = Color(0xFF4B7BEC)
    public val mishCobaltHighlight: Color = Color(0xFF779DF5)
    public val mishCobaltShadow: Color = Color(0xFF3359B8)
    public val mishSurfaceTint: Color = Color(0xFFECF2FD)

    public val tiniOrange: Color = Color(0xFFEC7A38)
    public val tiniOrangeHighlight: Color = Color(0xFFF59D67)
    public val tiniOrangeShadow: Color = Color(0xFFBF5A1F)
    public val tiniSurfaceTint: Color = Color(0xFFFEF0E7)

    public val nomiTurquoise: Color = Color(0xFF42B4AD)
    public val nomiTurquoiseHighlight: Color = Color(0xFF6FD0C9)
    public val nomiTurquoiseShadow: Color = Color(0xFF2B8A84)
    public val nomiSurfaceTint: Color = Color(0xFFEAF8F7)

    public val bariqEggplant: Color = Color(0xFF785589)
    public val bariqEggplantHighlight: Color = Color(0xFF9B78AC)
    public val bariqEggplantShadow: Color = Color(0xFF573A66)
    public val bariqSurfaceTint: Color = Color(0xFFF3EDF6)

    public val luluPowderPink: Color = Color(0xFFE899AC)
    public val luluPowderPinkHighlight: Color = Color(0xFFF4BAC8)
    public val luluPowderPinkShadow: Color = Color(0xFFC17386)
    public val luluSurfaceTint: Color = Color(0xFFFDF1F4)

    public val doudWarmGrey: Color = Color(0xFF8A8E94)
    public val doudWarmGreyHighlight: Color = Color(0xFFADB1B7)
    public val doudWarmGreyShadow: Color = Color(0xFF65696F)
    public val doudSurfaceTint: Color = Color(0xFFF2F3F5)

    public val bibiCoral: Color = Color(0xFFF26B5E)
    public val bibiCoralHighlight: Color = Color(0xFFF99389)
    public val bibiCoralShadow: Color = Color(0xFFC84B3F)
    public val bibiSurfaceTint: Color = Color(0xFFFEEDEB)

    public val lafiSage: Color = Color(0xFF8FB89B)
    public val lafiSageHighlight: Color = Color(0xFFB1D3BB)
    public val lafiSageShadow: Color = Color(0xFF6B9377)
    public val lafiSurfaceTint: Color = Color(0xFFEFF6F1)

    // --- Shared clay environment --------------------------------------------
    public val clayBackgroundDay: Color = Color(0xFFF7F2EA)
    /**
     * inkOnAccent repeats this FFFCF7 literal as its own value, so changing the card colour leaves
     * the ink on accents unchanged.
     */
    public val claySurfaceCardDay: Color = Color(0xFFFFFCF7)
    public val claySurfaceElevatedDay: Color = Color(0xFFF0E8DC)
    public val clayOutlineDay: Color = Color(0xFFE2D7C5)

    /**
     * Each Wind Down tone is a slightly dimmed copy of its Day tone, for example background F7F2EA
     * becomes EAE2D6. WindDownBouColorScheme pairs these with isWindDownMode = true.
     */
    public val clayBackgroundWindDown: Color = Color(0xFFEAE2D6)
    public val claySurfaceCardWindDown: Color = Color(0xFFF5EFE6)
    public val claySurfaceElevatedWindDown: Color = Color(0xFFDFD4C4)
    public val clayOutlineWindDown: Color = Color(0xFFCFC2AE)

    /** Sleepy-Mode night backdrop. */
    public val sleepyNightBackdrop: Color = Color(0xFF2B3247)

    /** Primary ink tone for text/icons. */
    public val inkPrimary: Color = Color(0xFF2F2A26)
    /**
     * The ink steps lighten from inkPrimary 2F2A26 to 665E57 to 948A80, so muted text stays the
     * least prominent.
     */
    public val inkSecondary: Color = Color(0xFF665E57)
    public val inkMuted: Color = Color(0xFF948A80)

    /** Card-surface tone for text/icons placed ON a saturated companion accent. */
    public val inkOnAccent: Color = Color(0xFFFFFCF7)

}
