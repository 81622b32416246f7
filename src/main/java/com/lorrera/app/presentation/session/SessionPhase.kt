/*
 * Lists three session phases: active play, emotional wind-down, sleepy rest.
 */
package com.lorrera.app.presentation.session

enum class SessionPhase {
    ACTIVE_PLAY,
    EMOTIONAL_WIND_DOWN,
    SLEEPY_REST
}
