package app.compose3

/**
 * The helper object Kotlin callers name app.compose3.ComposeUtils (rememberViewModelNavigator): this package's
 * ComposeUtils is the file class of ComposeUtils.kt, which Kotlin cannot name, so the name stands for the built
 * app.compose.util.ComposeUtils.
 */
typealias ComposeUtils = app.compose.util.ComposeUtils
