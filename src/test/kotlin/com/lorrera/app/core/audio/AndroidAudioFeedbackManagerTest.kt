/*
 * Checks AndroidAudioFeedbackManager against Robolectric's tone generator and vibrator shadows.
 * Each sound maps to a tone type and length, each haptic cue maps to a vibration length, and
 * muting silences tones while vibration goes on. Tones start off the test thread, so they are
 * awaited, while vibration is read right after the call.
 */
package com.lorrera.app.core.audio

import android.content.Context
import android.media.ToneGenerator
import android.os.VibratorManager
import androidx.test.core.app.ApplicationProvider
import com.lorrera.app.awaitTone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(RobolectricTestRunner::class)
class AndroidAudioFeedbackManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = AndroidAudioFeedbackManager(context)
    /**
     * The shadow of the default vibrator records how long the last vibration lasted, which the
     * asserts read.
     */
    private val vibrator = shadowOf(context.getSystemService(VibratorManager::class.java)!!.defaultVibrator)

    @After
    fun release() = manager.release()

    @Test
    fun playsAToneForASoundAndVibratesForACueAndMutedOnlyVibrates() {
        // The reset empties the tone log, so single() below sees only the pop's tone.
        ShadowToneGenerator.reset()
        manager.playSound(SoundEffect.BUBBLE_BURST_POP)
        awaitTone(ToneGenerator.TONE_PROP_ACK)
        // BUBBLE_BURST_POP is a 35 ms PROP_ACK tone.
        assertEquals(35L, ShadowToneGenerator.getPlayedTones().single().duration().toMillis())
        manager.triggerHaptic(HapticCue.CRISP_POP)
        assertTrue(vibrator.isVibrating)
        assertEquals(22L, vibrator.milliseconds)

        manager.setMuted(true)
        manager.playSound(SoundEffect.CLAY_TAP)
        manager.triggerHaptic(HapticCue.ELASTIC_BOUNCE)
        // A 32 ms vibration for ELASTIC_BOUNCE while muted shows that mute leaves haptics on.
        assertEquals(32L, vibrator.milliseconds)
        manager.setMuted(false)
        manager.playSound(SoundEffect.BEAT_PAD_DO)
        awaitTone(ToneGenerator.TONE_DTMF_1)
        // This is checked only after the later unmuted tone has arrived, which gives a muted
        // CLAY_TAP tone started off-thread time to appear had it been played.
        assertTrue(ShadowToneGenerator.getPlayedTones().none { it.type() == ToneGenerator.TONE_PROP_BEEP })
    }
}
