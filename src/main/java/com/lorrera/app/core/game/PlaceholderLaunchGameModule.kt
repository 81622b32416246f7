/*
 * Renders a full-screen launch card built entirely from a GameDescriptor. The lead mascot's tint
 * fills the screen, and a rounded card shows both mascots, the title and tagline, the
 * developmental pillar and the pedagogical note. A single button returns to the hub. The runtime
 * environment supplies two things: the wind-down flag that picks the lead mascot's mood, and the
 * audio feedback used on the button press. No state is held, so every recomposition reads the
 * descriptor and environment afresh.
 */
package com.lorrera.app.core.game

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.lorrera.app.core.audio.HapticCue
import com.lorrera.app.core.audio.SoundEffect
import com.lorrera.app.presentation.components.CharacterAvatar
import com.lorrera.core.designsystem.catalog.CharacterMoodState
import com.lorrera.core.designsystem.theme.BouThemeTokens

/**
 * Placeholder game module that renders a static launch card for its descriptor,
 * with a button that leads back to the hub.
 */
internal class PlaceholderLaunchGameModule(
    override val descriptor: GameDescriptor
) : GameModule {
    /**
     * onBackToHub is called only from the button's click handler, never during composition, so
     * rendering this screen alone never navigates.
     */
    @Composable
    override fun RenderGame(
        environment: GameRuntimeEnvironment,
        onBackToHub: () -> Unit
    ) {
        val colors = BouThemeTokens.colors
        val dimensions = BouThemeTokens.dimensions

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(descriptor.leadMascot.surfaceTint)
                .padding(dimensions.spacingScreenPadding),
            contentAlignment = Alignment.Center
        ) {
            // The clip and the border use the same cornerRadiusLarge shape, so the fill and the
            // outline follow one curve. The clip comes before background, which keeps the card
            // fill rounded. The outline uses the lead mascot's primary color at 35% alpha, a
            // softer shade of the color the button uses at full strength. The padding comes last,
            // so the spacing sits inside the outline.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensions.cornerRadiusLarge))
                    .background(colors.surfaceCard)
                    .border(
                        width = dimensions.clayBorderStroke,
                        color = descriptor.leadMascot.primaryColor.copy(alpha = 0.35f),
                        shape = RoundedCornerShape(dimensions.cornerRadiusLarge)
                    )
                    .padding(dimensions.spacingLarge),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(dimensions.spacingMedium)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensions.spacingMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The lead mascot's mood follows the environment: CALM_SLEEPY while wind-down
                    // is active, VICTORY_JOY otherwise. The companion below always shows
                    // NEUTRAL_ACTION at the card size.
                    CharacterAvatar(
                        character = descriptor.leadMascot,
                        moodState = if (environment.isWindDownActive) CharacterMoodState.CALM_SLEEPY else CharacterMoodState.VICTORY_JOY,
                        size = dimensions.heroMascotSize
                    )
                    CharacterAvatar(
                        character = descriptor.companionMascot,
                        moodState = CharacterMoodState.NEUTRAL_ACTION,
                        size = dimensions.cardMascotSize
                    )
                }
                // Title and tagline share one centered headline, joined by a bullet. For example,
                // title "A" and tagline "B" render as "A • B".
                Text(
                    text = "${descriptor.title} \u2022 ${descriptor.childFriendlyTagline}",
                    style = MaterialTheme.typography.headlineLarge,
                    color = colors.inkPrimary,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = descriptor.developmentalPillar.label,
                    style = MaterialTheme.typography.titleMedium,
                    color = descriptor.leadMascot.primaryColor,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = descriptor.pedagogicalNote,
                    style = MaterialTheme.typography.bodyLarge,
                    color = colors.inkSecondary,
                    textAlign = TextAlign.Center
                )
                // This adds to the column's spacedBy gap, so the button sits spacingMedium plus
                // spacingSmall below the note.
                Spacer(modifier = Modifier.height(dimensions.spacingSmall))
                // The click runs the haptic tick, then the tap sound, then onBackToHub, so
                // feedback starts before the hub replaces this screen. The height is pinned to
                // minChildTouchTarget.
                Button(
                    onClick = {
                        environment.audioFeedback.triggerHaptic(HapticCue.SOFT_CLAY_TICK)
                        environment.audioFeedback.playSound(SoundEffect.CLAY_TAP)
                        onBackToHub()
                    },
                    modifier = Modifier.height(dimensions.minChildTouchTarget),
                    shape = RoundedCornerShape(dimensions.cornerRadiusPill),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = descriptor.leadMascot.primaryColor,
                        contentColor = colors.inkOnAccent
                    )
                ) {
                    // The label is fixed text, not taken from the descriptor. The horizontal
                    // padding widens the pill around it.
                    Text(
                        text = "coming soon",
                        style = MaterialTheme.typography.labelLarge,
                        modifier = Modifier.padding(horizontal = dimensions.spacingMedium)
                    )
                }
            }
        }
    }
}
