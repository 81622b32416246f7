package com.lorrera.app.games.burst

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorrera.app.presentation.components.CharacterAvatar
import com.lorrera.core.designsystem.catalog.BouCharacter
import com.lorrera.core.designsystem.catalog.CharacterMoodState
import com.lorrera.core.designsystem.theme.BouPalette
import com.lorrera.core.designsystem.theme.BouThemeTokens

// Overlay shown when the round's time runs out, with its message, the score text, and the two buttons.

@Composable
private fun TimeUpOverlayDialog(
    popped: Int,
    target: Int,
    onRetry: () -> Unit,
    onBackToHub: () -> Unit
) {
    val colors = BouThemeTokens.colors
    val dims = BouThemeTokens.dimensions
    // The scrim fills the whole screen at 45% black so the round stays visible but dimmed. Only
    // the centred content is kept clear of the navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.45f))
            .navigationBarsPadding(),
        contentAlignment = Alignment.Center
    ) {
        // The width fraction comes before the padding, so the padding is taken from inside the 88%
        // width rather than added to it. On a 400dp wide screen, for example, the surface spans
        // 352dp and its margin of spacingMedium on each side is part of those 352dp.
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
                // popped and target are shown exactly as passed, with no clamping. Zero, or a
                // popped count above target, appears as is. The newline puts the question on its
                // own line.
                Text(
                    text = "Hai scoppiato $popped su $target bolle!\nCi riproviamo insieme?",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = colors.inkPrimary,
                        fontWeight = FontWeight.Medium
                    ),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(14.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both avatars share one mood and one size, and the Row spaces them 16dp
                    // apart.
                    CharacterAvatar(
                        character = BouCharacter.LAFI,
                        mood = CharacterMoodState.NEUTRAL_ACTION,
                        size = 72.dp
                    )
                    CharacterAvatar(
                        character = BouCharacter.BOU,
                        mood = CharacterMoodState.NEUTRAL_ACTION,
                        size = 72.dp
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))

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
                // This button is 48dp high against 56dp for retry, is white instead of bouRed, and
                // has no shadow.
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
