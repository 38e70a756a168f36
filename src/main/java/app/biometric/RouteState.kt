package app.biometric

import app.state5.Listener

/**
 * What the S-PIN route screen shows (app.ui9 ViewportHelpers' renderState switches on its ordinal; the screens'
 * preview, app.spin.ui.ComposableSingletons, shows a Completed one).
 */
enum class ProcessStatus {
    /** Nothing yet: an empty screen while the route runs. */
    InProgress,

    /** The outcome's message with its title and subtitle, closed with its button. */
    Completed,

    /** The fixed error message. */
    Failed,
}

/**
 * SpinPinsRouteViewModel's state: the route screen's status and the message's title and subtitle
 * (the screen calls it SpinPinsState, the preview ProcessState).
 */
data class RouteState(
    val status: ProcessStatus = ProcessStatus.InProgress,
    val title: String = "",
    val subtitle: String = "",
) : Listener {
    /**
     * Java's form of the defaulted constructor (the view model's initial state, the preview): a bit set in
     * [defaultsMask] (1 status, 2 title, 4 subtitle) gives that field its default, as does a null.
     */
    constructor(status: ProcessStatus?, title: String?, subtitle: String?, defaultsMask: Int) : this(
        if (defaultsMask and 1 != 0 || status == null) ProcessStatus.InProgress else status,
        if (defaultsMask and 2 != 0 || title == null) "" else title,
        if (defaultsMask and 4 != 0 || subtitle == null) "" else subtitle,
    )
}

/** The route state under the name the route screen (app.ui9 ViewportHelpers) gives it. */
typealias SpinPinsState = RouteState

/** The route state under the name the screens' preview gives it. */
typealias ProcessState = RouteState
