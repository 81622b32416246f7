/*
 * Holds fixed Dp sizes for touch targets, mascot images, corner radii, spacing, clay borders and
 * minimum game card height; copy() can override single values.
 */
package com.lorrera.core.designsystem.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Child touch targets (72dp) are larger than parent action targets (52dp), and the 999dp pill
 * radius exceeds half of every size listed, such as 94dp for the 188dp card.
 */
data class BouDimensions(
    val minChildTouchTarget: Dp = 72.dp,
    val primaryControlSize: Dp = 88.dp,
    val heroMascotSize: Dp = 96.dp,
    val cardMascotSize: Dp = 84.dp,
    val parentActionTouchTarget: Dp = 52.dp,
    val cornerRadiusSmall: Dp = 18.dp,
    val cornerRadiusMedium: Dp = 26.dp,
    val cornerRadiusLarge: Dp = 34.dp,
    val cornerRadiusPill: Dp = 999.dp,
    val spacingExtraSmall: Dp = 8.dp,
    val spacingSmall: Dp = 12.dp,
    val spacingMedium: Dp = 18.dp,
    val spacingSafeGap: Dp = 22.dp,
    val spacingLarge: Dp = 28.dp,
    val spacingScreenPadding: Dp = 24.dp,
    val clayBorderStroke: Dp = 3.dp,
    val clayBottomLipThickness: Dp = 6.dp,
    val gameCardMinHeight: Dp = 188.dp,
)
