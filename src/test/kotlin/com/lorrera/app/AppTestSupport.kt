package com.lorrera.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import com.lorrera.app.core.audio.AudioFeedbackManager
import com.lorrera.app.core.audio.HapticCue
import com.lorrera.app.core.audio.SoundEffect
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToneGenerator

/**
 * The host's part of the start: Android creates the manifest's content providers before the first
 * activity, Robolectric does not. This creates the Compose resources library's provider, then the
 * Compose rule launches MainActivity.
 */
fun mainActivityRule(): Pair<TestRule, AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>> {
    val composeRule = createAndroidComposeRule<MainActivity>()
    val provider = object : ExternalResource() {
        override fun before() {
            Robolectric.setupContentProvider(
                AndroidContextProvider::class.java,
                "com.lorrera.app.resources.AndroidContextProvider",
            )
        }
    }
    return RuleChain.outerRule(provider).around(composeRule) to composeRule
}

private val italianNumbers = listOf("uno", "due", "tre", "quattro", "cinque", "sei", "sette", "otto")

/** Answers the open parental gate as a parent would: the sum it asks for, or another option. */
fun AndroidComposeTestRule<*, *>.answerParentalGate(correct: Boolean) {
    val question = onNode(hasText("Quanto fa", substring = true)).fetchSemanticsNode()
        .config[SemanticsProperties.Text].first().text
    val (first, second) = Regex("Quanto fa (\\w+) più (\\w+)\\?").find(question)!!.destructured
    val sum = italianNumbers.indexOf(first) + 1 + italianNumbers.indexOf(second) + 1
    val answer = if (correct) sum else (2..15).first { it != sum && onAllNodesWithText("$it").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("$answer").performClick()
    waitForIdle()
}

/** Tones start on a background dispatcher: waits, bounded, for one of [type]. */
fun awaitTone(type: Int) {
    val deadline = System.nanoTime() + 5_000_000_000
    while (ShadowToneGenerator.getPlayedTones().none { it.type() == type }) {
        check(System.nanoTime() < deadline) { "no tone $type in ${ShadowToneGenerator.getPlayedTones()}" }
        Thread.yield()
    }
}

/** Records what the code under test asks of the feedback manager. */
class RecordingFeedback : AudioFeedbackManager {
    val sounds = mutableListOf<SoundEffect>()
    val haptics = mutableListOf<HapticCue>()

    override fun playSound(effect: SoundEffect, volume: Float, pitchRate: Float) {
        sounds += effect
    }

    override fun triggerHaptic(cue: HapticCue) {
        haptics += cue
    }

    override fun setMuted(muted: Boolean) = Unit

    override fun release() = Unit
}
