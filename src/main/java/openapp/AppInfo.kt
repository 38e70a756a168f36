package openapp

/**
 * The other apps that this app opens or links to, by their package name.
 */
enum class AppInfo(@JvmField val packageName: String) {
    PrineNix("example.prinenix"),
    Zensania("example.zensania"),
    GoogleMaps("com.google.android.apps.maps"),
    MapyCz("cz.seznam.mapy"),
    Waze("com.waze"),
    /** A Better Routeplanner, which a planned route is shared to. */
    ABRP("com.iternio.abrpapp"),
}
