package screen

import flow.ScreenState

/** A flow state whose screen is picked by its exact class (see the screen handler factory). */
abstract class ScreenModel : ScreenState()
