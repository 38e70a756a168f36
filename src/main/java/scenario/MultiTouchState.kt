package scenario

/** The MEB machines' multi-touch guard, under the name the drive presenters import. */
typealias MultiTouchState = app.drive.multitouch.MultiTouchState
