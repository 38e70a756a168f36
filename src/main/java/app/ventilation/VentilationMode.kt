package app.ventilation

/**
 * The climate function whose operation requests a ventilation screen follows: the active
 * ventilation itself, or the climate plans sent for it (PlanSelector subscribes to either).
 */
enum class VentilationMode {
    SolbeVo,
    PlansRequest,
}

/** The ventilation collectors' names for [VentilationMode]. */
typealias VentilationType = VentilationMode
typealias VentilationFlowState = VentilationMode
