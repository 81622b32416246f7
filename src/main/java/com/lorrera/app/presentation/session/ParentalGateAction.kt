package com.lorrera.app.presentation.session

/** Azioni parentali protette dal Parental Gate. */
enum class ParentalGateAction {
    /**
     * Each value runs only after a correct gate answer.
     */
    OPEN_PARENT_SETTINGS,
    EXTEND_PLAY_TIME,
    EXIT_APPLICATION,
}
