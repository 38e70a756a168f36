@file:JvmName("PaddingModifierWithUrl")

package panel.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics

/** The address that an element links to, for tests and accessibility services to read. */
val LinkUrl = SemanticsPropertyKey<String>("LinkUrl")

/**
 * Tags [modifier] like [PaddingModifier0] with the resource entry name of the string [resId], and
 * marks the element with the address [url] it stands for (the caller opens it on click).
 */
fun PaddingModifierWithUrl(modifier: Modifier, resId: Int, url: String): Modifier =
    PaddingModifier0(modifier, resId).semantics { this[LinkUrl] = url }
