package flow

/**
 * The host that FlowFactory reads its state from; [app.toggle.PreferenceStateHolder] is the one
 * it casts to.
 */
interface StandStillStatus
