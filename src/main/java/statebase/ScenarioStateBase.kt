package statebase

/** The MEB scenario state, under the name the Kotlin scenario states import. */
typealias ScenarioStateBase = state.ScenarioStateBase
