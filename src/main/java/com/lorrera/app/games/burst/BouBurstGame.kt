/*
 * Runs one bubble-popping round as a Compose screen built around a single remembered game-state
 * object. A frame loop feeds clamped time steps into that state, a pointer handler turns each new
 * touch into a pop attempt, and a Canvas redraws hills, clouds, particles, bubbles and confetti
 * from the state on every frame. A HUD overlay reads the level, the popped count against the
 * target, the time left and the combo banner from the same object. When the round status reads
 * VICTORY or TIME_UP, a full-screen dialog covers the game. Its buttons either call the state to
 * advance or restart, or leave through onBackToHub.
 */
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
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextAlign

import com.lorrera.app.core.audio.HapticCue
import com.lorrera.app.core.game.GameRuntimeEnvironment
import com.lorrera.app.presentation.components.CharacterAvatar
import com.lorrera.core.designsystem.catalog.BouCharacter
import com.lorrera.core.designsystem.catalog.CharacterMoodState
import com.lorrera.core.designsystem.theme.BouPalette
import com.lorrera.core.designsystem.theme.BouThemeTokens

import kotlinx.coroutines.isActive

/**
 * Entry point of the game screen. The caller supplies the runtime environment, whose wind-down
 * flag and audio feedback reach the state, and the callback used for every exit to the hub.
 */
@Composable
fun BouBurstGameScreen(
    environment: GameRuntimeEnvironment,
    onBackToHub: () -> Unit
) {
    // Theme tokens are read during composition and shared by the HUD and the buttons below.
    val colors = BouThemeTokens.colors
    val dims = BouThemeTokens.dimensions

    // remember keeps one state instance across recompositions, so the frame loop, the tap handler,
    // the canvas and the HUD all read and change the same object. A new instance is created only
    // when this composable enters the composition again.
    val gameState = remember { BouBurstGameState() }

    // Frame loop: advances the game once per frame with a clamped time step
    LaunchedEffect(Unit) {
        // Zero marks that no frame has been seen yet, so the first frame only records its
        // timestamp. Without this, the first delta would be measured from time zero and would
        // always hit the upper clamp.
        var lastFrameNanos = 0L
        // isActive comes from the LaunchedEffect coroutine, so the loop stops when the effect is
        // cancelled as the screen leaves the composition.
        while (isActive) {
            // Suspends until the next frame and hands over that frame's timestamp in nanoseconds,
            // so the game advances at most once per displayed frame.
            withFrameNanos { frameTimeNanos ->
                if (lastFrameNanos == 0L) {
                    // First frame: nothing is advanced, so the simulation starts moving one frame
                    // later.
                    lastFrameNanos = frameTimeNanos
                } else {
                    // Nanoseconds elapsed since the previous frame, kept as a Long until it is
                    // converted below.
                    val diffNanos = frameTimeNanos - lastFrameNanos
                    // Worked cases: a 16,666,667 ns gap gives about 0.0167 s and passes unchanged.
                    // A 200 ms stall gives 0.2, which is clamped to 0.05, so objects move at most
                    // one 50 ms step after a pause. A zero gap, as with a repeated timestamp,
                    // becomes 0.001.
                    val deltaSeconds = (diffNanos.toFloat() / 1_000_000_000f).coerceIn(0.001f, 0.05f)
                    // The timestamp is stored even when the delta was clamped, so a long stall is
                    // skipped rather than replayed over the next frames.
                    lastFrameNanos = frameTimeNanos
                    
                    // Advance the game simulation
                    gameState.update(
                        dt = deltaSeconds, 
                        isWindDownActive = environment.isWindDownActive,
                        audio = environment.audioFeedback
                    )
                    
                    // Bump the render tick so the canvas redraws every frame
                    gameState.renderTick = frameTimeNanos
                }
            }
        }
    }

    // Tap handling for popping bubbles
    val pointerInputModifier = Modifier.pointerInput(Unit) {
        // The pointer block is keyed on Unit, so it starts once and keeps reading events for as
        // long as the canvas stays in the composition.
        awaitPointerEventScope {
            // The loop ends only when the pointerInput coroutine is cancelled, so it reads every
            // event the canvas receives.
            while (true) {
                // Suspends until the next pointer event on the canvas, whose positions are in the
                // same pixel space as the canvas size.
                val event = awaitPointerEvent()
                // Only react to press events
                if (event.type == PointerEventType.Press) {
                    // Only fingers that have just touched down tap; fingers already held are not
                    // tried again when another finger presses.
                    val touches = event.changes.filter { it.pressed && !it.previousPressed }
                    // Lets the empty-space tick play at most once per press event, and only when
                    // none of the new touches popped anything.
                    var anyBubblePierced = false
                    // Each new finger is tried on its own, so two fingers landing in one event can
                    // pop two bubbles.
                    for (change in touches) {
                        // The tolerance of 28 is in pixels, like the tap coordinates, so the slack
                        // around a bubble does not scale with screen density. A true result means
                        // this tap pierced a bubble.
                        val pierced = gameState.attemptBubblePop(
                            tapX = change.position.x, 
                            tapY = change.position.y, 
                            toleranceRadius = 28f,
                            audioFeedback = environment.audioFeedback
                        )
                        // Only a successful pop marks the touch as handled; misses stay
                        // unconsumed.
                        if (pierced) {
                            anyBubblePierced = true
                            // Marks this change as consumed, so other pointer handlers that check
                            // consumption can skip it.
                            change.consume()
                        }
                    }
                    
                    // This also runs when the filtered list is empty, for example when a press
                    // event carries no newly pressed finger.
                    if (!anyBubblePierced) {
                        // Tap on empty space: soft touch feedback only
                        environment.audioFeedback.playSoftTouchTick()
                    }
                }
            }
        }
    }

    // The children stack in declaration order: the canvas at the bottom, then the HUD column, then
    // whichever dialog is showing, drawn above both.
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
                    gameState.setScreenSize(size.width.toFloat(), size.height.toFloat())
                }
                .then(pointerInputModifier)
        ) {
            // Reading the render tick makes the canvas redraw every frame
            val tickVariable = gameState.renderTick 
            
            // The canvas size in pixels, the same values passed to setScreenSize from
            // onSizeChanged.
            val screenW = size.width
            // Both dimensions go to the hill drawing, which returns early while either one is
            // zero.
            val screenH = size.height

            // Render Scenic Hills & Soft Meadow
            drawScenicClayHills(screenW, screenH)

            // Render Soft Tiny Clouds
            for (i in 0 until gameState.clouds.size) {
                // Each cloud is drawn as three overlapping circles: the main one plus two smaller
                // ones raised to its right and to its left.
                val cloud = gameState.clouds[i]
                // Draw a puffy, soft cloud using multiple circle shapes
                drawCircle(color = cloud.color, radius = cloud.radius, center = Offset(cloud.x, cloud.y))
                // For a radius of 40 this draws a radius 28.8 circle centred 24 px to the right
                // and 6 px up.
                drawCircle(color = cloud.color, radius = cloud.radius * 0.72f, center = Offset(cloud.x + cloud.radius * 0.60f, cloud.y - cloud.radius * 0.15f))
                // For a radius of 40 this draws a radius 26 circle centred 22 px to the left and 4
                // px up, which gives an uneven top edge.
                drawCircle(color = cloud.color, radius = cloud.radius * 0.65f, center = Offset(cloud.x - cloud.radius * 0.55f, cloud.y - cloud.radius * 0.10f))
            }

            // Render particles
            for (i in 0 until gameState.particles.size) {
                // Particles are drawn after the clouds and before the bubbles, so bubbles cover
                // them.
                val p = gameState.particles[i]
                // copy replaces the colour's own alpha with the particle's current alpha rather
                // than multiplying the two.
                drawCircle(color = p.color.copy(alpha = p.alpha), radius = p.radius, center = Offset(p.x, p.y))
            }

            // Render active Bubbles
            for (i in 0 until gameState.bubbles.size) {
                // Bubbles are drawn in list order, so a later bubble covers an earlier one where
                // they overlap.
                val bubble = gameState.bubbles[i]
                // All bubble shading, rim and markings are handled by the helper below.
                drawPure3DClayBubble(bubble)
            }

            // Render celebratory Confetti fireworks
            for (i in 0 until gameState.victoryConfetti.size) {
                // Confetti comes last in the canvas, so it draws over everything else on it.
                val confetti = gameState.victoryConfetti[i]
                // The drawn radius is half the confetti size, so a size of 12 gives a 6 px radius.
                drawCircle(color = confetti.color.copy(alpha = confetti.alpha), radius = confetti.size * 0.5f, center = Offset(confetti.x, confetti.y))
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
            // SpaceBetween pins the back button to the left, the level card to the centre and the
            // timer to the right.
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
                    // Fixed label for the exit button. The haptic in onClick fires before
                    // navigation.
                    Text("← 回大廳", style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.ExtraBold))
                }

                // The card shows the mascot, the current level and the popped count against the
                // target.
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
                        // The mood flips when comboMultiplier is above 2: a multiplier of 3 shows
                        // VICTORY_JOY, while 2 still shows NEUTRAL_ACTION.
                        CharacterAvatar(
                            character = BouCharacter.BOU,
                            moodState = if (gameState.comboMultiplier > 2) CharacterMoodState.VICTORY_JOY else CharacterMoodState.NEUTRAL_ACTION,
                            size = 34.dp
                        )
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // Level label prefixed with the fixed text, for example "LIV. 3".
                            Text(
                                text = "LIV. ${gameState.currentLevel}",
                                style = MaterialTheme.typography.labelSmall.copy(
                                    color = BouPalette.bouRed,
                                    fontWeight = FontWeight.Black,
                                    letterSpacing = 1.sp
                                )
                            )
                            // Raw counts, for example "7 / 20". The text is not clamped, so it can
                            // show more popped than target.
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
                // The threshold is inclusive: 10.0 seconds left turns the pill red with white
                // text, while 10.4 keeps it white.
                Surface(
                    modifier = Modifier.height(48.dp),
                    shape = RoundedCornerShape(dims.cornerRadiusPill),
                    color = if (isTimeCritical) BouPalette.bouRed else Color.White.copy(alpha = 0.94f),
                    shadowElevation = 4.dp
                ) {
                    // Icon and seconds sit side by side inside the pill.
                    Row(
                        modifier = Modifier.padding(horizontal = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // The icon swaps together with the colour at the same 10-second threshold.
                        Text(
                            text = if (isTimeCritical) "⚠️" else "⏱️",
                            fontSize = 16.sp
                        )
                        // toInt truncates toward zero, so 9.9 shows "9s" and any value between -1
                        // and 1 shows "0s".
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
            // The progress value uses float division, so 7 of 20 gives 0.35 where integer division
            // would give 0. coerceIn caps values above the target at a full bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.92f)
                    .padding(top = 10.dp)
            ) {
                // The lambda returns the value captured in this composition, so the bar moves
                // whenever the HUD recomposes with a new count.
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
                // The banner shows only while the text is non-null and the round is PLAYING, so it
                // hides as soon as a dialog status is reached.
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .clip(RoundedCornerShape(dims.cornerRadiusPill))
                        .background(BouPalette.bouRed)
                        .padding(horizontal = dims.spacingLarge, vertical = 6.dp)
                ) {
                    // During the exit animation after the text becomes null, the content is still
                    // composed, so the Elvis fallback shows an empty label while it fades.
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
            // The dialog stays composed as long as roundStatus reads VICTORY. Every value it shows
            // is read from the state at this composition.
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

        // Checked separately from VICTORY. Both dialogs would stack only if both checks were true
        // at once, and a single status value rules that out.
        if (gameState.roundStatus == GameRoundStatus.TIME_UP) {
            // The retry button plays the pop haptic and then asks the state to restart the same
            // level. The hub button mirrors the victory dialog.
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

// --- 씬 배경 유연 레이어드 곡면 클레이 언덕 (Watercolor Scenery Hills) ---
private fun DrawScope.drawScenicClayHills(w: Float, h: Float) {

    // Draws three translucent hill bands from back to front, each a closed path running under a
    // cubic curve across the full width. It returns early while either dimension is zero or
    // negative, so no paths are built before the canvas has a size.
    if (w <= 0f || h <= 0f) return

    // 은은한 후방부터 전방까지 파스텔 풍성한 워터컬러 트렌드 산야 곡선 채색
    drawPath(
        path = Path().apply {
            // The back hill starts on the left edge at 82 % of the height, which is y = 820 when h
            // = 1000.
            moveTo(0f, h * 0.82f)
            // The two control points pull the crest up near the left third and down near two
            // thirds. The curve ends on the right edge at 80 %.
            cubicTo(w * 0.35f, h * 0.76f, w * 0.65f, h * 0.86f, w, h * 0.80f)
            // Dropping to the bottom-right and then the bottom-left corner encloses the area under
            // the curve.
            lineTo(w, h); lineTo(0f, h)
            // close joins the bottom-left corner back to the start, so the fill covers the whole
            // band down to the bottom.
            close()
        },
        color = BouPalette.zaytOlive.copy(alpha = 0.22f)
    )

    // The middle band is drawn over the back band at a lower alpha of 0.18.
    drawPath(
        path = Path().apply {
            // This band starts lower, at 88 %, so it is shorter and the back hill's crest stays
            // visible above it.
            moveTo(0f, h * 0.88f)
            // Control points at 94 % and 82 % give this band a dip then a rise, the opposite of
            // the band behind it.
            cubicTo(w * 0.4f, h * 0.94f, w * 0.7f, h * 0.82f, w, h * 0.87f)
            lineTo(w, h); lineTo(0f, h)
            close()
        },
        color = BouPalette.tiniOrange.copy(alpha = 0.18f)
    )

    // The front band is the lowest and faintest, with alpha 0.12, so the layers get paler toward
    // the viewer.
    drawPath(
        path = Path().apply {
            // It starts at 93 %, which is y = 930 when h = 1000, leaving a strip about 70 px tall
            // at the left edge.
            moveTo(0f, h * 0.93f)
            cubicTo(w * 0.3f, h * 0.89f, w * 0.75f, h * 0.96f, w, h * 0.92f)
            lineTo(w, h); lineTo(0f, h)
            close()
        },
        color = BouPalette.bouRed.copy(alpha = 0.12f)
    )
}

// --- 순수 깊은 클레이 구슬 입체 양감 버블 그리기 (Pure Clay Sphere Rendering) ---
private fun DrawScope.drawPure3DClayBubble(bubble: BurstBubble) {
    // Paints one bubble as stacked circles, in an order where each layer covers the last: a
    // gradient body, a rim stroke, two highlight dots, then either star markings or size-based
    // markings.
    val center = Offset(bubble.x, bubble.y)
    // Every offset and radius below scales from this radius, so bubbles of any size keep the same
    // look.
    val r = bubble.radius
    // The bubble type supplies the three gradient colours and the star flag.
    val t = bubble.type

    // 1) 클레이 구체의 메인 양감 채색 (내부 깊은 비율 반경 퍼짐 그라데이션)
    drawCircle(
        brush = Brush.radialGradient(
            colors = listOf(t.highlightColor, t.primaryColor, t.shadowColor),
            center = Offset(bubble.x - r * 0.32f, bubble.y - r * 0.32f),
            radius = r * 1.25f
        ),
        radius = r,
        center = center
    )

    // 2) 클레이 구슬 테두리의 깊은 그림자 테두리 라인 (Rim Light / Drop Shadow Rim)
    drawCircle(
        color = t.shadowColor.copy(alpha = 0.45f),
        radius = r,
        center = center,
        style = Stroke(width = 2.5f)
    )

    // 3) 클레이 전용 탄성 표면 쫀득 반사광 조명 매칭 (Top-Left Soft Specular Highlight)
    drawCircle(
        color = Color.White.copy(alpha = 0.65f),
        radius = r * 0.28f,
        center = Offset(bubble.x - r * 0.36f, bubble.y - r * 0.36f)
    )

    // 4) 클레이 우하단 안쪽 은은한 반사광 (Bottom-Right Inner Highlight)
    drawCircle(
        color = t.highlightColor.copy(alpha = 0.40f),
        radius = r * 0.16f,
        center = Offset(bubble.x + r * 0.38f, bubble.y + r * 0.38f)
    )

    // 5) 특수 별 버블 중심부 은은한 빛 파장 각인
    if (t.isSpecialStar) {
        // Star bubbles get a bright core at a quarter of the radius, so at r = 60 the core radius
        // is 15.
        drawCircle(
            color = Color.White.copy(alpha = 0.88f),
            radius = r * 0.25f,
            center = center
        )
        // The ring sits at 55 % of the radius with a fixed 3 px stroke, so it looks thinner on
        // larger bubbles.
        drawCircle(
            color = Color(0xFFFFD700).copy(alpha = 0.6f),
            radius = r * 0.55f,
            center = center,
            style = Stroke(width = 3f)
        )
    } else {
        // 크기별 미세한 기하 원형 문양 장식
        if (r >= 70f) {
            // Only radii of 70 and above get this ring. Bubbles with radii strictly between 40 and
            // 70 get no marking at all, for example r = 55.
            drawCircle(
                color = Color.White.copy(alpha = 0.28f),
                radius = r * 0.40f,
                center = center,
                style = Stroke(width = 3.5f)
            )
        } else if (r <= 40f) {
            // For r = 40 this dot has radius 7.2 and is centred 8 px right and 8 px up from the
            // middle, next to the larger top-left highlight.
            drawCircle(
                color = Color.White.copy(alpha = 0.75f),
                radius = r * 0.18f,
                center = Offset(bubble.x + r * 0.2f, bubble.y - r * 0.2f)
            )
        }
    }
}

// Victory overlay shown when a level is completed: a bouncing card with the
// earned stars, the score, the maximum combo and two buttons for the next step.
@Composable
private fun VictoryOverlayDialog(
    level: Int,
    stars: Int,
    score: Int,
    maxCombo: Int,
    onNextLevel: () -> Unit,
    onBackToHub: () -> Unit
) {
    // The dialog is stateless apart from its bounce animation. Every value it shows and both
    // actions come in as parameters.
    val colors = BouThemeTokens.colors
    val dims = BouThemeTokens.dimensions

    // Animazione bounce per il premio
    val scaleTransition = rememberInfiniteTransition(label = "VictoryBounce")
    // The scale swings between 0.98 and 1.04 over 850 ms each way, a 1700 ms cycle in Reverse
    // mode. Reading it through by during composition recomposes the dialog on each animation
    // frame.
    val scale by scaleTransition.animateFloat(
        initialValue = 0.98f,
        targetValue = 1.04f,
        animationSpec = infiniteRepeatable(
            animation = tween(850, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "VictoryScale"
    )

    // The full-screen scrim dims the game at 45 % black. navigationBarsPadding keeps the centred
    // card clear of the navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.45f))
            .navigationBarsPadding(),
        contentAlignment = Alignment.Center
    ) {
        // scale comes after fillMaxWidth, so the bounce changes only how the card is drawn, not
        // its measured size, and the layout does not shift while it pulses.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.88f)
                .scale(scale)
                .padding(dims.spacingMedium),
            shape = RoundedCornerShape(dims.cornerRadiusLarge),
            color = Color(0xFFFFF9F2),
            shadowElevation = 16.dp
        ) {
            Column(
                modifier = Modifier
                    .padding(dims.spacingLarge)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 3 Stelle in alto
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Stars are filled up to the count: 2 gives two filled and one outline. 0
                    // shows all outlines, and any count above 3 shows all filled.
                    for (i in 1..3) {
                        Text(
                            text = if (i <= stars) "⭐" else "☆",
                            fontSize = 38.sp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))

                // Fixed headline. Only the level line below depends on input.
                Text(
                    text = "VITTORIA! 🎉",
                    style = MaterialTheme.typography.headlineMedium.copy(
                        color = BouPalette.bouRed,
                        fontWeight = FontWeight.Black
                    ),
                    textAlign = TextAlign.Center
                )
                // The level number is interpolated directly into the sentence.
                Text(
                    text = "Hai completato il Livello $level!",
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = colors.inkSecondary,
                        fontWeight = FontWeight.SemiBold
                    ),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(14.dp))

                // Mascotte Bou in Victory Joy!
                CharacterAvatar(
                    character = BouCharacter.BOU,
                    size = 100.dp,
                    moodState = CharacterMoodState.VICTORY_JOY
                )

                Spacer(modifier = Modifier.height(14.dp))

                // Riepilogo punteggio e combo
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dims.cornerRadiusMedium))
                        .background(Color.White)
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // The score is shown as a plain integer with no grouping.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("PUNTI", style = MaterialTheme.typography.labelSmall.copy(color = colors.inkSecondary, fontWeight = FontWeight.Bold))
                        Text("$score", style = MaterialTheme.typography.titleLarge.copy(color = colors.inkPrimary, fontWeight = FontWeight.Black))
                    }
                    // The maximum combo is shown with an "x" prefix, for example "x4", in the
                    // accent red.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("MAX COMBO", style = MaterialTheme.typography.labelSmall.copy(color = colors.inkSecondary, fontWeight = FontWeight.Bold))
                        Text("x$maxCombo", style = MaterialTheme.typography.titleLarge.copy(color = BouPalette.bouRed, fontWeight = FontWeight.Black))
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                // Bottoni di uscita
                // 1. Prossimo Livello
                Button(
                    onClick = onNextLevel, // Attiva callback prossimo livello
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .shadow(elevation = 6.dp, shape = RoundedCornerShape(dims.cornerRadiusPill)),
                    shape = RoundedCornerShape(dims.cornerRadiusPill),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = BouPalette.bouRed,
                        contentColor = Color.White
                    )
                ) {
                    // The primary action is taller, at 56 dp, and shadowed. The hub button below
                    // is 48 dp with no shadow.
                    Text(
                        text = "PROSSIMO LIVELLO",
                        style = MaterialTheme.typography.labelLarge.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                // 2. Torna all'Hub
                Button(
                    onClick = onBackToHub,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(dims.cornerRadiusPill),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = colors.inkPrimary
                    )
                ) {
                    // Secondary exit. Its onClick is the caller's lambda, which plays the tick
                    // haptic before leaving.
                    Text(
                        text = "TORNA ALL'HUB",
                        style = MaterialTheme.typography.labelLarge.copy(
                            fontWeight = FontWeight.ExtraBold
                        )
                    )
                }
            }
        }
    }
}

// Overlay shown when the round's time runs out, with its message, the score text, and the two buttons.

@Composable
private fun TimeUpOverlayDialog(
    popped: Int,
    target: Int,
    onRetry: () -> Unit,
    onBackToHub: () -> Unit
) {
    // Time-up dialog with a static card and no bounce. It uses the same scrim, width and colours
    // as the victory dialog, so the two look alike.
    val colors = BouThemeTokens.colors
    val dims = BouThemeTokens.dimensions
    // The Box fills the screen and centres the card over a 45 % black scrim.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.45f))
            .navigationBarsPadding(),
        contentAlignment = Alignment.Center
    ) {
        // tonalElevation of 0 keeps the card's cream colour free of any tonal tint, while the
        // shadow still shows.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.88f)
                .padding(dims.spacingMedium),
            shape = RoundedCornerShape(dims.cornerRadiusLarge),
            color = Color(0xFFFFF9F2),
            tonalElevation = 0.dp,
            shadowElevation = 16.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dims.spacingLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "TEMPO SCADUTO! ⏳",
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = BouPalette.kokoOchre,
                        fontWeight = FontWeight.Black
                    ),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(6.dp))
                // Both counts are interpolated into a two-line message, for example "... 12 su 20
                // bolle!" followed by the retry question.
                Text(
                    text = "Hai scoppiato $popped su $target bolle!\nCi riproviamo insieme?",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = colors.inkPrimary,
                        fontWeight = FontWeight.Medium
                    ),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(14.dp))
                // Two mascots side by side, both in the neutral mood, unlike the victory dialog's
                // single mascot in VICTORY_JOY.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CharacterAvatar(
                        character = BouCharacter.LAFI,
                        moodState = CharacterMoodState.NEUTRAL_ACTION,
                        size = 72.dp
                    )
                    CharacterAvatar(
                        character = BouCharacter.BOU,
                        moodState = CharacterMoodState.NEUTRAL_ACTION,
                        size = 72.dp
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))

                // Retry is the primary red button, placed where the next-level button sits in the
                // victory dialog.
                Button(
                    onClick = onRetry,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .shadow(
                            elevation = 6.dp,
                            shape = RoundedCornerShape(dims.cornerRadiusPill)
                        ),
                    shape = RoundedCornerShape(dims.cornerRadiusPill),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = BouPalette.bouRed,
                        contentColor = Color.White
                    )
                ) {
                    Text(
                        text = "Riprova! 🎈",
                        style = MaterialTheme.typography.labelLarge.copy(
                            fontWeight = FontWeight.Black
                        )
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Secondary exit styled like the victory dialog's hub button, white with primary
                // ink text.
                Button(
                    onClick = onBackToHub,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(dims.cornerRadiusPill),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = colors.inkPrimary
                    )
                ) {
                    Text(
                        text = "Torna all'Hub",
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
    }
}
