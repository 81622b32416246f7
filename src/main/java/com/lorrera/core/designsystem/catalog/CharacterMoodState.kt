/*
 * Lists three character moods: neutral action, victory joy, calm sleepy.
 */
package com.lorrera.core.designsystem.catalog

enum class CharacterMoodState {
    NEUTRAL_ACTION,
    VICTORY_JOY,
    CALM_SLEEPY
}
