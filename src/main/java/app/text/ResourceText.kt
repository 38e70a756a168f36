package app.text

import android.os.Parcelable

/** A text that the app resolves against the resources when it shows it: a string, a plural, a literal or a combination. */
abstract class ResourceText : Parcelable {
    /** Whether the resolved text is HTML. */
    abstract val isHtml: Boolean
}

/** The HTML text of the string resource [resId]. */
fun ResourceText(resId: Int, isHtml: Boolean = true): ResourceText = StringText(resId, null, isHtml)
