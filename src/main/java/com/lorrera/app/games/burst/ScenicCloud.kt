package com.lorrera.app.games.burst

import androidx.compose.ui.graphics.Color

/**
 * Soft background cloud drifting right across the sky; only x moves.
 */
class ScenicCloud(
    var x: Float,
    val y: Float,
    val radius: Float,
    val speedX: Float, // Horizontal drift speed
    val color: Color,
)
