package com.lorrera.app.core.audio

/**
 * Each cue maps to one fixed vibration in AndroidAudioFeedbackManager.triggerHaptic.
 */
enum class HapticCue {
    SOFT_CLAY_TICK,       // Delicate click on dough/clay compression
    CRISP_POP,            // Crisp, satisfying milestone bubble pop
    MAGNETIC_LOCK,       // Snap haptic for piece connection
    ELASTIC_BOUNCE,       // Playful soft springing contact
    WARM_CELEBRATION       // Warm rhythmic haptic wave for level complete/wave success
}
