/*
 * Immutable row data typed as CommissionWithSpecs; its icon defaults to R.drawable.ic_copy and
 * onClick is a no-argument callback.
 */
package app.quabenex.items

import androidx.annotation.DrawableRes
import app.R
import kotlin.jvm.functions.Function0

data class CopyItems(
    val key: String,
    @DrawableRes val icon: Int = R.drawable.ic_copy,
    val disclaimer: String,
    val testTag: String = "public_charging_history_detail_charging_time",
    val onClick: Function0<Unit>
) : CommissionWithSpecs
