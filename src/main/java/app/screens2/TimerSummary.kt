package app.screens2

import app.R
import app.resources.StringResource
import app.timer2.Timer2
import app.ui10.getCapitalizedFullName
import app.ui10.getCapitalizedShortName

/**
 * A timer's days as its card shows them under the time: a one-off timer ([app.timer2.RepeatMode.Once]) lists its
 * days' short names in the compact summary, a recurring one their full names in the detailed summary (the form of
 * ChargingScreens2.formatSummary, which the departure timer card calls with the departure's timer; the day names are
 * the merged lambdas 21 and 22 of app.api.requests.ModuleDefinitions). Any other repeat mode throws
 * [NoWhenBranchMatchedException], as there.
 */
fun formatSummary(timer: Timer2, stringResource: StringResource): String =
    when (timer.repeatMode.ordinal) {
        0 -> stringResource.getString(
            R.string.summary_compact,
            timer.days.joinToString(transform = { it.getCapitalizedShortName() })
        )

        1 -> stringResource.getString(
            R.string.summary_detailed,
            timer.days.joinToString(transform = { it.getCapitalizedFullName() })
        )
        else -> throw NoWhenBranchMatchedException()
    }
