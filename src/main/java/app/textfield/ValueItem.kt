package app.textfield

/** An item that shows a value: its optional test tag and its optional click action. */
interface ValueItem {
    fun tag(): String?

    fun onClick(): (() -> Unit)?
}
