package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui10.ActiveLifecycleEffect
import app.state5.BaseViewModel

/** The opening hours table: one row a day range, the range at the start and its hours at the end. */
@Composable
fun DetailMap(detail: Map<*, *>, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        detail.forEach { (days, hours) ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                StyledText(text = days.toString(), style = LocalTypography.current.bodyMedium)
                StyledText(
                    text = hours.toString(),
                    style = LocalTypography.current.bodyMedium,
                    color = LocalSemanticColors.current.onTertiary,
                )
            }
        }
    }
}

/** The view model's lifecycle binding (active while resumed) under the name the place drawer calls. */
@Composable
fun BaseViewModel<*>.HandleEvents() = ActiveLifecycleEffect(this)

/** [ContentSurface] around a Java-built composable lambda (the previews' slot contents). */
@Composable
fun ContentSurface(content: ComposableLambda) {
    ContentSurface { content.invoke(currentComposer, 0) }
}

/** A place drawer with nothing to show: [app.actions.BottomDrawerLayout.setDrawerHeights] under the name the support drawer calls. */
@Composable
fun setDrawerHeights(setDrawerDefaultHeight: (Float) -> Unit, setDrawerMinHeight: (Float) -> Unit) =
    app.actions.BottomDrawerLayout.setDrawerHeights(setDrawerDefaultHeight, setDrawerMinHeight)
