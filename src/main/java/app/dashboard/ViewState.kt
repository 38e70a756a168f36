/*
 * Holds the dashboard screen state as an immutable value. The collectors replace it through copy,
 * each changing only its own fields. isLicensesView and canEdit are derived from viewMode.
 * toString prints only the constructor properties, under the label "State".
 */
package app.dashboard

import app.license.SubscriptionLicenseState
import app.measure.UnitsType
import app.settings8.ViewMode
import app.state5.Listener
import app.dashboard2.RangeCardState
import java.time.OffsetDateTime
import vehicle.fuel.FuelFeature

// data class ViewState = значимость (equality) + защита от мутации (copy)


data class ViewState(
    val subscriptionLicenseState: SubscriptionLicenseState,
    val viewMode: ViewMode,
    val isRangeIceLoading: Boolean,
    val isRefreshing: Boolean,
    val statusInfoText: String?,
    val goToMapSearchTitleId: Int?,
    val goToMapSearchFeature: FuelFeature?,
    val gaugeState: RangeCardState,
    val preferredUnits: UnitsType,
    val cantMove: Boolean,
    val lastUpdateTimestamp: OffsetDateTime?,
) : Listener {

    // Обычные вычисляемые свойства: не редактируются и не делают класс "многословным".
    val isLicensesView: Boolean = viewMode == ViewMode.Licenses
    /**
     * Both derived values are computed once, when the instance is built. Because copy constructs a
     * new instance, they follow a changed viewMode. They are body properties, so equals, hashCode,
     * copy parameters and componentN all ignore them.
     */
    val canEdit: Boolean = viewMode.isInteractive()

    // Читаемый toString (удобно для логов/диагностики).
    override fun toString(): String =
        "State(" +
                "subscriptionLicenseState=$subscriptionLicenseState, " +
                "viewMode=$viewMode, " +
                "isRangeIceLoading=$isRangeIceLoading, " +
                "isRefreshing=$isRefreshing, " +
                "statusInfoText=$statusInfoText, " +
                "goToMapSearchTitleId=$goToMapSearchTitleId, " +
                "goToMapSearchFeature=$goToMapSearchFeature, " +
                "gaugeState=$gaugeState, " +
                "preferredUnits=$preferredUnits, " +
                "cantMove=$cantMove, " +
                "lastUpdateTimestamp=$lastUpdateTimestamp" +
                ")"

}
