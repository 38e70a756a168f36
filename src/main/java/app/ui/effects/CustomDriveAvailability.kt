package app.ui.effects

/**
 * Position of an item of a reorderable list: its index and its key, as the move callback receives
 * them for the dragged item and the item it was dragged over.
 */
data class CustomDriveAvailability(val index: Int, val key: Any?)
