package app.designsystem

import androidx.compose.runtime.Composable
import app.screens2.defaultListItemColors
import app.textfield.ItemColors
import app.textfield.LabelSource
import app.textfield.ResourceIcon
import app.textfield.SwitchState

/** How far the map's place drawer is open (hidden, collapsed, default, full height). */
typealias DrawerHeight = SwitchState

/** A list row's icon accessory: a drawable by its resource id. */
typealias IconAccessory = ResourceIcon

/** A list row's text accessory (a value such as "2/4" shown beside the row's texts). */
class TextAccessory(val text: String) : LabelSource {
    override fun getLabel(): String = text
}

/** The list rows' default colours. */
@Composable
fun listItemDefaultColors(): ItemColors = defaultListItemColors()
