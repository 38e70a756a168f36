package app.compose3

/** What a sheet's content and the screen under it call to open or close the sheet (ScaffoldWithSheet builds it). */
class SheetController(
    val show: () -> Unit,
    val hide: () -> Unit,
)
