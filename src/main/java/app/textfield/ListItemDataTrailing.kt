package app.textfield

/** A row titled [title] over its [subtitle], with [trailing] at its end (ListItemData's meta content). */
fun ListItemData(title: CharSequence, subtitle: String? = null, trailing: Item?): ListItemData =
    ListItemData(primaryText = title.toString(), secondaryText = subtitle, metaContent = trailing)
