package status

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A status as a row shows it: its icon and the text beside it. */
data class DisplayStatus(
    @DrawableRes val icon: Int,
    @StringRes val textRes: Int,
)
