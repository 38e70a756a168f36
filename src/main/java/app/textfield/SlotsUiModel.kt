package app.textfield

/**
 * What the rows of one list share: the spacing (in dp) around a row's content. LazyRowsContent
 * builds one for all its rows.
 */
data class SlotsUiModel(val spacing: Float)
