package app.screens2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalDimensions

/**
 * [SectionDivider] as the garage screen calls it: [modifier] may be null (then the plain modifier); an [inset] divider
 * keeps the medium margin at both ends (assumption: the flag's meaning).
 */
@Composable
fun SectionDivider(modifier: Modifier?, inset: Boolean) {
    val base = modifier ?: Modifier
    SectionDivider(if (inset) base.padding(horizontal = LocalDimensions.current.medium) else base)
}
