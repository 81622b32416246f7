/*
 * Draws the app's top-level UI: a splash first, then a crossfade between the game hub and the
 * selected mini-game, with end-of-session and parental overlays layered on top. BouAppRoot
 * collects the view model's uiState and derives a route key, which BouAppRootNavigation turns into
 * the splash, the hub or the game module found in LaunchGamesRegistry. The splash flag is local
 * remembered state, cleared only by the splash's completion callback; after that, navigation
 * follows uiState.selectedGameId alone. The hub shows a header and a lazy grid whose item list
 * mixes two string markers with enabled game descriptors, and every user action goes back as a
 * view model call.
 */
package com.lorrera.app.presentation.hub

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.lorrera.app.core.audio.AudioFeedbackManager
import com.lorrera.app.core.game.GameDescriptor
import com.lorrera.app.core.game.GameId
import com.lorrera.app.core.game.GameRuntimeEnvironment
import com.lorrera.app.core.game.LaunchGamesRegistry
import com.lorrera.app.core.sensor.MotionSensorProvider
import com.lorrera.app.presentation.components.CharacterAvatar
import com.lorrera.app.presentation.session.HubSessionUiState
import com.lorrera.app.presentation.session.HubSessionViewModel
import com.lorrera.app.presentation.session.ParentalGateAction
import com.lorrera.app.presentation.session.SessionPhase
import com.lorrera.app.presentation.splash.BouSplashScreen
import com.lorrera.core.designsystem.catalog.BouCharacter
import com.lorrera.core.designsystem.catalog.CharacterMoodState
import com.lorrera.core.designsystem.theme.BouPalette
import com.lorrera.core.designsystem.theme.BouThemeTokens
import com.lorrera.core.designsystem.theme.BouTheme

/**
 * Radice dell'app:
 * - Splash iniziale, poi navigazione a dissolvenza tra hub e mini-giochi
 * - Overlay di riposo a fine sessione
 * - Dialoghi del parental gate e delle impostazioni genitori
 */
@Composable
fun BouAppRoot(
    viewModel: HubSessionViewModel,
    audioFeedbackManager: AudioFeedbackManager,
    motionSensorProvider: MotionSensorProvider,
) {
    // Each new value from the view model's state flow recomposes this function, and every branch
    // below reads this one snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val isWindDown = uiState.isWindDownMode
    val currentGameId = uiState.selectedGameId
    // Kept in composition with remember rather than in the view model, so the splash shows again
    // whenever BouAppRoot enters composition anew, and a game selected meanwhile waits behind it.
    var isSplashVisible by remember { mutableStateOf(true) }

    // The whole tree is drawn inside BouTheme with the wind-down flag, the overlays and dialogs
    // included.
    BouTheme(isWindDownMode = isWindDown) {
        // Box draws later children over earlier ones, so the navigation content is at the bottom,
        // then the rest overlay, the parental gate and the parent settings.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // While the splash is visible the key is "SPLASH" even if a game is selected; once it
            // is hidden, a null selectedGameId gives "HUB" and any other id gives its routeKey,
            // and a change of key starts the fade.
            Crossfade(
                targetState = if (isSplashVisible) "SPLASH" else (currentGameId?.routeKey ?: "HUB"),
                label = "NavigationCrossfade"
            ) { routeName ->
                BouAppRootNavigation(
                    routeName = routeName,
                    uiState = uiState,
                    viewModel = viewModel,
                    audioFeedbackManager = audioFeedbackManager,
                    motionSensorProvider = motionSensorProvider,
                    isSplashVisible = isSplashVisible,
                    onSplashComplete = { isSplashVisible = false }
                )
            }

            // The overlay depends on the session phase, not on isWindDownMode, so the wind-down
            // look can apply without the rest overlay being shown.
            val isWindDownActive = uiState.sessionPhase == SessionPhase.SLEEPY_REST
            if (isWindDownActive) {
                // The lambda is remembered per view model so the overlay gets the same instance on
                // each recomposition; the child can only ask for the EXTEND_PLAY_TIME gate, never
                // extend the time directly.
                SleepyRestOverlay(
                    onRequestExtendViaParentalGate = remember(viewModel) {
                        {
                            viewModel.requestParentalGate(
                                ParentalGateAction.EXTEND_PLAY_TIME
                            )
                        }
                    }
                )
            }

            // Parental gate e impostazioni genitori
            uiState.activeParentalChallenge?.let { challenge ->
                ParentalGateDialog(
                    challenge,
                    viewModel::submitParentalGateAnswer,
                    viewModel::dismissParentalGate
                )
            }

            // Arguments are positional, so their order must match ParentSettingsDialog's parameter
            // list: duration, mute state, then the callbacks.
            if (uiState.isParentSettingsOpen) {
                ParentSettingsDialog(
                    uiState.sessionDurationMinutes,
                    uiState.isAudioMuted,
                    viewModel::setSessionDurationMinutes,
                    viewModel::triggerWindDownPreview,
                    viewModel::toggleAudioMute,
                    remember(viewModel) {
                        {
                            // Settings are closed before the exit gate is requested, so leaving
                            // the app goes through the gate rather than straight from the settings
                            // dialog.
                            viewModel.closeParentSettings()
                            viewModel.requestParentalGate(
                                ParentalGateAction.EXIT_APPLICATION
                            )
                        }
                    },
                    viewModel::closeParentSettings
                )
            }
        }
    }
}

/**
 * Chooses what to draw from routeName: "SPLASH" shows the splash, "HUB" shows the hub, and any
 * other value shows the selected game.
 */
@Composable
private fun BouAppRootNavigation(
    routeName: String,
    uiState: HubSessionUiState,
    viewModel: HubSessionViewModel,
    audioFeedbackManager: AudioFeedbackManager,
    motionSensorProvider: MotionSensorProvider,
    isSplashVisible: Boolean,
    onSplashComplete: () -> Unit,
) {
    // onSplashComplete flips the root's remembered flag, which changes the crossfade key and so
    // ends the splash route.
    when (routeName) {
        "SPLASH" -> BouSplashScreen(audioFeedbackManager, onSplashComplete)
        "HUB" -> BouHubScreen(
            uiState = uiState,
            onSelectGame = viewModel::selectGame,
            onOpenParentalSettings = { viewModel.requestParentalGate(ParentalGateAction.OPEN_PARENT_SETTINGS) },
        )
        else -> {
            // If no game is selected, or the registry has no module for the id, nothing is drawn.
            val activeGame = uiState.selectedGameId?.let(LaunchGamesRegistry::findModule)
            // The environment is rebuilt on each recomposition, so wind-down and remaining-seconds
            // changes recompose the game with current values.
            activeGame?.RenderGame(
                GameRuntimeEnvironment(
                    audioFeedbackManager,
                    motionSensorProvider,
                    uiState.isWindDownMode,
                    uiState.remainingSeconds,
                ),
                viewModel::returnToHub,
            )
        }
    }
}

/**
 * Screen principale del GameHub.
 */
@Composable
fun BouHubScreen(
    uiState: HubSessionUiState,
    onSelectGame: (GameId) -> Unit,
    onOpenParentalSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = BouThemeTokens.colors
    val dims = BouThemeTokens.dimensions

    // statusBarsPadding keeps the hub clear of the status bar, and the Scaffold's innerPadding is
    // applied inside, before the screen padding.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding(),
        containerColor = colors.background
    ) { innerPadding ->
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = dims.spacingScreenPadding, vertical = dims.spacingSmall)
        ) {
            // Column measures its children in order, so the header takes its own height and the
            // fillMaxSize grid gets only the height left below it.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(dims.spacingMedium)
            ) {
                HubHeaderBar(
                    formattedRemainingTime = uiState.formattedRemainingTime,
                    isWindDownMode = uiState.isWindDownMode,
                    onOpenParentalSettings = onOpenParentalSettings
                )
                HubGameGrid(
                    uiState = uiState,
                    onSelectGame = onSelectGame
                )
            }
        }
    }
}

/**
 * Intestazione dell'hub: saluto con Bou a sinistra, pill "Area Genitori" con il tempo residuo a destra.
 */
@Composable
private fun HubHeaderBar(
    formattedRemainingTime: String,
    isWindDownMode: Boolean,
    onOpenParentalSettings: () -> Unit,
) {
    val colors = BouThemeTokens.colors
    val dims = BouThemeTokens.dimensions
    // One shape serves both clip and border, so the background, the ripple and the outline share
    // the same pill corners.
    val pillShape = RoundedCornerShape(dims.cornerRadiusPill)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dims.spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Bou looks sleepy in wind-down and joyful otherwise, matching the session mode.
            CharacterAvatar(
                character = BouCharacter.BOU,
                moodState = if (isWindDownMode) CharacterMoodState.CALM_SLEEPY else CharacterMoodState.VICTORY_JOY,
                size = 68.dp
            )
            Column {
                Text(
                    text = "Ciao, giochiamo con Bou!",
                    color = colors.inkPrimary,
                    style = MaterialTheme.typography.headlineLarge
                )
                Text(
                    text = "Tocca un amico d'argilla per iniziare",
                    color = colors.inkSecondary,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        // Modifier order matters: clip comes before background and clickable, so both the fill and
        // the ripple are rounded, and padding comes last, so the whole pill, padding included, is
        // the touch target.
        Row(
            modifier = Modifier
                .clip(pillShape)
                .background(colors.surfaceCard)
                .border(dims.clayBorderStroke, colors.outline, pillShape)
                .clickable(onClick = onOpenParentalSettings)
                .padding(horizontal = dims.spacingMedium, vertical = dims.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(dims.spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CharacterAvatar(
                character = BouCharacter.LAFI,
                moodState = CharacterMoodState.NEUTRAL_ACTION,
                size = 38.dp
            )
            Column {
                Text(
                    text = "Area Genitori",
                    color = colors.inkPrimary,
                    style = MaterialTheme.typography.labelLarge
                )
                // In wind-down the remaining time turns orange to set it apart from the secondary
                // ink used otherwise.
                Text(
                    text = "Tempo: $formattedRemainingTime",
                    color = if (isWindDownMode) BouPalette.tiniOrangeShadow else colors.inkSecondary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Griglia dell'hub: il banner del wind-down e il nastro del cast occupano una riga intera, poi una
 * card per ogni gioco attivo del registry.
 */
@Composable
private fun HubGameGrid(
    uiState: HubSessionUiState,
    onSelectGame: (GameId) -> Unit,
) {
    val dims = BouThemeTokens.dimensions
    // The two marker strings always come first, followed by the enabled descriptors in registry
    // order; with no enabled game the grid shows only the banner and the ribbon.
    val items: List<Any?> = listOf(WIND_DOWN_BANNER_ITEM, CAST_RIBBON_ITEM) +
        LaunchGamesRegistry.allDescriptors.filter { it.isEnabled }

    // Adaptive columns fit as many cells of at least 260dp as the width allows: with no spacing, a
    // 600dp grid gives 600 / 260 = 2 columns of 300dp, and any spacing reduces the room for each
    // cell.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 260.dp),
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(dims.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(dims.spacingMedium),
    ) {
        // The result is cast to the non-null key function type that items() expects, and the
        // annotation silences the unchecked-cast warning.
        @Suppress("UNCHECKED_CAST")
        val itemKey = ItemKeyAt(NullItemKey, items) as (Int) -> Any
        // Descriptors take one cell and the markers take the full line width; every card shares
        // the GameDescriptor class as content type, while each marker uses its own string, so
        // composition reuse happens only among cards.
        items(
            count = items.size,
            key = itemKey,
            span = ItemSpanAt({ scope, item -> GridItemSpan(if (item is GameDescriptor) 1 else scope.maxLineSpan) }, items),
            contentType = ItemContentTypeAt({ item -> if (item is GameDescriptor) GameDescriptor::class else item }, items),
        ) { index ->
            when (val item = items[index]) {
                is GameDescriptor -> GameHubCard(
                    descriptor = item,
                    isWindDownMode = uiState.isWindDownMode,
                    onSelectGame = SelectGameAction(onSelectGame, item),
                )
                // The string is matched by equality; the banner item is always present, and
                // visibility is passed in, with a null advisory message becoming an empty string.
                WIND_DOWN_BANNER_ITEM -> EmotionalWindDownBanner(
                    visible = uiState.isWindDownMode,
                    message = uiState.advisoryMessage.orEmpty(),
                    remainingFormatted = uiState.formattedRemainingTime,
                )
                else -> CastRibbonBar(isWindDownMode = uiState.isWindDownMode)
            }
        }
    }
}

/**
 * These strings serve as the grid items themselves, and through the content-type lambda also as
 * their content types, so they must differ from each other.
 */
private const val WIND_DOWN_BANNER_ITEM = "WIND_DOWN_BANNER"
private const val CAST_RIBBON_ITEM = "CAST_RIBBON"

/**
 * Nastro scorrevole con tutti i personaggi del cast.
 */
@Composable
private fun CastRibbonBar(isWindDownMode: Boolean) {
    val colors = BouThemeTokens.colors
    val dimensions = BouThemeTokens.dimensions
    val ribbonShape = RoundedCornerShape(dimensions.cornerRadiusMedium)

    // horizontalScroll comes after background and padding, so the tinted backdrop and the inset
    // stay put while only the avatars and labels scroll; the surface color is drawn at 70%
    // opacity.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(ribbonShape)
            .background(colors.surfaceElevated.copy(alpha = 0.7f))
            .padding(horizontal = dimensions.spacingMedium, vertical = dimensions.spacingExtraSmall)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(dimensions.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Il Cast di Bou:",
            color = colors.inkSecondary,
            style = MaterialTheme.typography.labelLarge
        )

        // One avatar with its name for each BouCharacter constant, in declaration order, all
        // sleepy in wind-down.
        BouCharacter.entries.forEach { character ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CharacterAvatar(
                    character = character,
                    moodState = if (isWindDownMode) CharacterMoodState.CALM_SLEEPY else CharacterMoodState.NEUTRAL_ACTION,
                    size = 36.dp
                )
                Text(
                    text = character.displayName,
                    color = colors.inkPrimary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // Even with no width, the spacer still gets one spacingMedium gap before it from spacedBy,
        // which leaves some room after the last character.
        Spacer(Modifier.height(2.dp))
    }
}
