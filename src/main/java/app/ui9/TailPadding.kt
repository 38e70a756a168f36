package app.ui9

/** A screen's plain callback (ContentSection's onResult/onConfirm): run on a tap or a back press. */
typealias TailPadding = () -> Unit
