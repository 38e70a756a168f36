package app.textfield

/** A row's leading icon: a drawable resource ([ResourceIcon]) or an image at a URL ([UrlIcon]). */
typealias IconSource = Item

/** An icon loaded from [url], showing the drawable [placeholderRes] until it has loaded (or if it fails). */
class UrlIcon(val url: String, val placeholderRes: Int) : Item {
    override val label: String? get() = null
    override val icon: (() -> Unit)? get() = null
}
