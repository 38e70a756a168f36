package app.resources

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Strings of the app's resources for code outside composition (view models, mappers); Koin
 * provides it (AndroidResources reads them from the context).
 */
interface StringResource {
    fun getString(@StringRes id: Int, vararg args: Any?): String

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String

    fun getResourceEntryName(@StringRes id: Int): String

    /** The string [id] as text (its styling, where the implementation keeps it). */
    fun getText(@StringRes id: Int): CharSequence = getString(id)

    /** The string [id] as plain text, without format arguments. */
    fun getPlainString(@StringRes id: Int): String = getString(id)
}
