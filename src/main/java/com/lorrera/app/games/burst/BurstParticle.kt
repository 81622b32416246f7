package com.lorrera.app.games.burst

import androidx.compose.ui.graphics.Color

/**
 * Particle spark creation upon bubble popping for visual juiciness
 */
class BurstParticle(
    var x: Float,
    var y: Float,
    var vx: Float,
    var vy: Float,
    val radius: Float,
    val color: Color,
    var alpha: Float = 1.0f,
    val decayRate: Float = 0.04f,
)
