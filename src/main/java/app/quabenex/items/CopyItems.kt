package app.quabenex.items

import androidx.annotation.DrawableRes
import app.R
import app.functions.Action0

/**
 * Callers must supply key, disclaimer and onClick; icon and testTag have defaults.
 */
data class CopyItems(
    val key: String,
    @DrawableRes val icon: Int = R.drawable.ic_copy,
    val disclaimer: String,
    val testTag: String = "public_charging_history_detail_charging_time",
    val onClick: Action0<Unit>
) : CommissionWithSpecs
