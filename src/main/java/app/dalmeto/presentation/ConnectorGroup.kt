package app.dalmeto.presentation

/**
 * One connector group row; availabilityStatus drives how availability is styled.
 */
internal data class ConnectorGroup(
    val maxPowerValue: String,
    val maxPowerUnit: String,
    val availability: String,
    val availabilityStatus: DragMath,
    val type: CarStatus,
    val points: List<*>,
)
