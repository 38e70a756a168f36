package app.contact

/** An item that opens and closes; [isExpanded] is whether it is open now (its chevron turns with it). */
interface ExpandableItem {
    val isExpanded: Boolean
}
