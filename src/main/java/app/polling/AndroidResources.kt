package app.polling

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.resources.StringResource

class AndroidResources(private val context: Context) : StringResource, app.strings.AndroidStringRes {
    override fun getString(@StringRes id: Int, vararg args: Any?): String =
        if (args.isEmpty()) {
            context.getString(id)
        } else {
            context.getString(id, *args)
        }

    override fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String =
        if (args.isEmpty()) {
            // With no args, quantity also serves as the format argument, so "%d items" shows the
            // count.
            context.resources.getQuantityString(id, quantity, quantity)
        } else {
            context.resources.getQuantityString(id, quantity, *args)
        }

    override fun getResourceEntryName(@StringRes id: Int): String =
        context.resources.getResourceEntryName(id)

    /** The entry name of [id], under the name that the analytics and notice callers use. */
    fun getResourceEntryName2(@StringRes id: Int): String = getResourceEntryName(id)

    /** The string [id] formatted with [args] (the payment error screens' name for [getString]). */
    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)
}
