/*
 * Immutable snapshot of the data shown for one point of interest. The nullable sections (distance,
 * opening hours, popular times, contact) are simply absent when null. toString is overridden so
 * that logs show the short name PoiDetails, with the fields in declaration order.
 */
package app.poi

/**
 * As a data class, equals, hashCode and copy cover all fifteen properties; only toString is
 * replaced below.
 */
data class PoiDetails3(
    val id: String,
    val title: String,
    val address: String,
    val distance: String?,
    val isZensaNiaIconVisible: Boolean,
    val operators: List<Int>,
    val connectorsOverview: List<ConnectorOverview>,
    val connectorsGroup: List<PowerGroup>,
    val openingHours: OpeningHoursSection2?,
    val hasZensaniaSubscription: Boolean,
    val refreshCountdown: String,
    val popularTimes: PopularTimesState?,
    val authorizations: List<DrawerListItemState>,
    val contact: ContactState?,
    val hasMapsRedesignFF: Boolean,
) {
    // Printed under the model's short name "PoiDetails".
    override fun toString(): String =
        "PoiDetails(id=$id, title=$title, address=$address, distance=$distance, " +
            "isZensaNiaIconVisible=$isZensaNiaIconVisible, operators=$operators, " +
            "connectorsOverview=$connectorsOverview, connectorsGroup=$connectorsGroup, " +
            "openingHours=$openingHours, hasZensaniaSubscription=$hasZensaniaSubscription, " +
            "refreshCountdown=$refreshCountdown, popularTimes=$popularTimes, " +
            "authorizations=$authorizations, contact=$contact, hasMapsRedesignFF=$hasMapsRedesignFF)"
}
