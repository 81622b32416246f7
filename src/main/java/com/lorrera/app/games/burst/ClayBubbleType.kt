/*
 * Defines the seven bubble kinds, each carrying three colors, a base radius, a vertical fall
 * speed, a point value and wobble rate and amplitude. In the first six entries, radius rises as
 * fall speed and points drop, so smaller and faster bubbles score more. Only the last entry sets
 * isSpecialStar.
 */
package com.lorrera.app.games.burst

import androidx.compose.ui.graphics.Color
import com.lorrera.core.designsystem.theme.BouPalette

/**
 * Enumeration of each Bou character type with physical, aesthetic, and score metrics.
 */
enum class ClayBubbleType(
    val label: String,
    val primaryColor: Color,
    val highlightColor: Color,
    val shadowColor: Color,
    val baseRadius: Float,
    val baseSpeedY: Float, // Vertical fall velocity
    val points: Int,
    val wobbleFreq: Float, // Oscillation rate
    val wobbleAmp: Float, // Wobbling amplitude
    val isSpecialStar: Boolean = false, // Bibi star bonus
) {
    /**
     * The smallest and fastest regular kind, and the highest scorer among them: radius 28, speed
     * 410, 50 points.
     */
    TINI_MICRO(
        label = "Micro Tini",
        primaryColor = BouPalette.tiniOrange,
        highlightColor = Color(0xFFFFE082),
        shadowColor = Color(0xFFE65100),
        baseRadius = 28f,
        baseSpeedY = 410f,
        points = 50,
        wobbleFreq = 3.2f,
        wobbleAmp = 28f,
    ),
    ZAYT_MINI(
        label = "Mini Zayt",
        primaryColor = BouPalette.zaytOlive,
        highlightColor = Color(0xFFA5D6A7),
        shadowColor = Color(0xFF388E3C),
        baseRadius = 38f,
        baseSpeedY = 320f,
        points = 35,
        wobbleFreq = 2.6f,
        wobbleAmp = 22f,
    ),
    /**
     * Ties with the star entry for fall speed at 260, but is worth a fifth of its points.
     */
    LULU_FLOAT(
        label = "Lulu",
        primaryColor = BouPalette.luluPowderPink,
        highlightColor = Color(0xFFFCE4EC),
        shadowColor = Color(0xFFC2185B),
        baseRadius = 48f,
        baseSpeedY = 260f,
        points = 20,
        wobbleFreq = 1.8f,
        wobbleAmp = 30f,
    ),
    BOU_RED(
        label = "Bou",
        primaryColor = BouPalette.bouRed,
        highlightColor = Color(0xFFFF8A80),
        shadowColor = Color(0xFFB71C1C),
        baseRadius = 56f,
        baseSpeedY = 210f,
        points = 15,
        wobbleFreq = 1.6f,
        wobbleAmp = 18f,
    ),
    MISH_CALM(
        label = "Mish",
        primaryColor = BouPalette.mishCobalt,
        highlightColor = Color(0xFF90CAF9),
        shadowColor = Color(0xFF1565C0),
        baseRadius = 68f,
        baseSpeedY = 165f,
        points = 10,
        wobbleFreq = 1.3f,
        wobbleAmp = 16f,
    ),
    /**
     * The largest and slowest kind: radius 82, about 2.9 times the smallest kind's 28, and speed
     * 125 for just 5 points, a tenth of the smallest kind's 50.
     */
    KOKO_MEGA_GOLD(
        label = "Mega Koko",
        primaryColor = BouPalette.kokoOchre,
        highlightColor = Color(0xFFFFF176),
        shadowColor = Color(0xFFF57F17),
        baseRadius = 82f,
        baseSpeedY = 125f,
        points = 5,
        wobbleFreq = 1.0f,
        wobbleAmp = 12f,
    ),
    /**
     * The only entry that takes its primary color from a literal rather than BouPalette. Its 100
     * points double the best regular kind's score, even though its radius of 60 falls between Bou
     * (56) and Mish (68).
     */
    BIBI_RAINBOW_STAR(
        label = "Stella Bibi",
        primaryColor = Color(0xFFFFD700), // Bibi Gold
        highlightColor = Color(0xFFFFFFFF),
        shadowColor = Color(0xFFFF8F00),
        baseRadius = 60f,
        baseSpeedY = 260f,
        points = 100,
        wobbleFreq = 2.0f,
        wobbleAmp = 18f,
        isSpecialStar = true,
    ),
}
