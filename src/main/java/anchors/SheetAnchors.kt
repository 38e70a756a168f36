package anchors

/** Where the sheet's top stands for one state (offset in px from the container's top) and the progress it shows there. */
data class SheetAnchors(val offset: Float, val progress: Float)
