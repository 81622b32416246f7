package com.lorrera.app.games.burst

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorrera.app.core.audio.HapticCue
import com.lorrera.app.core.game.GameRuntimeEnvironment
import com.lorrera.app.presentation.components.CharacterAvatar
import com.lorrera.core.designsystem.catalog.BouCharacter
import com.lorrera.core.designsystem.catalog.CharacterMoodState
import com.lorrera.core.designsystem.theme.BouPalette
import com.lorrera.core.designsystem.theme.BouThemeTokens

import kotlinx.coroutines.isActive

@Composable
fun BouBurstGameScreen(
    environment: GameRuntimeEnvironment,
    onBackToHub: () -> Unit
) {
    val colors = BouThemeTokens.colors
    val dims = BouThemeTokens.dimensions

    // remember keeps a single game state across recompositions. Leaving composition discards it,
    // and the game then starts fresh.
    val gameState = remember { BouBurstGameState() }

    // Frame loop: advances the game once per frame with a clamped time step
    LaunchedEffect(Unit) {
        var lastFrameNanos = 0L
        while (isActive) {
            // Suspends until the next frame. The loop ends when the effect is cancelled on leaving
            // composition.
            withFrameNanos { frameTimeNanos ->
                if (lastFrameNanos == 0L) {
                    // 0L marks "no frame seen yet". The first frame only records its timestamp and
                    // never advances the game, so the first step is never measured from zero.
                    lastFrameNanos = frameTimeNanos
                } else {
                    val diffNanos = frameTimeNanos - lastFrameNanos
                    // The step is clamped to 1–50 ms, so a long stall never lands as one big jump.
                    // A 200 ms hitch advances only 0.05 s, while a normal 60 Hz frame passes
                    // through as about 0.0167 s.
                    val deltaSeconds = (diffNanos.toFloat() / 1_000_000_000f).coerceIn(0.001f, 0.05f)
                    lastFrameNanos = frameTimeNanos
                    
                    // Advance the game simulation
                    gameState.update(
                        deltaTime = deltaSeconds, 
                        isWindDown = environment.isWindDownActive,
                        audioFeedback = environment.audioFeedback
                    )
                    
                    // Bump the render tick so the canvas redraws every frame
                    gameState.setRenderTick(frameTimeNanos)
                }
            }
        }
    }

    // Tap handling for popping bubbles
    val pointerInputModifier = Modifier.pointerInput(Unit) {
        // The input block is keyed on Unit, so recomposition never restarts it. It keeps the
        // gameState and environment from the first composition.
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent()
                // Only react to press events
                if (event.type == PointerEventType.Press) {
                    // "pressed" also matches fingers already held down. A new press therefore
                    // retries every held finger at its current position, not just the new one.
                    val touches = event.changes.filter { it.pressed }
                    var anyBubblePierced = false
                    for (change in touches) {
                        // Tap positions, screen size and drawing all use Canvas pixels, so the 28
                        // px tolerance does not scale with density.
                        val pierced = gameState.attemptBubblePop(
                            tapX = change.position.x, 
                            tapY = change.position.y, 
                            toleranceRadius = 28f,
                            audioFeedback = environment.audioFeedback
                        )
                        if (pierced) {
                            anyBubblePierced = true
                            // Only changes that popped a bubble are consumed. Misses stay
                            // unconsumed.
                            change.consume()
                        }
                    }
                    
                    // At most one soft tick plays per press event, however many fingers missed.
                    if (!anyBubblePierced) {
                        // Tap on empty space: soft touch feedback only
                        environment.audioFeedback.playSoftTouchTick()
                    }
                }
            }
        }
    }

    // Children stack in order: the canvas, then the HUD, then any end-of-round overlay on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            // Background gradient
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFFE8F4F8),
                        Color(0xFFFFF1DF),
                        Color(0xFFFFDFBA)
                    )
                )
            )
    ) {
        // 1. The core Canvas drawing stage
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { size ->
                    gameState.setScreenSize(size.width, size.height)
                }
                .then(pointerInputModifier)
        ) {
            // Reading the render tick makes the canvas redraw every frame
            val tickVariable = gameState.renderTick 
            
            // These match the values passed to setScreenSize, since both come from this Canvas.
            val screenW = size.width
            val screenH = size.height

            // Render Scenic Hills & Soft Meadow
            drawScenicClayHills(screenW, screenH)

            // Render Soft Tiny Clouds
            for (i in 0 until gameState.clouds.size) {
                val cloud = gameState.clouds[i]
                // Draw a puffy, soft cloud using multiple circle shapes
                drawCircle(color = cloud.color, radius = cloud.radius, center = Offset(cloud.x, cloud.y))
                // Side puffs scale with the radius. With radius 40, this puff is 28.8 at (x+24,
                // y-6), and the next is 26 at (x-22, y-4).
                drawCircle(color = cloud.color, radius = cloud.radius * 0.72f, center = Offset(cloud.x + cloud.radius * 0.60f, cloud.y - cloud.radius * 0.15f))
                drawCircle(color = cloud.color, radius = cloud.radius * 0.65f, center = Offset(cloud.x - cloud.radius * 0.55f, cloud.y - cloud.radius * 0.10f))
            }

            // Render particles
            for (i in 0 until gameState.particles.size) {
                val p = gameState.particles[i]
                drawCircle(color = p.color.copy(alpha = p.alpha), radius = p.radius, center = Offset(p.x, p.y))
            }

            // Render active Bubbles
            for (i in 0 until gameState.bubbles.size) {
                // Draw order sets stacking: hills, clouds, particles, bubbles, then confetti on
                // top.
                val bubble = gameState.bubbles[i]
                drawPure3DClayBubble(bubble)
            }

            // Render celebratory Confetti fireworks
            for (i in 0 until gameState.victoryConfetti.size) {
                val cfy = gameState.victoryConfetti[i]
                drawCircle(color = cfy.color.copy(alpha = cfy.alpha), radius = cfy.size * 0.5f, center = Offset(cfy.x, cfy.y))
            }
        }

        // 2. Smooth Navigation & HUD stats dashboard overlay
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = dims.spacingMedium, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back to Hub button
                Button(
                    onClick = {
                        environment.audioFeedback.triggerHaptic(HapticCue.SOFT_CLAY_TICK)
                        onBackToHub()
                    },
                    modifier = Modifier
                        .height(48.dp)
                        .shadow(4.dp, RoundedCornerShape(dims.cornerRadiusPill)),
                    shape = RoundedCornerShape(dims.cornerRadiusPill),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White.copy(alpha = 0.94f), contentColor = colors.inkPrimary)
                ) {
                    Text("← 回大廳", style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.ExtraBold))
                }

                Surface(
                    shape = RoundedCornerShape(dims.cornerRadiusPill),
                    color = Color.White.copy(alpha = 0.94f),
                    shadowElevation = 4.dp
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        CharacterAvatar(
                            character = BouCharacter.BOU,
                            state = if (gameState.comboMultiplier > 2) CharacterMoodState.VICTORY_JOY else CharacterMoodState.NEUTRAL_ACTION,
                            size = 34.dp
                        )
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = "LIV. ${gameState.currentLevel}",
                                style = MaterialTheme.typography.labelSmall.copy(
                                    color = BouPalette.bouRed,
                                    fontWeight = FontWeight.Black,
                                    letterSpacing = 1.sp
                                )
                            )
                            Text(
                                text = "${gameState.poppedCount} / ${gameState.targetBubbles}",
                                style = MaterialTheme.typography.titleMedium.copy(
                                    color = colors.inkPrimary,
                                    fontWeight = FontWeight.ExtraBold
                                )
                            )
                        }
                    }
                }

                // Timer remaining stopwatch visualization
                val isTimeCritical = gameState.timeRemainingSeconds <= 10f
                // Turns red at 10 s or less. The warning icon and white text follow the same flag.
                Surface(
                    modifier = Modifier.height(48.dp),
                    shape = RoundedCornerShape(dims.cornerRadiusPill),
                    color = if (isTimeCritical) BouPalette.bouRed else Color.White.copy(alpha = 0.94f),
                    shadowElevation = 4.dp
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = if (isTimeCritical) "⚠️" else "⏱️",
                            fontSize = 16.sp
                        )
                        // toInt truncates, so 9.9 s shows "9s" and the last half second shows
                        // "0s".
                        Text(
                            text = "${gameState.timeRemainingSeconds.toInt()}s",
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = if (isTimeCritical) Color.White else colors.inkPrimary,
                                fontWeight = FontWeight.Black
                            )
                        )
                    }
                }
            }

            // Progress bar of popped bubbles towards the target
            val progress = (gameState.poppedCount.toFloat() / gameState.targetBubbles).coerceIn(0f, 1f)
            // The fraction is clamped so that overshooting the target still reads as full. For
            // example, 12 of 20 gives 0.6, and 23 of 20 gives 1.0.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.92f)
                    .padding(top = 10.dp)
            ) {
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(14.dp)
                        .clip(RoundedCornerShape(dims.cornerRadiusPill))
                        .border(2.dp, Color.White.copy(alpha = 0.85f), RoundedCornerShape(dims.cornerRadiusPill)),
                    color = BouPalette.kokoOchre,
                    trackColor = Color.White.copy(alpha = 0.50f),
                    strokeCap = StrokeCap.Round
                )
            }

            // Combo banner
            AnimatedVisibility(
                visible = gameState.comboBannerText != null && gameState.roundStatus == GameRoundStatus.PLAYING,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
            ) {
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .clip(RoundedCornerShape(dims.cornerRadiusPill))
                        .background(BouPalette.bouRed)
                        .padding(horizontal = dims.spacingLarge, vertical = 6.dp)
                ) {
                    // During the exit animation the content stays composed while the banner text
                    // may already be null. The empty fallback keeps it renderable until it fades
                    // out.
                    Text(
                        text = gameState.comboBannerText ?: "",
                        style = MaterialTheme.typography.titleSmall.copy(
                            color = Color.White,
                            fontWeight = FontWeight.ExtraBold,
                            letterSpacing = 1.sp
                        )
                    )
                }
            }
        }

        // 3. OVERLAY SCREENS (Full Screen Friendly Congrats & Time Up Dialogs)
        if (gameState.roundStatus == GameRoundStatus.VICTORY) {
            // roundStatus holds one value, so at most one of the victory and time-up overlays
            // shows at once.
            VictoryOverlayDialog(
                level = gameState.currentLevel,
                stars = gameState.starsEarned,
                score = gameState.score,
                maxCombo = gameState.maxComboRecord,
                onNextLevel = {
                    environment.audioFeedback.triggerHaptic(HapticCue.CRISP_POP)
                    gameState.advanceToNextLevel()
                },
                onBackToHub = {
                    environment.audioFeedback.triggerHaptic(HapticCue.SOFT_CLAY_TICK)
                    onBackToHub()
                }
            )
        }

        // Retry restarts the same level rather than advancing, unlike the victory overlay.
        if (gameState.roundStatus == GameRoundStatus.TIME_UP) {
            TimeUpOverlayDialog(
                popped = gameState.poppedCount,
                target = gameState.targetBubbles,
                onRetry = {
                    environment.audioFeedback.triggerHaptic(HapticCue.CRISP_POP)
                    gameState.restartCurrentLevel()
                },
                onBackToHub = {
                    environment.audioFeedback.triggerHaptic(HapticCue.SOFT_CLAY_TICK)
                    onBackToHub()
                }
            )
        }
    }
}
