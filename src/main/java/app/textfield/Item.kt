package app.textfield

/**
 * An item carrying an optional label and an optional icon.
 */
interface Item {

    /**
     * May be null; every implementation shown here gives null.
     */
    val label: String?

    val icon: (() -> Unit)?
}
