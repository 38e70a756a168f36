@file:JvmName("GarageStatesKt")
// Split rule: the part of GarageStates.kt (left out of the build) that the start needs: createResourceItem, the
// bottom sheet's menu items (OnboardingListContent).
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.shared4.R
import app.textfield.ListItemData

@Composable
fun createResourceItem(
    labelRes: Int,
    onClick: () -> Unit,
): ListItemData {
    // The resource entry name doubles as the test tag, so R.string.update is tagged "update".
    // labelRes must be a real resource id, or the lookup throws.
    val resourceEntryName = LocalContext.current.resources.getResourceEntryName(labelRes)
    return ListItemData(
        primaryText = stringResource(labelRes),
        primaryTextTestTag = resourceEntryName,
        onClick = onClick,
    )
}
