/*
 * Renders an animated banner row that appears and disappears with the caller's visible flag.
 * Inside it, two calm, sleepy character avatars frame a fixed heading, a caller-supplied message
 * and a preformatted remaining-value string.
 */
package com.lorrera.app.presentation.hub

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.lorrera.app.presentation.components.CharacterAvatar
import com.lorrera.core.designsystem.catalog.BouCharacter
import com.lorrera.core.designsystem.catalog.CharacterMoodState
import com.lorrera.core.designsystem.theme.BouPalette
import com.lorrera.core.designsystem.theme.BouThemeTokens

/**
 * Holds no state of its own, so the caller must recompose with a changed visible flag to trigger
 * the enter or exit animation.
 */
@Composable
fun EmotionalWindDownBanner(
    visible: Boolean,
    message: String,
    remainingFormatted: String,
    modifier: Modifier = Modifier,
) {
    val dims = BouThemeTokens.dimensions
    val colors = BouThemeTokens.colors
    // A single shape is shared by clip and border so the fill and the outline follow the same
    // rounded corners.
    val shape = RoundedCornerShape(dims.cornerRadiusMedium)

    // Slides in from above and back out upwards
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically { -it } + fadeIn(),
        exit = slideOutVertically { -it } + fadeOut(),
    ) {
        // Modifier order matters here: clip comes before background so the tint is cut to the
        // corners, and padding comes last so the spacing sits inside the border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(BouPalette.lafiSurfaceTint)
                .border(dims.clayBorderStroke, BouPalette.lafiSage, shape)
                .padding(horizontal = dims.spacingMedium, vertical = dims.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(dims.spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Uses the leading, larger avatar at 58 dp against the trailing one's 50 dp.
            CharacterAvatar(
                character = BouCharacter.LAFI,
                moodState = CharacterMoodState.CALM_SLEEPY,
                size = 58.dp,
            )

            // With weight(1f), the column takes only the width left after the avatars and the
            // trailing text are measured, so a long message wraps instead of pushing those items
            // out.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // This heading is a fixed literal, unlike the message below it.
                Text(
                    text = "Ultimi tiri prima della pausa!",
                    style = MaterialTheme.typography.titleMedium,
                    color = colors.inkPrimary,
                )
                Text(
                    text = message,
                    style = MaterialTheme.typography.bodyMedium,
                    color = colors.inkSecondary,
                )
            }

            CharacterAvatar(
                character = BouCharacter.MISH,
                moodState = CharacterMoodState.CALM_SLEEPY,
                size = 50.dp,
            )

            // The value is shown verbatim, with no formatting applied here, so the caller must
            // pass final display text.
            Text(
                text = remainingFormatted,
                style = MaterialTheme.typography.titleLarge,
                color = BouPalette.lafiSageShadow,
            )
        }
    }
}
