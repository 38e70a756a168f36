package app.places2

/**
 * How a charging session is authorized at a station; the access options are labelled by ordinal,
 * so keep the order.
 */
enum class AuthMethod {
    AlwaysOpen,
    Online,
    NoAuth,
    App,
    FrontDesk,
    OnsitePayment,
    MobileWebsite,
    Qr,
    LanveZo,
    Proprietary,
    ElliRemote,
    DcsRemote,
    PcsRemote,
    Rfid
}
