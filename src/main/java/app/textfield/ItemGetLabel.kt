package app.textfield

/** The item's label ([Item.label]; null when it has none), read through its getter. */
fun Item.getLabel(): String? = label
