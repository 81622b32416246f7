/*
 * Draws a character's mascot image with a looping "breathing" animation and an optional circular
 * medallion behind it. The extension function maps each BouCharacter to its bundled drawable, and
 * CharacterAvatar loads that drawable with painterResource. One infinite transition drives two
 * values in step: a vertical squash-and-stretch and a side-to-side tilt. The mood state sets the
 * speed and range of both values. Both values are read only inside the image's graphics layer.
 */
package com.lorrera.app.presentation.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lorrera.app.generated.resources.Res
import com.lorrera.app.generated.resources.character_bou
import com.lorrera.app.generated.resources.character_bariq
import com.lorrera.app.generated.resources.character_bibi
import com.lorrera.app.generated.resources.character_doud
import com.lorrera.app.generated.resources.character_koko
import com.lorrera.app.generated.resources.character_lafi
import com.lorrera.app.generated.resources.character_lulu
import com.lorrera.app.generated.resources.character_mish
import com.lorrera.app.generated.resources.character_nomi
import com.lorrera.app.generated.resources.character_tini
import com.lorrera.app.generated.resources.character_zayt
import com.lorrera.core.designsystem.catalog.BouCharacter
import com.lorrera.core.designsystem.catalog.CharacterMoodState

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Because the when is used as an expression, every BouCharacter value needs a branch here or the
 * code does not compile.
 */
fun BouCharacter.toDrawableResource(): DrawableResource = when (this) {
    BouCharacter.BOU -> Res.drawable.character_bou
    BouCharacter.ZAYT -> Res.drawable.character_zayt
    BouCharacter.KOKO -> Res.drawable.character_koko
    BouCharacter.MISH -> Res.drawable.character_mish
    BouCharacter.TINI -> Res.drawable.character_tini
    BouCharacter.NOMI -> Res.drawable.character_nomi
    BouCharacter.BARIQ -> Res.drawable.character_bariq
    BouCharacter.LULU -> Res.drawable.character_lulu
    BouCharacter.DOUD -> Res.drawable.character_doud
    BouCharacter.BIBI -> Res.drawable.character_bibi
    BouCharacter.LAFI -> Res.drawable.character_lafi
}

/**
 * Animated mascot avatar, optionally inside a tinted circular medallion.
 */
@Composable
fun CharacterAvatar(
    character: BouCharacter,
    modifier: Modifier = Modifier,
    moodState: CharacterMoodState = CharacterMoodState.NEUTRAL_ACTION,
    size: Dp = 84.dp,
    showMedallionBackground: Boolean = true
) {
    // Both animations below run on this one transition. Putting the character name in the label
    // tells apart several avatars shown at once in animation tooling.
    val infiniteTransition = rememberInfiniteTransition(label = "MascotBreathing_${character.name}")

    // Animation speed depends on the mood
    val animDuration = when (moodState) {
        // These are one-way durations in milliseconds. With RepeatMode.Reverse, a full breath is
        // twice as long, for example 4400 ms for the neutral mood.
        CharacterMoodState.NEUTRAL_ACTION -> 2200
        CharacterMoodState.VICTORY_JOY -> 950
        CharacterMoodState.CALM_SLEEPY -> 3600
    }

    // This is the peak vertical scale. The animation starts at 0.97, so VICTORY_JOY swings across
    // 0.97 to 1.08 and CALM_SLEEPY across only 0.97 to 1.01.
    val scaleTarget = when (moodState) {
        CharacterMoodState.NEUTRAL_ACTION -> 1.03f
        CharacterMoodState.VICTORY_JOY -> 1.08f
        CharacterMoodState.CALM_SLEEPY -> 1.01f
    }

    val scaleY by infiniteTransition.animateFloat(
        initialValue = 0.97f,
        targetValue = scaleTarget,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = animDuration, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "MascotScaleY"
    )

    // The tilt limits in degrees are symmetric around zero, so the image rocks evenly left and
    // right.
    val tiltFrom = when (moodState) {
        CharacterMoodState.NEUTRAL_ACTION -> -1.5f
        CharacterMoodState.VICTORY_JOY -> -4.0f
        CharacterMoodState.CALM_SLEEPY -> -2.0f
    }

    val tiltTo = when (moodState) {
        CharacterMoodState.NEUTRAL_ACTION -> 1.5f
        CharacterMoodState.VICTORY_JOY -> 4.0f
        CharacterMoodState.CALM_SLEEPY -> 2.0f
    }

    // This uses the same duration, easing and repeat mode as the scale animation. The tilt
    // therefore reaches each end at the same moment as the squash and stretch.
    val tiltRotation by infiniteTransition.animateFloat(
        initialValue = tiltFrom,
        targetValue = tiltTo,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = animDuration, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "MascotTilt"
    )

    // The order of the medallion modifiers matters. Clipping comes before background so the tint
    // fills only the circle. The border is drawn on that circle, and padding comes last so the
    // image sits 6 dp inside the ring.
    Box(
        modifier = modifier
            .size(size)
            .then(
                if (showMedallionBackground) {
                    Modifier
                        .clip(CircleShape)
                        .background(character.surfaceTint)
                        .border(2.5.dp, character.primaryColor.copy(alpha = 0.28f), CircleShape)
                        .padding(6.dp)
                } else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        // The content description joins the display name and the archetype role, for example "Name
        // - Role".
        Image(
            painter = painterResource(character.toDrawableResource()),
            contentDescription = "${character.displayName} - ${character.archetypeRole}",
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // For example, scaleY 0.97 gives scaleX 1.03, and scaleY 1.08 gives scaleX
                    // 0.92.
                    scaleX = 2f - scaleY // Widens as it gets shorter, and the other way round
                    // The plain name scaleY resolves to the animated local value, not the layer's
                    // own property, so this.scaleY is needed to set the layer's property. The
                    // values are read inside the graphicsLayer block, so each frame updates only
                    // the layer and does not recompose.
                    this.scaleY = scaleY
                    // The rotation is in degrees about the layer's default pivot at its centre.
                    rotationZ = tiltRotation
                },
            contentScale = ContentScale.Fit
        )
    }
}
