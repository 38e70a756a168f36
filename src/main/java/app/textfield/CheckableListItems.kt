package app.textfield

/** A switch item whose change goes to a dispatcher action (taking the new checked value). */
fun CheckableItem2(action: (Any?) -> Any?, checked: Boolean): CheckableItem2 =
    CheckableItem2(onCheckedChange = { action(it) }, checked = checked)

/** A list row with a trailing switch item: [id] is its text, [enable] whether it is enabled, [testTag] its tag. */
fun ListItemData(id: String, checkableItem: Item?, enable: Boolean, testTag: String?, onClick: () -> Any?): ListItemData =
    ListItemData(primaryText = id, metaContent = checkableItem, enabled = enable, contextPrefixTestTag = testTag, onClick = { onClick() })
