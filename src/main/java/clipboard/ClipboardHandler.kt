package clipboard

import app.trip.sync.TripWrapper

/**
 * The clipboard handler is the trip wrapper: its screen state carries the texts that screens ask to
 * copy, and the activity puts each one on the clipboard with copyToClipboardCollector.
 */
typealias ClipboardHandler = TripWrapper
