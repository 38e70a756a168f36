package app.biometric

import app.state5.Listener

/** What the S-PIN route screen shows (app.ui9 ViewportHelpers' renderState switches on its ordinal). */
enum class RouteStatus {
    /** Nothing yet: an empty screen while the route loads. */
    Loading,

    /** A message with its title and subtitle, closed with its button. */
    Message,

    /** The fixed error message. */
    Error,
}

/**
 * SpinPinsRouteViewModel's state: the route screen's status and the message's title and subtitle
 * (the screen calls it SpinPinsState).
 */
data class RouteState(
    val status: RouteStatus = RouteStatus.Loading,
    val title: String? = null,
    val subtitle: String? = null,
) : Listener {
    /**
     * Java's form of the defaulted constructor (the view model's initial state): a bit set in [defaultsMask]
     * (1 status, 2 title, 4 subtitle) gives that field its default.
     */
    constructor(status: RouteStatus?, title: String?, subtitle: String?, defaultsMask: Int) : this(
        if (defaultsMask and 1 != 0 || status == null) RouteStatus.Loading else status,
        if (defaultsMask and 2 != 0) null else title,
        if (defaultsMask and 4 != 0) null else subtitle,
    )
}

/** The route state under the name the route screen (app.ui9 ViewportHelpers) gives it. */
typealias SpinPinsState = RouteState
