package com.lorrera.app.games.burst

import androidx.compose.ui.graphics.Color

/**
 * Confetti piece parameters for the win shower celebration animation.
 */
class VictoryConfetti(
    var x: Float,
    var y: Float,
    var vx: Float, // Lateral drift
    var vy: Float, // Vertical fall
    val size: Float,
    val color: Color,
    var rotation: Float,
    var rotationSpeed: Float,
    var alpha: Float = 1f,
)
