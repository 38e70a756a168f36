package app.parking.ui

import parking.api.EventBus

/** The enrollment screens' event bus of [CardEnrollmentViewModel] under the name its Kotlin bodies read. */
internal val CardEnrollmentViewModel._events: EventBus
    get() = events
