package app.ui.actions

import app.about.model.Libs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's open-source libraries (the aboutlibraries metadata as [Libs] reads it) that the licence
 * list maps ([app.bookinglist.BookingListMapper]): [flow] holds them in the metadata's order.
 */
class BookingSource(libs: Libs) {
    @JvmField
    val flow: StateFlow<List<Any?>> = MutableStateFlow(libs.libraries)
}

/** The libraries' source by the name ModuleFactories resolves it. */
typealias BookingActionSource = BookingSource
