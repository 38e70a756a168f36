package app.ui9

import androidx.annotation.StringRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** Gives the element the string [resId] as its content description for accessibility services. */
fun Modifier.withContentDescription(@StringRes resId: Int): Modifier = composed {
    val description = stringResource(resId)
    semantics { contentDescription = description }
}
