package app.fab

import app.maplocation.model.FabItem
import app.state5.Listener

data class State(
    val fabItems: List<FabItem>? = null,
    val isPermissionDialogVisible: Boolean = false,
) : Listener {
    /**
     * Null, empty, or any list holding MapType hides the FAB.
     */
    val showFab = fabItems != null && fabItems.isNotEmpty() && !fabItems.contains(FabItem.MapType)
}
