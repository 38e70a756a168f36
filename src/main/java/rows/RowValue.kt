package rows

/**
 * The route sheet's height as the map screen keeps it in state (SheetContentLambda's route sheet reads it and
 * StateSetterLambda kind 23 writes it): a Compose [androidx.compose.ui.unit.Dp].
 */
typealias RowValue = androidx.compose.ui.unit.Dp
