package app.resources

import androidx.annotation.StringRes
import app.strings.StringProvider

/**
 * The app's strings ([strings]) as app.fuelstation.NoticeViewModel reads them from its [StringProvider]:
 * [getString] and [format] (a string formatted with its arguments).
 */
class ResourceStringProvider(private val strings: StringResource) : StringProvider {
    fun getString(@StringRes id: Int, vararg args: Any?): String = strings.getString(id, *args)

    fun format(@StringRes id: Int, vararg args: Any?): String = strings.getString(id, *args)
}
