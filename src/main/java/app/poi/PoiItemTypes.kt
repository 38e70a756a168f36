package app.poi

import android.net.Uri

/** One parking rate line of a price table: its label and formatted amount. */
typealias EvraNex = Rate

/** One connector entry of a power group: a single connector or a group of several. */
typealias PlugItem = RouteCallback

/** A photo of a place, as the address its image loads from. */
typealias PhotoInfo = Uri
