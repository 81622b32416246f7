/*
 * Turns the app's sound and haptic cues into platform output. Each SoundEffect becomes a short
 * ToneGenerator tone played on a background coroutine, and each HapticCue becomes a one-shot or
 * waveform vibration. Muting gates only tones, never vibrations. Either hardware handle may be
 * null, and then the matching call does nothing. Release cancels the tone scope and frees the
 * generator.
 */
package com.lorrera.app.core.audio

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Android audio and haptics feedback manager.
 * Plays short ToneGenerator tones for sound effects
 * and fires one-shot or waveform vibration effects for haptic cues.
 */
class AndroidAudioFeedbackManager(
    context: Context
) : AudioFeedbackManager {

    /**
     * SupervisorJob keeps one failed tone from cancelling the scope; once release cancels it,
     * later launches are cancelled before their body runs, so playSound goes silent.
     */
    private val audioScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    
    // Android modern VibratorManager haptics
    private val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // On API 31 and later the vibrator comes from VibratorManager; a missing service leaves it
        // null and triggerHaptic returns at once.
        val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
        vm?.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    // Music-stream tone generator for low-latency feedback tones
    private val toneGenerator: ToneGenerator? = try {
        // If construction throws, null is kept and every later startTone call is skipped.
        ToneGenerator(AudioManager.STREAM_MUSIC, 40) // 40% volume
    } catch (e: Throwable) {
        null
    }

    private var isMuted = false

    override fun playSound(effect: SoundEffect, volume: Float, pitchRate: Float) {
        if (isMuted) return
        
        // Map SoundEffect to native ToneGenerator tone types
        val toneType = when (effect) {
            SoundEffect.CLAY_TAP -> ToneGenerator.TONE_PROP_BEEP
            SoundEffect.BUBBLE_BURST_POP -> ToneGenerator.TONE_PROP_ACK
            SoundEffect.MAGNETIC_PUZZLE_SNAP -> ToneGenerator.TONE_PROP_BEEP2
            SoundEffect.SOFT_BUMPER_BOUNCE -> ToneGenerator.TONE_CDMA_PIP
            SoundEffect.BEAT_PAD_DO -> ToneGenerator.TONE_DTMF_1
            SoundEffect.BEAT_PAD_MI -> ToneGenerator.TONE_DTMF_3
            SoundEffect.BEAT_PAD_SOL -> ToneGenerator.TONE_DTMF_5
            SoundEffect.BEAT_PAD_LA -> ToneGenerator.TONE_DTMF_6
            SoundEffect.LAFI_WIND_DOWN_CHIME -> ToneGenerator.TONE_SUP_CONGESTION
            // Shares its tone with BUBBLE_BURST_POP, so the two effects sound alike.
            SoundEffect.CELEBRATION_CHORD -> ToneGenerator.TONE_PROP_ACK
        }

        audioScope.launch {
            try {
                // Runs off the caller's thread; 35 is the tone length in milliseconds, and
                // startTone errors are swallowed so feedback never crashes the caller.
                toneGenerator?.startTone(toneType, 35)
            } catch (e: Throwable) {
                // Ignore hardware errors
            }
        }
    }

    override fun triggerHaptic(cue: HapticCue) {
        val vib = vibrator ?: return
        if (!vib.hasVibrator()) return

        val effect = when (cue) {
            HapticCue.SOFT_CLAY_TICK -> {
                VibrationEffect.createOneShot(14, 65) // Short soft tick
            }
            HapticCue.CRISP_POP -> {
                VibrationEffect.createOneShot(22, 120) // Crisp pop
            }
            HapticCue.MAGNETIC_LOCK -> {
                // Timings alternate off and on, starting with off, and pair with the amplitudes:
                // 18 ms at 90, a 28 ms gap, then 26 ms at 150; -1 plays it once.
                val timings = longArrayOf(0, 18, 28, 26)
                val amplitudes = intArrayOf(0, 90, 0, 150)
                VibrationEffect.createWaveform(timings, amplitudes, -1) // Crisp double snap
            }
            HapticCue.ELASTIC_BOUNCE -> {
                VibrationEffect.createOneShot(32, 85) // Warm elastic lag
            }
            HapticCue.WARM_CELEBRATION -> {
                // Without amplitudes the default strength is used: the off/on pairs give pulses of
                // 20, 30 and 45 ms with 40 ms gaps, 175 ms in all.
                val timings = longArrayOf(0, 20, 40, 30, 40, 45)
                VibrationEffect.createWaveform(timings, -1) // Rhythmic warm bloom triplet
            }
        }

        try {
            vib.vibrate(effect)
        } catch (e: Throwable) {
            // Ignore hardware errors
        }
    }

    override fun setMuted(muted: Boolean) {
        isMuted = muted
    }

    override fun release() {
        audioScope.cancel()
        try {
            toneGenerator?.release()
        } catch (e: Throwable) {}
    }
}
