/*
 * Holds one vehicle detail row: an optional title resource, a value, an icon, a click action and a
 * loading flag.
 */
package app.compose5

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class VehicleDetailItem(@StringRes val title: Int?, val value: String?, @DrawableRes val icon: Int? = null, val action: (() -> Unit)? = null, val isLoading: Boolean = false)
