/*
 * Drives MainActivity end to end under Robolectric through the rule chain from mainActivityRule,
 * which sets up the Compose resources provider before the activity launches. Each test first gets
 * past the splash, then finds nodes by their on-screen Italian text and taps them. Two clocks run
 * side by side: the Compose main clock moves the splash and animations, while the session timer
 * ticks on the main looper and only moves through playFor. Tones are checked in
 * ShadowToneGenerator's log. The log is reset before the taps whose tones matter, and awaitTone
 * polls for a tone because tones start on a background dispatcher.
 */
package com.lorrera.app

import android.media.ToneGenerator
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorrera.app.core.game.LaunchGamesRegistry
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToneGenerator
import java.time.Duration

/** The app as MainActivity joins it: splash, hub, games, back, parental gate, settings, session timer. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Both halves come from one call, so the chain registered as the rule and the compose rule the
     * tests act through share the same launched activity.
     */
    private val rules = mainActivityRule()

    @get:Rule
    val start = rules.first
    private val app = rules.second

    /**
     * The untouched splash has given way by 4.5 s of Compose time in the splash test, so 5 s
     * leaves a margin before any hub text is asserted.
     */
    private fun skipSplash() = app.mainClock.advanceTimeBy(5_000)

    /** Seconds of the session timer, which runs on the main looper. */
    private fun playFor(seconds: Long) {
        // idleFor runs every looper task due within the span, so each simulated second lets one
        // timer tick fire. waitForIdle then lets Compose redraw the new time before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        app.waitForIdle()
    }

    /** The timer drifts a little under Robolectric's frames: plays on by seconds up to [text]. */
    private fun playUntil(text: String) {
        // Sixty one-second steps bound the wait. If the text never shows, the assertExists after
        // the loop fails with a message that names the missing node.
        repeat(60) {
            // The check comes before each step, so the loop stops on the first second the text
            // shows. A following call for the next value, such as 2:01 then 2:00, is then not
            // overshot.
            if (app.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return
            playFor(1)
        }
        app.onNodeWithText(text).assertExists()
    }

    private fun back() {
        // Back goes through the activity's dispatcher, as the system back gesture would, so the
        // app's own registered back handlers decide what happens.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitForIdle()
    }

    private fun openParentSettings() {
        app.onNodeWithText("Area Genitori").performClick()
        // Settings open only after a correct gate answer, and the assert makes sure the panel is
        // up before the caller taps any of its options.
        app.answerParentalGate(correct = true)
        app.onNodeWithText("Impostazioni Sessione & Benessere").assertIsDisplayed()
    }

    @Test
    fun splashGivesWayToTheHubWhenItsAnimationEnds() {
        // With autoAdvance off, the clock moves only by the explicit amounts: the splash is still
        // up at 1.5 s and has gone by 1.5 + 3 = 4.5 s.
        app.mainClock.autoAdvance = false
        app.mainClock.advanceTimeBy(1_500)
        app.onNodeWithText("PLAY • SMILE • GROW").assertIsDisplayed()
        app.onNodeWithText("Ciao, giochiamo con Bou!").assertDoesNotExist()

        app.mainClock.advanceTimeBy(3_000)
        app.onNodeWithText("PLAY • SMILE • GROW").assertDoesNotExist()
        app.onNodeWithText("Ciao, giochiamo con Bou!").assertIsDisplayed()
    }

    @Test
    fun tapOnTheSplashSkipsToTheHubAtOnce() {
        app.mainClock.autoAdvance = false
        // A tap after 100 ms plus another 500 ms already shows the hub, far sooner than the 4.5 s
        // the untouched splash needs.
        app.mainClock.advanceTimeBy(100)
        app.onNodeWithText("PLAY • SMILE • GROW").performClick()
        app.mainClock.advanceTimeBy(500)
        app.onNodeWithText("Ciao, giochiamo con Bou!").assertIsDisplayed()
    }

    @Test
    fun hubGreetsShowsTheTimeAndOneCardPerGame() {
        skipSplash()
        app.onNodeWithText("Ciao, giochiamo con Bou!").assertIsDisplayed()
        app.onNodeWithText("Area Genitori").assertIsDisplayed()
        app.onNodeWithText("Tempo: 20:00").assertIsDisplayed()
        // One card per registry descriptor, checked by title, so the assert follows the registry's
        // list of games.
        LaunchGamesRegistry.allDescriptors.forEach { app.onNodeWithText(it.title).assertIsDisplayed() }
        app.onNodeWithText("GIOCA ORA!").assertIsDisplayed()
    }

    @Test
    fun cardsOpenTheirGamesAndEachComesBackToTheHub() {
        skipSplash()
        app.onNodeWithText("Reflex").performClick()
        app.onNodeWithText("Reflex • Acchiappa al Volo").assertIsDisplayed()
        // Reflex shows only a placeholder, and tapping its "coming soon" text returns to the hub.
        app.onNodeWithText("coming soon").performClick()
        app.onNodeWithText("Ciao, giochiamo con Bou!").assertIsDisplayed()

        // Burst's frame loop never idles: its frames are stepped by hand
        app.mainClock.autoAdvance = false
        app.onNodeWithText("Burst").performClick()
        // Half a second of stepped frames lets Burst draw its HUD, whose level label reads "LIV.
        // 1".
        app.mainClock.advanceTimeBy(500)
        app.onNodeWithText("LIV. 1").assertIsDisplayed()
        // Burst's own back label returns to the hub, and another 500 ms of frames lets the hub
        // redraw.
        app.onNodeWithText("← 回大廳").performClick()
        app.mainClock.advanceTimeBy(500)
        app.onNodeWithText("LIV. 1").assertDoesNotExist()
        app.onNodeWithText("Ciao, giochiamo con Bou!").assertIsDisplayed()
    }

    @Test
    fun backLeavesAGameAndOnTheHubExitsThroughTheGate() {
        skipSplash()
        app.onNodeWithText("Tilt").performClick()
        back()
        app.onNodeWithText("Ciao, giochiamo con Bou!").assertIsDisplayed()
        // The first back only leaves the game, so the activity is not finishing.
        assertTrue(!app.activity.isFinishing)

        // On the hub, back opens the parent gate instead of exiting, and only a correct answer
        // finishes the activity.
        back()
        app.onNodeWithText("Accesso Genitori").assertIsDisplayed()
        app.answerParentalGate(correct = true)
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun afterARotationSoundsStillPlayAndTheGateExitsTheShownActivity() {
        skipSplash()
        // recreate rebuilds the activity as a rotation would, and the splash plays again, hence
        // the second skip. app.activity is then the new instance, so the gate must finish the
        // activity that is shown.
        app.activityRule.scenario.recreate()
        skipSplash()
        // Clears the tones played before, so awaitTone can only be satisfied by the card tap after
        // the rebuild.
        ShadowToneGenerator.reset()
        app.onNodeWithText("Reflex").performClick()
        awaitTone(ToneGenerator.TONE_PROP_BEEP)

        back()
        back()
        app.answerParentalGate(correct = true)
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun wrongGateAnswerAsksANewQuestionAndCancelCloses() {
        skipSplash()
        app.onNodeWithText("Area Genitori").performClick()
        // A wrong answer is another number that is shown among the options, so the tap lands on a
        // real button.
        app.answerParentalGate(correct = false)
        app.onNodeWithText("Ops! Riprova con questa nuova domanda.").assertIsDisplayed()
        app.onNodeWithText("Impostazioni Sessione & Benessere").assertDoesNotExist()

        // Cancel closes the gate without opening settings and leaves the hub as it was.
        app.onNodeWithText("Annulla").performClick()
        app.onNodeWithText("Accesso Genitori").assertDoesNotExist()
        app.onNodeWithText("Ciao, giochiamo con Bou!").assertIsDisplayed()
    }

    @Test
    fun parentSettingsSetTheDurationPreviewTheWindDownAndMute() {
        skipSplash()
        openParentSettings()
        // Choosing 10 min resets the timer to a full 10:00 at once.
        app.onNodeWithText("10 min").performClick()
        app.onNodeWithText("Tempo: 10:00").assertExists()

        // While muted, the toggle's label reads "Riattiva Melodie".
        app.onNodeWithText("Disattiva Audio").performClick()
        app.onNodeWithText("Riattiva Melodie").assertIsDisplayed()
        // Muted, the preview's chime plays no tone; unmuted again, a card's tap does
        ShadowToneGenerator.reset()
        // The preview jumps straight into wind-down: its banner shows and the time is set to 2:00.
        app.onNodeWithText("Anteprima Ninna Nanna").performClick()
        app.onNodeWithText("Ultimi tiri prima della pausa!").assertIsDisplayed()
        app.onNodeWithText("Tempo: 2:00").assertIsDisplayed()

        // Settings are behind the gate every time, so reopening them needs another correct answer.
        openParentSettings()
        app.onNodeWithText("Riattiva Melodie").performClick()
        app.onNodeWithText("Disattiva Audio").assertIsDisplayed()
        app.onNodeWithText("Salva & Scarabocchia").performClick()
        app.onNodeWithText("Reflex").performClick()
        awaitTone(ToneGenerator.TONE_PROP_BEEP)
        // TONE_SUP_CONGESTION is the tone awaited at the 2:00 wind-down in the timer test. Finding
        // none here backs up the claim that the muted preview's chime made no sound.
        assertTrue(ShadowToneGenerator.getPlayedTones().none { it.type() == ToneGenerator.TONE_SUP_CONGESTION })
    }

    @Test
    fun sessionTimerCountsDownWindsDownRestsAndIsExtendedThroughTheGate() {
        skipSplash()
        // 3 s taken from 20:00 gives 19:57.
        playFor(3)
        app.onNodeWithText("Tempo: 19:57").assertIsDisplayed()

        openParentSettings()
        // Five seconds with the settings panel open leave the time at 19:57, so the timer does not
        // count down while the panel is shown.
        playFor(5)
        app.onNodeWithText("Tempo: 19:57").assertExists()
        app.onNodeWithText("Salva & Scarabocchia").performClick()

        app.onNodeWithText("Ultimi tiri prima della pausa!").assertDoesNotExist()
        // 1,040 s taken from 19:57 (1,197 s) leaves about 157 s, or 2:37. playUntil then steps one
        // second at a time, because the timer drifts a little under Robolectric's frames.
        playFor(1_040)
        playUntil("Tempo: 2:01")
        app.onNodeWithText("Ultimi tiri prima della pausa!").assertDoesNotExist()
        // Wind-down starts at exactly 2:00: the banner is absent at 2:01 and present at 2:00.
        playUntil("Tempo: 2:00")
        app.onNodeWithText("Ultimi tiri prima della pausa!").assertIsDisplayed()
        awaitTone(ToneGenerator.TONE_SUP_CONGESTION)

        // 100 s from 2:00 leaves about 0:20, and playUntil finishes the count to 0:00, where the
        // rest message shows.
        playFor(100)
        playUntil("Tempo: 0:00")
        app.onNodeWithText("Sssh... Bou e Mish fanno un riposino!").assertIsDisplayed()
        // Five more seconds at rest leave the time at 0:00, so the count stops at zero.
        playFor(5)
        app.onNodeWithText("Tempo: 0:00").assertExists()

        // The extension is gated. The correct answer ends rest with 10:00, and 9:59 one second
        // later shows that the timer is running again.
        app.onNodeWithText("Genitori: +10 minuti").performClick()
        app.answerParentalGate(correct = true)
        app.onNodeWithText("Sssh... Bou e Mish fanno un riposino!").assertDoesNotExist()
        app.onNodeWithText("Tempo: 10:00").assertIsDisplayed()
        playFor(1)
        app.onNodeWithText("Tempo: 9:59").assertIsDisplayed()
    }
}
