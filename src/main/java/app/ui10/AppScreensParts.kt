package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.services.ViewState

/*
 * Names the services screen (AppScreens) reads under other names than their declarations.
 */

/** The brand services section shows when the state's Skoda services section does ([ViewState.showSkodaServices]). */
val ViewState.showBrandServices: Boolean
    get() = showSkodaServices

/** [PermissionLinkText] (the title and the tappable link text) with the argument names the web-shop layout passes. */
@JvmName("PermissionLinkTextWithUri")
@Composable
internal fun PermissionLinkText(onClick: (String) -> Unit, uri: String, modifier: Modifier) {
    PermissionLinkText(onLinkClick = onClick, link = uri, modifier = modifier)
}

/** The lenient "%s" formatting (Guava's Strings.lenientFormat) under the holder name AppScreens calls it by. */
object Formatting {
    fun lenientFormat(template: String, vararg args: Any?): String = app.ui10.lenientFormat(template, *args)
}
