package app.textfield

/*
 * ListItemData under the names its callers use. A String first argument picks the constructor (String is the more
 * specific type), so calls by position keep meaning the constructor; these are reached only by the names below.
 */

/** A row titled [title], with an optional [subtitle], a meta [icon] (e.g. the check mark of the chosen entry) and a tap. */
fun ListItemData(title: CharSequence, subtitle: String? = null, icon: Item? = null, onClick: (() -> Unit)? = null): ListItemData =
    ListItemData(primaryText = title.toString(), secondaryText = subtitle, metaContent = icon, onClick = onClick)

/** A labelled row: [label] over its [value], the [imageVector] beside it, the [pictogram] at its end, and a tap. */
fun ListItemData(
    label: CharSequence,
    value: String? = null,
    imageVector: LabelSource? = null,
    pictogram: Item? = null,
    clickAction: (() -> Unit)? = null,
): ListItemData =
    ListItemData(primaryText = label.toString(), secondaryText = value, supportVisual = imageVector, metaContent = pictogram, onClick = clickAction)

/** A one-line row showing [item], in [colors], with a tap. */
fun ListItemData(item: CharSequence, colors: ItemColors? = null, onClick: (() -> Unit)? = null): ListItemData =
    ListItemData(primaryText = item.toString(), colors = colors, onClick = onClick)
