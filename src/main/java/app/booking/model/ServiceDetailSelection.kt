package app.booking.model

/**
 * Unlike ServiceId, selecting by a full ServiceDetail defaults shouldGoBackOnServiceSelection to
 * false.
 */
data class Data(
    val serviceDetail: ServiceDetail,
    override val shouldGoBackOnServiceSelection: Boolean = false
) : ObstacleArea
