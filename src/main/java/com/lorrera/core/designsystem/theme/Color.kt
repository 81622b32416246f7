package com.lorrera.core.designsystem.theme

/** Day preset — the shared clay environment. */
public val DayBouColorScheme: BouColorScheme = BouColorScheme(
    background = BouPalette.clayBackgroundDay,
    surfaceCard = BouPalette.claySurfaceCardDay,
    surfaceElevated = BouPalette.claySurfaceElevatedDay,
    outline = BouPalette.clayOutlineDay,
    inkPrimary = BouPalette.inkPrimary,
    inkSecondary = BouPalette.inkSecondary,
    inkOnAccent = BouPalette.inkOnAccent,
    isWindDownMode = false,
)

/** Wind Down preset. */
public val WindDownBouColorScheme: BouColorScheme = BouColorScheme(
    background = BouPalette.clayBackgroundWindDown,
    surfaceCard = BouPalette.claySurfaceCardWindDown,
    surfaceElevated = BouPalette.claySurfaceElevatedWindDown,
    outline = BouPalette.clayOutlineWindDown,
    inkPrimary = BouPalette.inkPrimary,
    inkSecondary = BouPalette.inkSecondary,
    inkOnAccent = BouPalette.inkOnAccent,
    isWindDownMode = true,
)
