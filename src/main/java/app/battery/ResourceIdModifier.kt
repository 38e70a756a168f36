/*
 * Builds a composable Modifier extension that attaches an event modifier carrying a remembered
 * ConnectionMessageFactory for the resource's entry name, then test-tags the result with that same
 * name.
 */
package app.battery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.ui9.onEventModifier
import app.charging4.ConnectionMessageFactory

/**
 * An unknown resId makes getResourceEntryName throw; the factory is rebuilt only when resourceName
 * or enabled changes, because both are the remember keys.
 */
internal fun ResourceIdModifier(
    resId: Int,
    enabled: Boolean,
): @Composable Modifier.() -> Modifier = {
    val context = LocalContext.current
    val resourceName = context.resources.getResourceEntryName(resId)
    val extraData =
        remember(resourceName, enabled) { ConnectionMessageFactory(resourceName, 2, enabled) }
    val withExtraData = this.onEventModifier { extraData() }
    checkNotNull(resourceName)
    withExtraData.testTag(resourceName)
}
