package com.lorrera.app.presentation.hub

import com.lorrera.app.presentation.session.HubSessionViewModel

/** Instance of Function1. */
internal class SessionDurationFunction(
    private val viewModel: HubSessionViewModel,
) : Function1<Int, Unit> {
    /**
     * p0 is passed through as minutes with no range check here.
     */
    override fun invoke(p0: Int) {
        viewModel.setSessionDurationMinutes(p0)
    }
}
