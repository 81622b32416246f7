package com.lorrera.app.presentation.hub

import com.lorrera.app.presentation.session.HubSessionViewModel

/** Instance of Function1. */
internal class SessionDurationFunction(
    private val viewModel: HubSessionViewModel,
) : Function1<Int, Unit> {
    /**
     * [minutes] is passed through with no range check here.
     */
    override fun invoke(minutes: Int) {
        viewModel.setSessionDurationMinutes(minutes)
    }
}
