package com.lorrera.app.core.audio

/**
 * playSound callers get volume and pitchRate of 1 unless they pass values.
 */
interface AudioFeedbackManager {
    fun playSound(effect: SoundEffect, volume: Float = 1f, pitchRate: Float = 1f)
    fun triggerHaptic(cue: HapticCue)
    /** The soft touch tick for a tap that hits nothing. */
    fun playSoftTouchTick() = triggerHaptic(HapticCue.SOFT_CLAY_TICK)
    fun setMuted(muted: Boolean)
    fun release()
}
