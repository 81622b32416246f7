package com.lorrera.app.games.burst

/**
 * Individual falling clay bubble entity tracking real-time coordinates and wobble physics.
 */
class BurstBubble(
    val id: Long,
    var x: Float,
    var y: Float,
    val type: ClayBubbleType,
    val radius: Float,
    val speedY: Float, // Vertical falling speed
    val wobbleFrequency: Float,
    val wobbleAmplitude: Float,
    var wobblePhase: Float, // Phase offset for lateral swaying
)
