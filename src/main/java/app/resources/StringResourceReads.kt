package app.resources

import androidx.annotation.StringRes

/** The string [id] (with its format [args]), as the status texts read it: [StringResource.getString]. */
fun StringResource.loadString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

/** The string [id], as the battery-usage labels read it: [StringResource.getString] without arguments. */
operator fun StringResource.get(@StringRes id: Int): String = getString(id)

/** The string [id] as plain text, without format arguments: [StringResource.getPlainString]. */
fun StringResource.getRawString(@StringRes id: Int): String = getPlainString(id)
