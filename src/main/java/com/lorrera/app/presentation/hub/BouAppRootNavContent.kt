package com.lorrera.app.presentation.hub

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.lorrera.app.core.audio.AudioFeedbackManager
import com.lorrera.app.core.game.GameId
import com.lorrera.app.core.game.GameModule
import com.lorrera.app.core.game.GameRuntimeEnvironment
import com.lorrera.app.core.game.LaunchGamesRegistry
import com.lorrera.app.core.sensor.MotionSensorProvider
import com.lorrera.app.presentation.session.HubSessionUiState
import com.lorrera.app.presentation.session.HubSessionViewModel
import com.lorrera.app.presentation.session.ParentalGateAction
import com.lorrera.app.presentation.splash.BouSplashScreen

/** Renders the splash screen, the hub or the selected game depending on the navigation target. */
internal class BouAppRootNavContent(
    private val audioFeedbackManager: AudioFeedbackManager,
    private val viewModel: HubSessionViewModel,
    private val motionSensorProvider: MotionSensorProvider,
    private val showSplash: MutableState<Boolean>,
    private val uiState: State<HubSessionUiState>,
) : Function3<String, Composer, Int, Unit> {
    /**
     * Chooses what to draw from navTarget: "SPLASH" shows the splash, "HUB" shows the hub, and any
     * other value shows the selected game.
     */
    override fun invoke(
        navTarget: String,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C:BouHubScreen.kt#j1nva5")
        // Bits 1 and 2 of changed describe navTarget. If both are clear, the composer is asked: 4
        // means it changed and 2 means it is the same.
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.changed(navTarget)) 4 else 2
        }
        // Mask 19 keeps bits 0, 1 and 4. For example, changed=16 with an unchanged navTarget gives
        // dirty=18, and 18 and 19 == 18, so recomposition is skipped and the previous output is
        // kept.
        if (dirty and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1197551045,
                    dirty,
                    -1,
                    "com.lorrera.app.presentation.hub.BouAppRoot.<anonymous>.<anonymous>.<anonymous> (BouHubScreen.kt:78)",
                )
            }
            // Each target has its own replace group key, so switching targets replaces the group's
            // slots instead of reusing another branch's slots.
            if (navTarget == "SPLASH") {
                composer.startReplaceGroup(-1497998922)
                sourceInformation(composer, "82@3804L22,80@3667L185")
                val splashAudioManager = audioFeedbackManager
                val splashState = showSplash
                composer.startReplaceGroup(2029892441)
                sourceInformation(composer, "CC(remember):BouHubScreen.kt#9igjgp")
                // This is remembered without any key, so the same lambda is reused on every
                // recomposition. It hides the splash by setting showSplash to false.
                val cachedFinished = composer.rememberedValue()
                val finishedExists = cachedFinished !== Composer.Empty
                val onFinished =
                    if (finishedExists) {
                        cachedFinished
                    } else {
                        val newFinished = {
                            splashState.value = false
                        }
                        composer.updateRememberedValue(newFinished)
                        newFinished
                    }
                composer.endReplaceGroup()
                BouSplashScreen(
                    splashAudioManager,
                    onFinished as () -> Unit,
                    composer,
                    48,
                )
                composer.endReplaceGroup()
            } else if (navTarget == "HUB") {
                composer.startReplaceGroup(-1497733221)
                sourceInformation(composer, "88@4034L21,89@4110L134,86@3930L340")
                val state = uiState.value
                val selectModel = viewModel
                composer.startReplaceGroup(2029899800)
                sourceInformation(composer, "CC(remember):BouHubScreen.kt#9igjgp")
                // changedInstance makes a new viewModel instance invalidate the cached reference,
                // so onPlayGame never calls a previous view model.
                val selectInvalid = composer.changedInstance(selectModel)
                val cachedSelect = composer.rememberedValue()
                val selectExists = cachedSelect !== Composer.Empty
                val rememberedSelect =
                    if (!selectInvalid && selectExists) {
                        cachedSelect
                    } else {
                        val newSelect = selectModel::selectGame
                        composer.updateRememberedValue(newSelect)
                        newSelect
                    }
                composer.endReplaceGroup()
                // The cast relies on this group's slot only ever holding the reference stored just
                // above.
                val onPlayGame = rememberedSelect as (GameId) -> Unit
                val gateModel = viewModel
                composer.startReplaceGroup(2029902345)
                sourceInformation(composer, "CC(remember):BouHubScreen.kt#9igjgp")
                // The parental gate callback is remembered per viewModel instance, the same way as
                // onPlayGame.
                val gateInvalid = composer.changedInstance(gateModel)
                val cachedGate = composer.rememberedValue()
                val gateExists = cachedGate !== Composer.Empty
                val rememberedGate =
                    if (gateInvalid || !gateExists) {
                        val newGate = {
                            gateModel.requestParentalGate(ParentalGateAction.OPEN_PARENT_SETTINGS)
                        }
                        composer.updateRememberedValue(newGate)
                        newGate
                    } else {
                        cachedGate
                    }
                composer.endReplaceGroup()
                BouHubScreen(
                    state,
                    onPlayGame,
                    rememberedGate as () -> Unit,
                    null,
                    composer,
                    0,
                    8,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1497305824)
                sourceInformation(composer, "105@5052L22,98@4576L528")
                // If no game is selected, or the registry has no module for the id, this group
                // renders nothing but still opens and closes.
                val selectedGameId = uiState.value.selectedGameId
                val activeGame: GameModule? =
                    if (selectedGameId != null) {
                        LaunchGamesRegistry.findModule(selectedGameId)
                    } else {
                        null
                    }
                if (activeGame != null) {
                    // The environment is rebuilt on each recomposition. Because uiState.value is
                    // read here, wind-down and remaining-seconds changes recompose the game with
                    // current values.
                    val runtimeEnvironment =
                        GameRuntimeEnvironment(
                            audioFeedbackManager,
                            motionSensorProvider,
                            uiState.value.isWindDownMode,
                            uiState.value.remainingSeconds,
                        )
                    val returnModel = viewModel
                    // This remember group only exists while a module is found, so it is created or
                    // dropped together with the game.
                    composer.startReplaceGroup(2029932377)
                    sourceInformation(composer, "CC(remember):BouHubScreen.kt#9igjgp")
                    val returnInvalid = composer.changedInstance(returnModel)
                    val cachedReturn = composer.rememberedValue()
                    val rememberedReturn =
                        if (returnInvalid || cachedReturn === Composer.Empty) {
                            val newReturn = returnModel::returnToHub
                            composer.updateRememberedValue(newReturn)
                            newReturn
                        } else {
                            cachedReturn
                        }
                    composer.endReplaceGroup()
                    activeGame.RenderGame(
                        runtimeEnvironment,
                        rememberedReturn as () -> Unit,
                        composer,
                        0,
                    )
                }
                composer.endReplaceGroup()
            }
            // The end event is emitted only when tracing is active, which matches the guarded
            // start above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
