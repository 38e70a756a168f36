package app.dalmeto.presentation

/**
 * How a charge point authenticates a session, as the station details list it; [key] is the
 * backend's value for it (the same keys that the map's station details read). An option whose key
 * matches no entry is not shown.
 */
enum class AuthenticationType(val key: String) {
    AlwaysOpen("24_7_OPEN"),
    Online("ONLINE"),
    NoAuth("NO_AUTH"),
    App("APP"),
    FrontDesk("FRONTDESK"),
    OnsitePayment("ONSITE_PAYMENT"),
    MobileWebsite("MOBILE_WEBSITE"),
    Qr("QR"),
    LanveZo("PLUG_AND_CHARGE"),
    Proprietary("PROPRIETARY"),
    ElliRemote("ELLI_REMOTE"),
    DcsRemote("DCS_REMOTE"),
    PcsRemote("PCS_REMOTE"),
    Rfid("RFID"),
}

/** The mapper's name for one listed option of the details: its type and label. */
typealias AuthenticationItem = AuthenticationOption
