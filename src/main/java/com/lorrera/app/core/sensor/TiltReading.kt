package com.lorrera.app.core.sensor

/**
 * Tilt reading from device motion sensors.
 * Normalized values are clamped to the -1f..1f range.
 */
data class TiltReading(
    val rollNormalized: Float = 0f,
    val pitchNormalized: Float = 0f,
    val rawRollDegrees: Float = 0f,
    val rawPitchDegrees: Float = 0f,
    val deadZoneApplied: Boolean = true
)
