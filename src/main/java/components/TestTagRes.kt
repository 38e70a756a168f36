package components

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

/** Tags the element for tests with the resource entry name of the string [resId] (the text it shows). */
fun Modifier.testTagRes(resId: Int): Modifier = composed { testTag(LocalContext.current.resources.getResourceEntryName(resId)) }
