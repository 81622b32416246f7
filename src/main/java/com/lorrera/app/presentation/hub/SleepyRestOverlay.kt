/*
 * Draws a stateless Compose screen: a translucent backdrop fills the available space, and a
 * rounded card with a border is centred on it. The card holds three sleepy avatars in a row, two
 * lines of text and one button. Nothing is remembered or computed here. The only output is the
 * click callback, so the caller decides what the button actually does.
 */
package com.lorrera.app.presentation.hub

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
import androidx.compose.ui.unit.dp
import com.lorrera.app.presentation.components.CharacterAvatar
import com.lorrera.core.designsystem.catalog.BouCharacter
import com.lorrera.core.designsystem.catalog.CharacterMoodState
import com.lorrera.core.designsystem.theme.BouPalette
import com.lorrera.core.designsystem.theme.BouThemeTokens

/**
 * Full-screen rest overlay showing the sleepy characters on a dimmed night
 * backdrop. The parents' button hands off to [onRequestExtendViaParentalGate]
 * to ask for more play time.
 */
@Composable
fun SleepyRestOverlay(
    onRequestExtendViaParentalGate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val dims = BouThemeTokens.dimensions
    val colors = BouThemeTokens.colors
    // One shape object is shared by clip and border, so the filled card and its stroke follow the
    // same rounded outline.
    val cardShape = RoundedCornerShape(dims.cornerRadiusLarge)

    // The backdrop is drawn before the padding, so it reaches the edges and the padding only
    // insets the card. Alpha 0.94 lets 6% of whatever is underneath show through.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(BouPalette.sleepyNightBackdrop.copy(alpha = 0.94f))
            .padding(dims.spacingScreenPadding),
        contentAlignment = Alignment.Center,
    ) {
        // Modifier order matters here. Clipping before the background rounds the fill, and padding
        // last places spacingLarge inside the border rather than outside it.
        Column(
            modifier = Modifier
                .clip(cardShape)
                .background(BouPalette.claySurfaceCardWindDown)
                .border(
                    width = dims.clayBorderStroke,
                    color = BouPalette.mishCobaltHighlight,
                    shape = cardShape,
                )
                .padding(dims.spacingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dims.spacingMedium),
        ) {
            // The middle avatar is 96 dp and its neighbours are 92 dp, so the row's content is 280
            // dp wide plus two spacingMedium gaps. Vertical centring lines the smaller avatars up
            // with the larger one.
            Row(
                horizontalArrangement = Arrangement.spacedBy(dims.spacingMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CharacterAvatar(
                    character = BouCharacter.MISH,
                    moodState = CharacterMoodState.CALM_SLEEPY,
                    size = 92.dp,
                )
                CharacterAvatar(
                    character = BouCharacter.LAFI,
                    moodState = CharacterMoodState.CALM_SLEEPY,
                    size = 96.dp,
                )
                CharacterAvatar(
                    character = BouCharacter.BOU,
                    moodState = CharacterMoodState.CALM_SLEEPY,
                    size = 92.dp,
                )
            }
            // The texts are written inline instead of being loaded from resources, so any wording
            // or language change is made in this file.
            Text(
                text = "Sssh... Bou e Mish fanno un riposino!",
                color = colors.inkPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineLarge,
            )
            Text(
                text = "Nonna Lafi dice che abbiamo giocato tantissimo. Ora sgranchiamo le gambine e torniamo a giocare più tardi!",
                color = colors.inkSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            // This gap adds to the Column's spacedBy gap, so the button sits spacingMedium plus
            // spacingSmall below the text.
            Spacer(Modifier.height(dims.spacingSmall))
            // The click is forwarded unchanged, and the overlay never changes any time value
            // itself.
            Button(
                onClick = onRequestExtendViaParentalGate,
                shape = RoundedCornerShape(dims.cornerRadiusPill),
                colors = ButtonDefaults.buttonColors(
                    containerColor = BouPalette.mishCobalt,
                    contentColor = colors.inkOnAccent,
                ),
            ) {
                // No colour is set here, so the label takes the button's contentColor,
                // inkOnAccent. The 4 dp vertical padding adds to the button's own padding.
                Text(
                    text = "Genitori: +10 minuti",
                    modifier = Modifier.padding(horizontal = dims.spacingSmall, vertical = 4.dp),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
