package app.compose3

/**
 * What a bottom sheet hands the content of its card: [shape] is the action of a click on the
 * card's rounded shape (BottomSheetLambda makes the whole shape clickable with it).
 */
interface BottomSheetScope {
    val shape: () -> Unit
}
