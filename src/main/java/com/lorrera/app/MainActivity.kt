package com.lorrera.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import com.lorrera.app.core.audio.AndroidAudioFeedbackManager
import com.lorrera.app.core.sensor.AndroidMotionSensorProvider
import com.lorrera.app.presentation.hub.BouAppRoot
import com.lorrera.app.presentation.session.HubSessionViewModel
import com.lorrera.app.presentation.session.ParentalGateAction

/**
 * Back handling depends on uiState: an open game returns to the hub, otherwise exiting requires
 * the parental gate.
 */
class MainActivity : ComponentActivity() {

    // Platform feedback and sensor handlers, created in onCreate and released in onDestroy; the
    // audio manager is handed on across a configuration change
    private lateinit var audioFeedbackManager: AndroidAudioFeedbackManager
    private lateinit var motionSensorProvider: AndroidMotionSensorProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Both handlers must exist before setContent, because the composition captures them. The
        // application context is used so they are not tied to this activity instance. The view
        // model outlives a configuration change and keeps its audio manager, so a recreated
        // activity takes over the one its predecessor retained.
        audioFeedbackManager = @Suppress("DEPRECATION") lastCustomNonConfigurationInstance as? AndroidAudioFeedbackManager
            ?: AndroidAudioFeedbackManager(applicationContext)
        motionSensorProvider = AndroidMotionSensorProvider(applicationContext)

        setContent {
            // Build an inline Factory initializer so HubSessionViewModel receives its dependency
            val factoryInit: (CreationExtras) -> HubSessionViewModel = remember(this) {
                {
                    HubSessionViewModel(
                        audioFeedbackManager = audioFeedbackManager,
                        onRequestPlatformExit = { finish() }
                    )
                }
            }
            val viewModel: HubSessionViewModel = viewModel(
                factory = viewModelFactory { addInitializer(HubSessionViewModel::class, factoryInit) }
            )
            // The view model outlives a configuration change: exit is bound to the activity on
            // screen, not to the one that created the view model.
            viewModel.onRequestPlatformExit = { finish() }

            // Native OS back gesture/button interception
            onBackPressedDispatcher.addCallback(this@MainActivity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The state is read when back is pressed, not when the callback was composed,
                    // so it reflects the current screen.
                    val currentState = viewModel.uiState.value
                    // If a mini-game is currently open, back navigates to the hub
                    if (currentState.selectedGameId != null) {
                        viewModel.returnToHub()
                    } else {
                        // On the hub, back attempts to exit the app, gated by the parental challenge
                        viewModel.requestParentalGate(ParentalGateAction.EXIT_APPLICATION)
                    }
                }
            })

            // Inject compose UI, connecting platform handlers
            BouAppRoot(
                viewModel = viewModel,
                audioFeedbackManager = audioFeedbackManager,
                motionSensorProvider = motionSensorProvider
            )
        }
    }

    /** Hands the audio manager that the retained view model holds on to the recreated activity. */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any = audioFeedbackManager

    /**
     * Sensor and audio resources are freed before the superclass teardown, audio only when the
     * activity really ends and not when a configuration change hands it on. Both properties are set
     * in onCreate.
     */
    override fun onDestroy() {
        motionSensorProvider.stopListening()
        if (!isChangingConfigurations) audioFeedbackManager.release()
        super.onDestroy()
    }
}
