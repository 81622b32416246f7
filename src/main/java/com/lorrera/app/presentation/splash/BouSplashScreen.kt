/*
 * Shows the launch splash screen. On first composition it plays a haptic cue and a sound, then
 * runs three animations one after another: the logo fades in, the logo springs up to full size,
 * then the subtitle and character row fade in together. After a 1.3 second hold it calls
 * onSplashFinished. A tap anywhere on the screen calls onSplashFinished at once. The three
 * Animatable values are the only state shared between the effect coroutine and the layout, and
 * each frame's change to their values redraws the logo, subtitle and row.
 */
package com.lorrera.app.presentation.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrera.app.core.audio.AudioFeedbackManager
import com.lorrera.app.core.audio.HapticCue
import com.lorrera.app.core.audio.SoundEffect
import com.lorrera.app.generated.resources.Res
import com.lorrera.app.generated.resources.logo_hey_bou_tight
import com.lorrera.app.presentation.components.CharacterAvatar
import com.lorrera.core.designsystem.catalog.BouCharacter
import com.lorrera.core.designsystem.catalog.CharacterMoodState
import com.lorrera.core.designsystem.theme.BouPalette
import com.lorrera.core.designsystem.theme.BouThemeTokens
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource

@Composable
fun BouSplashScreen(
    audioFeedbackManager: AudioFeedbackManager,
    onSplashFinished: () -> Unit
) {
    // remember keeps these Animatables across recompositions, so the animation is not restarted
    // each frame. The logo starts at 40% of its size and grows to 100%.
    val scaleAnim = remember { Animatable(0.4f) }
    // The logo starts fully transparent and fades to fully opaque.
    val alphaAnim = remember { Animatable(0f) }
    // A single alpha drives both the subtitle pill and the character row, so they appear together.
    val subtitleAlphaAnim = remember { Animatable(0f) }

    // Choreograph animations & warm haptic celebration
    LaunchedEffect(Unit) {
        // Clay tap chime and haptic on launch
        audioFeedbackManager.triggerHaptic(HapticCue.WARM_CELEBRATION)
        // LaunchedEffect(Unit) runs this block once when the screen enters composition. If the
        // screen leaves composition, the block is cancelled, and the timed onSplashFinished call
        // below never runs. Feedback is triggered before any animation, so the user gets it right
        // at launch.
        audioFeedbackManager.playSound(SoundEffect.CLAY_TAP)

        // Fade in, then scale up, then reveal the subtitle, one after another
        alphaAnim.animateTo(1f, tween(400, easing = FastOutSlowInEasing))
        // animateTo suspends until it finishes, so the scale waits for the 400 ms fade to end. A
        // spring has no fixed length, and medium bouncy damping lets the logo overshoot 1 before
        // it settles.
        scaleAnim.animateTo(
            1f,
            spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessMediumLow)
        )
        // This step starts only once the spring has settled.
        subtitleAlphaAnim.animateTo(1f, tween(500))

        // Keep the logo on screen for 1.3 seconds before finishing
        delay(1300)
        // The timed finish comes at least 400 + 500 + 1300 = 2200 ms after launch, plus however
        // long the spring takes.
        onSplashFinished()
    }

    val dimens = BouThemeTokens.dimensions
    val colors = BouThemeTokens.colors
    // Passing this remembered source with indication = null makes the full-screen tap area show no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Tapping skips the splash
                audioFeedbackManager.triggerHaptic(HapticCue.SOFT_CLAY_TICK)
                // A skip uses a softer haptic cue than the launch cue and plays no sound.
                onSplashFinished()
            },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(dimens.spacingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Logo with spring bouncing entrance
            Image(
                painter = painterResource(Res.drawable.logo_hey_bou_tight),
                contentDescription = "Hey Bou Logo",
                modifier = Modifier
                    .size(240.dp)
                    .scale(scaleAnim.value)
                    .alpha(alphaAnim.value)
            )

            // Fixed gap between the logo and the subtitle pill, taken from the theme dimensions.
            Spacer(modifier = Modifier.height(dimens.spacingMedium))

            // Fade-in subtitle
            Box(
                modifier = Modifier
                    .alpha(subtitleAlphaAnim.value)
                    .clip(RoundedCornerShape(dimens.cornerRadiusPill))
                    .background(colors.surfaceCard)
                    .padding(horizontal = dimens.spacingLarge, vertical = dimens.spacingSmall)
            ) {
                // The pill is clipped and filled before it is padded, so the card colour covers
                // the padding around the text.
                Text(
                    text = "PLAY • SMILE • GROW",
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = 2.sp
                    ),
                    color = BouPalette.bouRed
                )
            }

            Spacer(modifier = Modifier.height(dimens.spacingLarge))

            // Character preview accents
            Row(
                modifier = Modifier.alpha(subtitleAlphaAnim.value),
                horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CharacterAvatar(
                    character = BouCharacter.BIBI,
                    moodState = CharacterMoodState.NEUTRAL_ACTION,
                    size = 56.dp
                )
                // The middle avatar is 72 dp against 56 dp for the two on either side.
                CharacterAvatar(
                    character = BouCharacter.BOU,
                    moodState = CharacterMoodState.VICTORY_JOY,
                    size = 72.dp
                )
                CharacterAvatar(
                    character = BouCharacter.ZAYT,
                    moodState = CharacterMoodState.NEUTRAL_ACTION,
                    size = 56.dp
                )
            }
        }
    }
}
