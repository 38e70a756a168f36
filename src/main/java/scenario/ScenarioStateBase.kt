package scenario

/** The MEB scenario state, under the name the parking states and their listeners import. */
typealias ScenarioStateBase = state.ScenarioStateBase
