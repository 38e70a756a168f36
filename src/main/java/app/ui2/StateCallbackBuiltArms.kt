package app.ui2

import app.account.AvailableRewardState
import app.backup.BackupServiceState
import app.booking2.ServiceItem
import app.charging4.TimerCardData
import app.charging7.OnCopyToClipboard
import app.consent2.LicenseItem
import app.fueling.SelectionItem
import app.notifications.settings.NotificationSettingCategory
import app.timer2.PreferredChargingTime
import app.trip.stats.TripStatisticsFilter
import app.valvaria.Item
import app.valvaria.Stop
import privorio.authmode.AuthModeState
import privorio.authmode.AuthModeToggled

/**
 * The arms of app.ui2.StateCallback (StateCallback.java, left out of the build) that the app builds: a click
 * callback that hands a field of the captured item to the captured function. Arm 8 (OkHttp's HTTP/2 frame reader
 * loop, merged in by R8) is left out; the last arm is the wallbox authentication switch (AuthModeToggled with the
 * switch's value flipped).
 */
class StateCallback(private val kind: Int, private val item: Any?, private val function: Any?) : () -> Unit {

    /** The item first, the function second, as invoke reads them (the Java order of the callers). */
    constructor(function: Function1<Nothing, Any?>, item: Any?, kind: Int) : this(kind, item, function)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val callback = function as? (Any?) -> Any?
        when (kind) {
            0 -> callback!!(item as ServiceItem)
            1 -> callback!!((item as BackupServiceState).backupContent)
            2 -> callback!!((item as LicenseItem).id)
            3 -> callback!!((item as NotificationSettingCategory).settingId)
            4 -> callback!!((item as AvailableRewardState).id)
            5 -> callback!!((item as PreferredChargingTime).id)
            6 -> callback!!((item as TimerCardData).id)
            7 -> callback!!((item as SelectionItem).id)
            8 -> throw IllegalStateException("arm 8 left out")
            // Items that are not stops are ignored, and the callback never runs for them.
            9 -> {
                item as Item
                if (item is Stop) callback!!(item.id)
            }
            10 -> callback!!(item as TripStatisticsFilter)
            11 -> callback!!(OnCopyToClipboard(item as String))
            else -> callback!!(AuthModeToggled(!(item as AuthModeState).isAuthEnabled))
        }
    }
}
