/*
 * Draws one tappable game card for the hub from a GameDescriptor: a row of two mascot avatars,
 * then a tinted panel holding the title, a play circle and a one-line tagline. Tapping the card
 * face calls onSelectGame. The same interaction source feeds the click handler and the
 * pressed-state reader, so pressing drives a spring scale animation in place of a ripple. Most
 * accent colours come from the lead mascot, and wind-down mode only changes the lead mascot's
 * mood.
 */
package com.lorrera.app.presentation.hub

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lorrera.app.core.game.GameDescriptor
import com.lorrera.app.core.game.GameId
import com.lorrera.app.presentation.components.CharacterAvatar
import com.lorrera.core.designsystem.catalog.CharacterMoodState
import com.lorrera.core.designsystem.theme.BouPalette
import com.lorrera.core.designsystem.theme.BouThemeTokens

/**
 * The caller's modifier is applied before the scale, lip, face and click layers, so its size and
 * placement constraints bound the whole card.
 */
@Composable
fun GameHubCard(
    descriptor: GameDescriptor,
    isWindDownMode: Boolean,
    onSelectGame: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = BouThemeTokens.colors
    val dimensions = BouThemeTokens.dimensions

    // Spring press animation
    val interactionSource = remember { MutableInteractionSource() }
    // This only changes while a press is in progress because the same interactionSource is passed
    // to clickable below; a separate source would never report a press.
    val isPressed by interactionSource.collectIsPressedAsState()
    // The target is 0.95 while pressed and 1.0 otherwise, a 5% shrink that springs back with a
    // bounce on release. The label adds the game id name, giving for example
    // "CardPressScale_BURST", so each card's animation can be told apart.
    val pressScale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1.0f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessMedium),
        label = "CardPressScale_${descriptor.id.name}"
    )

    // One shape is reused for both clips and the border, so the lip layer, the face and the stroke
    // all have matching corners.
    val clayShape = RoundedCornerShape(dimensions.cornerRadiusLarge)
    // The lead mascot supplies the lip, border, panel, play circle and tagline colours. The
    // companion is shown only as the smaller avatar.
    val leadMascot = descriptor.leadMascot
    val companionMascot = descriptor.companionMascot

    // Modifier order builds the clay look. The first background paints the whole area in the
    // translucent shadow colour. The bottom padding then shrinks the area for everything after it,
    // so the face background leaves a strip of clayBottomLipThickness showing at the bottom.
    // Border and clickable come after that padding, so taps on the lip strip do not select the
    // game. The last padding only insets the content, so the whole face stays clickable.
    Box(
        modifier = modifier
            .graphicsLayer {
                // Scaling in graphicsLayer happens at draw time and does not change layout, so
                // neighbouring cards do not move while this one shrinks.
                scaleX = pressScale
                scaleY = pressScale
            }
            .heightIn(min = dimensions.gameCardMinHeight)
            // Thick bottom Clay drop-shadow tint layer matching the active mascot theme
            .clip(clayShape)
            .background(leadMascot.shadowColor.copy(alpha = 0.38f))
            .padding(bottom = dimensions.clayBottomLipThickness)
            // Main card face
            .clip(clayShape)
            .background(colors.surfaceCard)
            // Soft border tinted with mascot's primary color
            .border(
                width = dimensions.clayBorderStroke,
                color = leadMascot.primaryColor.copy(alpha = 0.45f),
                shape = clayShape
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null, // Spring scale acts as the interactive indicator
                onClick = onSelectGame
            )
            .padding(dimensions.spacingMedium)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // --- Top Section: Dual Mascot Avatars ---
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Lead Mascot
                CharacterAvatar(
                    character = leadMascot,
                    moodState = if (isWindDownMode) CharacterMoodState.CALM_SLEEPY else CharacterMoodState.NEUTRAL_ACTION,
                    size = dimensions.cardMascotSize,
                )

                // Optional Burst pill next to the companion mascot avatar
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensions.spacingExtraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the BURST game gets the pill. For other games the row holds just the
                    // companion avatar, which the outer SpaceBetween row keeps at the right edge.
                    if (descriptor.id == GameId.BURST) {
                        // Aesthetic red colored "GIOCA ORA!" pill for Burst game
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(dimensions.cornerRadiusPill))
                                .background(BouPalette.bouRed)
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                        ) {
                            // White text on the fixed bouRed palette colour does not follow theme
                            // tokens, so the pill looks the same in any theme.
                            Text(
                                text = "GIOCA ORA!",
                                style = MaterialTheme.typography.labelSmall.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.ExtraBold
                                )
                            )
                        }
                    }

                    // Companion Mascot
                    CharacterAvatar(
                        character = companionMascot,
                        moodState = CharacterMoodState.NEUTRAL_ACTION,
                        size = 46.dp,
                    )
                }
            }

            // This fixed gap separates the avatar row from the tinted text panel.
            Spacer(modifier = Modifier.height(dimensions.spacingSmall))

            // --- Bottom Section: Titles and Context ---
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensions.cornerRadiusMedium))
                    .background(leadMascot.surfaceTint) // Character-themed accent tint background
                    .padding(
                        horizontal = dimensions.spacingMedium,
                        vertical = dimensions.spacingSmall
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // SpaceBetween pushes the play circle to the right edge of the panel, with the
                // title at the left.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One line with an ellipsis keeps the panel height steady however long a title
                    // is.
                    Text(
                        text = descriptor.title,
                        style = MaterialTheme.typography.headlineMedium,
                        color = colors.inkPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    // Play arrow indicator circle matching card theme
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(leadMascot.primaryColor),
                        contentAlignment = Alignment.Center
                    ) {
                        // The circle has no click handler of its own, so a tap on it goes to the
                        // card's clickable and calls onSelectGame.
                        Text(
                            text = "▶",
                            color = colors.inkOnAccent,
                            style = MaterialTheme.typography.labelLarge.copy(
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }

                // The tagline uses the same mascot shadowColor that tints the bottom lip at 38%
                // alpha, so the text and the lip share a hue.
                Text(
                    text = descriptor.childFriendlyTagline,
                    style = MaterialTheme.typography.bodyMedium,
                    color = leadMascot.shadowColor, // Uses the dark shade of the mascot
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
