package app.poi

import charging.StartChargingParams

// The place details' values under the names the map's place drawer (app.ui9 ComposeScreensKt) reads them by.

/** One connector summary of the drawer's status row: its icon, text and availability. */
typealias ZensaNiaStatus = ConnectorOverview

/** The connector summaries shown in the status row. */
val PoiDetails3.statuses: List<ConnectorOverview> get() = connectorsOverview

/** Whether the user has a Zensania subscription (no promotion then; connectors can be started). */
val PoiDetails3.hasZensania: Boolean get() = hasZensaniaSubscription

/** The hint beside the status row: when the availability is refreshed next. */
val PoiDetails3.hint: String get() = refreshCountdown

/** The tags listed under the details: the place's access/authorization options. */
val PoiDetails3.tags: List<String> get() = authorizations.map { it.text }

/** The contact section shows with the maps redesign. */
val PoiDetails3.isContactVisible: Boolean get() = hasMapsRedesignFF

/** The place's contact (phone, website). */
val PoiDetails3.contactState: ContactState? get() = contact

/** The operators' badges (drawable ids) beside the title. */
val PoiDetails3.badgeIcons: List<Int> get() = operators

/** The opening hours as the list shows them (days to hours). */
val OpeningHoursSection2.days: Map<String, String> get() = openingHours

/** The names of the days the popular times page through. */
val PopularTimesState.dayNames: List<String> get() = days

/** How busy the place is now: busy when its live availability is unavailable. */
val PopularTimesState.busyLevel: BusyLevel
    get() = if (descriptionAvailability == AvailabilityStatus.Available) BusyLevel.NotBusy else BusyLevel.Busy

/** The time of the live reading. */
val PopularTimesState.currentTime: String get() = descriptionTime

/** The live status text. */
val PopularTimesState.liveStatus: String get() = descriptionStatus

/** What the other days' pages say instead of the live status. */
val PopularTimesState.otherDayHint: String get() = descriptionRatio

/** The power group's connector type (empty when unknown). */
val PowerGroup.name: String get() = type.orEmpty()

/** The connector type's row: its text as title, no subtitle, its status as value. */
val ConnectorGroupMultiple.title: String get() = text
val ConnectorGroupMultiple.subtitle: String? get() = null
val ConnectorGroupMultiple.value: String get() = status

/** The connector type's points, one row each (the group's icon, each point's text, availability and start). */
val ConnectorGroupMultiple.items: List<ConnectorGroupSingle>
    get() = chargingPoints.map { point ->
        ConnectorGroupSingle(point.text, "", icon, point.enabled, point.availability, point.startChargingParams)
    }

/** The connector's row: its text as title, no subtitle, its status as value. */
val ConnectorGroupSingle.title: String get() = text
val ConnectorGroupSingle.subtitle: String? get() = null
val ConnectorGroupSingle.value: String get() = status

/** What starts a charging session at this connector. */
val ConnectorGroupSingle.sessionParams: StartChargingParams get() = startChargingParams
