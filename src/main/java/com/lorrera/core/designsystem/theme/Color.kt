package com.lorrera.core.designsystem.theme

/** Day preset — the shared clay environment. */
public val DayBouColorScheme: BouColorScheme = BouColorScheme(
    backdrop = BouPalette.ClayBackgroundDay,
    surfaceCard = BouPalette.ClaySurfaceCardDay,
    surfaceElevated = BouPalette.ClaySurfaceElevatedDay,
    outlineSoft = BouPalette.ClayOutlineDay,
    onSurface = BouPalette.InkPrimary,
    onSurfaceSecondary = BouPalette.InkSecondary,
    onAccent = BouPalette.InkOnAccent,
    isSleepy = false,
)

/** Wind Down preset. */
public val WindDownBouColorScheme: BouColorScheme = BouColorScheme(
    backdrop = BouPalette.ClayBackgroundWindDown,
    surfaceCard = BouPalette.ClaySurfaceCardWindDown,
    surfaceElevated = BouPalette.ClaySurfaceElevatedWindDown,
    outlineSoft = BouPalette.ClayOutlineWindDown,
    onSurface = BouPalette.InkPrimary,
    onSurfaceSecondary = BouPalette.InkSecondary,
    onAccent = BouPalette.InkOnAccent,
    isSleepy = true,
)
