package app.lanvezo.overview2

/**
 * Which pop-up a contract of the overview shows when it is tapped.
 */
enum class QuabeNex { DoNotShowPopUp, ShowDefaultPopUp, ShowVehiclePopUp }
