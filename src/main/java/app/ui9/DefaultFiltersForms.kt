package app.ui9

import app.resources.StringResource
import app.viewmodel6.StatisticsState

/** The static form of [StatisticsState.withDefaultFilters]. */
internal fun withDefaultFilters(state: StatisticsState, stringResource: StringResource): StatisticsState =
    state.withDefaultFilters(stringResource)
