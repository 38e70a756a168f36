package app.climate4

/** Whether starting the air conditioning at once is switched on ([ClimateState.startACImmediatelyEnabled]; null when unknown). */
val ClimateState.startAcImmediatelyEnabled: Boolean?
    get() = startACImmediatelyEnabled

/** Whether the start-at-once setting is being saved ([ClimateState.startACImmediatelyLoading]). */
val ClimateState.startAcImmediatelyLoading: Boolean
    get() = startACImmediatelyLoading

/** Whether the car is the demo car ([ClimateState.isDemoMode]). */
val ClimateState.demoMode: Boolean
    get() = isDemoMode
