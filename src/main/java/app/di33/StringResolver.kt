package app.di33

import app.R
import app.resources.StringResource

/**
 * Resolves strings that are named rather than numbered (the texts the vehicle and pairing code
 * give by resource name) through the app's string resources.
 */
class StringResolver(private val stringResource: StringResource) {

    /** The text of the string resource called [name]; a name that no resource has comes back as it is. */
    fun resolveString(name: String): String {
        val id = runCatching { R.string::class.java.getField(name).getInt(null) }.getOrNull() ?: return name
        return stringResource.getString(id)
    }
}
