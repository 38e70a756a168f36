package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.ListItemData

/*
 * The profile settings screen's parts (ComposeScreens2) under the names it calls them by.
 */

/** One row of a list ([WelviViaList.ListItem]): the item's texts, visuals and click, with [modifier]. */
@Composable
fun ListItemRow(item: ListItemData, modifier: Modifier = Modifier) = WelviViaList.ListItem(item, modifier)

/** The app's modal bottom sheet ([BottomSheetUtils.BottomSheetContainer]): [sheetContent] over [content], as [sheetState] shows or hides it. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalSheetLayout(
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = BottomSheetUtils.BottomSheetContainer(sheetState, sheetContent, content, modifier)

/** A screen's top bar titled [titleText] with the back button, which calls [onBack] ([TopBar]). */
@Composable
fun TopAppBar(titleText: String, onBack: () -> Unit) = TopBar(titleText, onBack)
