@file:JvmName("PaddingModifier0")

package panel.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

/** Tags [modifier] for tests with the resource entry name of the string [resId] (the text it shows). */
fun PaddingModifier0(modifier: Modifier, resId: Int): Modifier =
    modifier.composed { testTag(LocalContext.current.resources.getResourceEntryName(resId)) }
