package com.lorrera.app.games.burst

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrera.app.presentation.components.CharacterAvatar
import com.lorrera.core.designsystem.catalog.BouCharacter
import com.lorrera.core.designsystem.catalog.CharacterMoodState
import com.lorrera.core.designsystem.theme.BouPalette
import com.lorrera.core.designsystem.theme.BouThemeTokens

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
    // These theme tokens are read here and used by the text colors, corner radii and spacing
    // below.
    val colors = BouThemeTokens.colors
    val dims = BouThemeTokens.dimensions

    // Animazione bounce per il premio
    val scaleTransition = rememberInfiniteTransition(label = "VictoryBounce")
    // Pulses the card between 98% and 104% of its size, 850 ms each way. Reverse mode makes one
    // full cycle take 1700 ms, and it repeats for as long as the overlay stays composed.
    val scale by scaleTransition.animateFloat(
        initialValue = 0.98f,
        targetValue = 1.04f,
        animationSpec = infiniteRepeatable(
            animation = tween(850, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "VictoryScale"
    )

    // Dims the whole screen with 45% black. The navigation bar inset is removed from the area used
    // for centering, so the card is centered above the bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.45f))
            .navigationBarsPadding(),
        contentAlignment = Alignment.Center
    ) {
        // The scale is applied after fillMaxWidth(0.88f), so it only changes how the card is
        // drawn, not how it is laid out. At 1.04 the card spans about 0.88 × 1.04 ≈ 0.915 of the
        // width, so it still fits inside the overlay. The padding comes after the scale, so it
        // grows and shrinks along with the card.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.88f)
                .scale(scale)
                .padding(dims.spacingMedium),
            shape = RoundedCornerShape(dims.cornerRadiusLarge),
            color = Color(0xFFFFF9F2),
            shadowElevation = 16.dp
        ) {
            // The padding is applied before fillMaxWidth, so the content is narrower than the card
            // by spacingLarge on each side.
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
                    // Always draws exactly three symbols. A stars value of 0 or less shows three
                    // empty stars, and any value of 3 or more shows three filled ones.
                    for (i in 1..3) {
                        Text(
                            text = if (i <= stars) "⭐" else "☆",
                            fontSize = 38.sp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "VITTORIA! 🎉",
                    style = MaterialTheme.typography.headlineMedium.copy(
                        color = BouPalette.bouRed,
                        fontWeight = FontWeight.Black
                    ),
                    textAlign = TextAlign.Center
                )
                // The level number is shown exactly as it is passed in, with no offset added.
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
                    mood = CharacterMoodState.VICTORY_JOY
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
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("PUNTI", style = MaterialTheme.typography.labelSmall.copy(color = colors.inkSecondary, fontWeight = FontWeight.Bold))
                        // The score is shown without digit grouping, so 12500 shows as "12500".
                        Text("$score", style = MaterialTheme.typography.titleLarge.copy(color = colors.inkPrimary, fontWeight = FontWeight.Black))
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("MAX COMBO", style = MaterialTheme.typography.labelSmall.copy(color = colors.inkSecondary, fontWeight = FontWeight.Bold))
                        // The combo gets an "x" prefix, so a maxCombo of 5 shows as "x5".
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
                    // The style repeats white on purpose, so the label stays white even if the
                    // button's content color changes.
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
                    // The style sets no color, so the label takes the button's content color,
                    // inkPrimary.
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
