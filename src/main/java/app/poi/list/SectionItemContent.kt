/*
 * Adds single items to a lazy list through LazyListScope extensions: a section header padded by
 * the screen padding from LocalDimensions, and label and value rows drawn by InfoRow or DetailRow.
 */
package app.poi.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.compose2.HeaderText
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui9.DetailRow
import app.ui9.InfoRow

// Section header; its test tag is the given prefix followed by "_header"
fun LazyListScope.sectionHeaderItem(
    title: String,
    testTagPrefix: String,
) {
    item {
        HeaderText(
            title,
            LocalTypography.current.sectionTitle,
            Modifier.padding(horizontal = LocalDimensions.current.screenPadding),
            "${testTagPrefix}_header",
        )
    }
}

/**
 * Adds one InfoRow item per call, passing label and value by position.
 */
fun LazyListScope.infoRowItem(
    label: String,
    value: String,
) {
    item {
        InfoRow(label, value)
    }
}

/**
 * Same shape as infoRowItem but renders DetailRow, with value passed by name.
 */
fun LazyListScope.detailRowItem(
    label: String,
    value: String,
) {
    item {
        DetailRow(label, value = value)
    }
}
