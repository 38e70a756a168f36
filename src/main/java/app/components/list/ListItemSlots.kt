package app.components.list

import app.textfield.Item
import app.textfield.LabelSource
import app.textfield.ResourceIcon
import app.textfield.ResourceLabel
import app.textfield.TextItem

/*
 * The slots of a list row under the names the report screen (ReportScreenKt) builds them with: the design system's
 * leading visual and trailing contents (app.textfield), drawn by the list row (WelviViaList.ListItem).
 */

/** A row's leading icon: a drawable by its resource id, drawn at the row's start in its icon colour. */
fun LeadingIcon(iconRes: Int): LabelSource = ResourceLabel(iconRes)

/** A row's trailing icon: a drawable by its resource id, drawn at the row's end in its trailing colour. */
fun TrailingIcon(iconRes: Int): Item = ResourceIcon(iconRes)

/** A row's trailing text (a value such as a count), drawn at the row's end in its trailing colour. */
fun TrailingText(text: String): Item = TextItem(text, 0)
