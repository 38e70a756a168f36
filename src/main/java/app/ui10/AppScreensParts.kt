package app.ui10

import app.services.ViewState

/*
 * Names the services screen (AppScreens) reads under other names than their declarations.
 */

/** The brand services section shows when the state's Skoda services section does ([ViewState.showSkodaServices]). */
val ViewState.showBrandServices: Boolean
    get() = showSkodaServices

/** The lenient "%s" formatting (Guava's Strings.lenientFormat) under the holder name AppScreens calls it by. */
object Formatting {
    fun lenientFormat(template: String, vararg args: Any?): String = app.ui10.lenientFormat(template, *args)
}
