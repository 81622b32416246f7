package com.lorrera.app.games.burst

/**
 * Parameters structure calibrating target criteria for each level tier.
 */
data class LevelConfig(
    val levelNumber: Int,
    val title: String,
    val targetBubbles: Int, // Required victory quantity
    val timeLimitSeconds: Float, // Countdown allowed
    val speedMultiplier: Float,
    val maxConcurrentBubbles: Int, // Screen occupancy limit
)
