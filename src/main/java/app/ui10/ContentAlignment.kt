package app.ui10

import androidx.compose.ui.Alignment

/** Where a [ContentSizer] column places its children across its width. */
enum class ContentAlignment(val horizontal: Alignment.Horizontal) {
    Start(Alignment.Start),
    Center(Alignment.CenterHorizontally),
    End(Alignment.End),
}
