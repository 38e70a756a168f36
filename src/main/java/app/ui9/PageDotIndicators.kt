package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.drawPageDots

/** The pager's page dots ([drawPageDots]): one dot a page, [currentPage]'s dot the active one. */
@Composable
fun StepIndicators(pageCount: Int, currentPage: Int, modifier: Modifier = Modifier) =
    drawPageDots(pageCount, currentPage, modifier)
