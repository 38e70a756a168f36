package app.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** The element's accessibility description from the string resource [id] (the legal links' labels). */
@Composable
fun Modifier.descriptionRes(@StringRes id: Int): Modifier {
    val description = stringResource(id)
    return semantics { contentDescription = description }
}
