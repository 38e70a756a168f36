package app.fab

import app.maplocation.model.FabItem
import app.state5.Listener

data class FabState(
    val fabItems: List<FabItem>? = null,
    val isPermissionDialogVisible: Boolean = false,
) : Listener {
    // Java builds it with a mask of the defaulted arguments first; only the items are ever passed.
    constructor(defaultsMask: Int, fabItems: List<FabItem>?) : this(fabItems)

    /**
     * Null, empty, or any list holding MapType hides the FAB.
     */
    val showFab = fabItems != null && fabItems.isNotEmpty() && !fabItems.contains(FabItem.MapType)
}
