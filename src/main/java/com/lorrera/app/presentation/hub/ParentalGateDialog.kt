package com.lorrera.app.presentation.hub

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.lorrera.app.presentation.components.CharacterAvatar
import com.lorrera.app.presentation.session.ParentalGateChallenge
import com.lorrera.core.designsystem.catalog.BouCharacter
import com.lorrera.core.designsystem.catalog.CharacterMoodState
import com.lorrera.core.designsystem.theme.BouPalette
import com.lorrera.core.designsystem.theme.BouThemeTokens

/**
 * Accesso Genitori: mostra la domanda della sfida e una riga di opzioni di
 * risposta; ogni opzione invia il proprio valore a [onSelectAnswer].
 */
@Composable
fun ParentalGateDialog(
    challenge: ParentalGateChallenge,
    onSelectAnswer: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = BouThemeTokens.colors
    val dimensions = BouThemeTokens.dimensions
    // One shape is reused for clip and border, so the clipped background and the border stroke
    // follow the same rounded corners.
    val dialogShape = RoundedCornerShape(dimensions.cornerRadiusLarge)
    // Dialog calls onDismiss when the user presses back or taps outside. The Annulla button below
    // calls the same callback, so the caller gets one signal for every way out. The dialog stays
    // on screen only while the caller keeps composing it.
    Dialog(onDismissRequest = onDismiss) {
        // Modifier order matters here. fillMaxWidth sizes the card, clip rounds it so the
        // background is cut to the shape, and border draws on top. Padding comes last, so it moves
        // only the children inward and leaves the fill and stroke at the card's edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(dialogShape)
                .background(colors.surfaceCard)
                .border(dimensions.clayBorderStroke, BouPalette.doudWarmGrey, dialogShape)
                .padding(dimensions.spacingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dimensions.spacingMedium),
        ) {
            CharacterAvatar(
                character = BouCharacter.DOUD,
                moodState = CharacterMoodState.NEUTRAL_ACTION,
                size = 76.dp,
            )
            Text(
                text = "Accesso Genitori",
                style = MaterialTheme.typography.headlineMedium,
                color = colors.inkPrimary,
            )
            Text(
                text = "Rispondi alla domanda di Doud per continuare:",
                style = MaterialTheme.typography.bodyMedium,
                color = colors.inkSecondary,
                textAlign = TextAlign.Center,
            )
            // The question fills the card width inside its own tinted, rounded box, so centred
            // text wraps within the card.
            Text(
                text = challenge.questionText,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensions.cornerRadiusMedium))
                    .background(BouPalette.bouSurfaceTint)
                    .padding(horizontal = dimensions.spacingSmall, vertical = dimensions.spacingMedium),
                style = MaterialTheme.typography.headlineLarge,
                color = BouPalette.bouRed,
                textAlign = TextAlign.Center,
            )
            // This hint appears only while hasErrorFeedback is true. Its wording assumes
            // questionText already holds a replacement question, because the dialog never changes
            // the question itself.
            if (challenge.hasErrorFeedback) {
                Text(
                    text = "Ops! Riprova con questa nuova domanda.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = BouPalette.tiniOrangeShadow,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensions.spacingSmall),
                verticalAlignment = Alignment.Top,
            ) {
                // Each option gets one button, in list order, and weight(1f) splits the row
                // evenly. With three options, each button takes a third of the width left after
                // two spacingSmall gaps. An empty list gives an empty row, and duplicate values
                // give buttons that send the same Int. The dialog does not check answers; it only
                // passes on the tapped value.
                challenge.options.forEach { option ->
                    Button(
                        onClick = { onSelectAnswer(option) },
                        modifier = Modifier.weight(1f).height(60.dp),
                        shape = RoundedCornerShape(dimensions.cornerRadiusMedium),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = BouPalette.doudWarmGrey,
                            contentColor = colors.inkOnAccent,
                        ),
                    ) {
                        // The label is the option's own toString(), so the number shown always
                        // matches the value sent to onSelectAnswer.
                        Text(
                            text = option.toString(),
                            style = MaterialTheme.typography.headlineLarge,
                        )
                    }
                }
            }
            // Cancel calls onDismiss, the same callback as a back press or outside tap, so the
            // caller cannot tell these exits apart.
            OutlinedButton(
                onClick = onDismiss,
                shape = RoundedCornerShape(dimensions.cornerRadiusPill),
            ) {
                Text(text = "Annulla", style = MaterialTheme.typography.labelLarge, color = colors.inkPrimary)
            }
        }
    }
}

/**
 * Pannello Genitori: durata della sessione, anteprima manuale del wind-down,
 * mute dell'audio e uscita dall'app.
 */
@Composable
fun ParentSettingsDialog(
    configuredMinutes: Int,
    isAudioMuted: Boolean,
    onSelectDurationMinutes: (Int) -> Unit,
    onTriggerWindDownPreview: () -> Unit,
    onToggleMute: () -> Unit,
    onExitApp: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = BouThemeTokens.colors
    val dimensions = BouThemeTokens.dimensions
    val dialogShape = RoundedCornerShape(dimensions.cornerRadiusLarge)
    // These are the only durations the dialog offers, and the list is rebuilt on each
    // recomposition. If configuredMinutes is not in the list, for example 25, no button is
    // highlighted.
    val durationPresets = listOf(10, 15, 20, 30)
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(dialogShape)
                .background(colors.surfaceCard)
                .border(dimensions.clayBorderStroke, BouPalette.lafiSage, dialogShape)
                .padding(dimensions.spacingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dimensions.spacingMedium),
        ) {
            // The header pairs the avatar with a left-aligned column of title and subtitle, while
            // the rest of the card stays centred.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimensions.spacingSmall),
            ) {
                CharacterAvatar(
                    character = BouCharacter.LAFI,
                    moodState = CharacterMoodState.NEUTRAL_ACTION,
                    size = 64.dp,
                )
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        text = "Impostazioni Sessione & Benessere",
                        style = MaterialTheme.typography.titleLarge,
                        color = colors.inkPrimary,
                    )
                    // This text only describes the warning; nothing in this dialog schedules or
                    // shows it.
                    Text(
                        text = "Preavviso dolce di Lafi a -2 minuti dalla fine",
                        style = MaterialTheme.typography.bodyMedium,
                        color = colors.inkSecondary,
                    )
                }
            }
            Text(
                text = "Durata Sessione di Gioco:",
                style = MaterialTheme.typography.labelLarge,
                color = colors.inkPrimary,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensions.spacingExtraSmall),
                verticalAlignment = Alignment.Top,
            ) {
                // The dialog keeps no selection state of its own. The highlight moves only after
                // the caller receives onSelectDurationMinutes and passes back a new
                // configuredMinutes. For example, with configuredMinutes = 15 only the second
                // button turns bouRed with inkOnAccent text, and the rest keep surfaceElevated
                // with inkPrimary. Tapping the button that is already selected still fires the
                // callback with the same value.
                durationPresets.forEach { minutes ->
                    val isSelected = minutes == configuredMinutes
                    Button(
                        onClick = { onSelectDurationMinutes(minutes) },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(dimensions.cornerRadiusSmall),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isSelected) BouPalette.bouRed else colors.surfaceElevated,
                            contentColor = if (isSelected) colors.inkOnAccent else colors.inkPrimary,
                        ),
                    ) {
                        Text(
                            text = "$minutes min",
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensions.spacingSmall),
                verticalAlignment = Alignment.Top,
            ) {
                // This button only calls onTriggerWindDownPreview and does not dismiss the dialog.
                OutlinedButton(
                    onClick = onTriggerWindDownPreview,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(dimensions.cornerRadiusMedium),
                ) {
                    Text(
                        text = "Anteprima Ninna Nanna",
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                // Muting works like the duration buttons: onToggleMute reports the tap, and the
                // label changes only when the caller passes back a new isAudioMuted.
                OutlinedButton(
                    onClick = onToggleMute,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(dimensions.cornerRadiusMedium),
                ) {
                    // The label names what the next tap will do. When muted it reads "Riattiva
                    // Melodie", and when unmuted it reads "Disattiva Audio".
                    Text(
                        text = if (isAudioMuted) "Riattiva Melodie" else "Disattiva Audio",
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            // The Column's spacedBy also puts spacingMedium gaps around this Spacer. The space
            // above the bottom row is therefore spacingMedium + 4.dp + spacingMedium.
            Spacer(modifier = Modifier.height(4.dp))
            // SpaceBetween puts the exit button at the left edge and the save button at the right
            // edge, so they sit well apart.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Exit only calls onExitApp. It does not dismiss the dialog first, so any closing
                // is up to the caller.
                OutlinedButton(
                    onClick = onExitApp,
                    shape = RoundedCornerShape(dimensions.cornerRadiusPill),
                ) {
                    Text(text = "Esci dall'App", style = MaterialTheme.typography.labelLarge)
                }
                // Despite its label, this button only calls onDismiss. Duration and mute choices
                // were already sent through their own callbacks when tapped, so this button, a
                // back press and an outside tap all end up in the same handler.
                Button(
                    onClick = onDismiss,
                    shape = RoundedCornerShape(dimensions.cornerRadiusPill),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = BouPalette.lafiSage,
                        contentColor = colors.inkPrimary,
                    ),
                ) {
                    Text(text = "Salva & Scarabocchia", style = MaterialTheme.typography.labelLarge)
                }
            }
        }
    }
}
