package app.heating

import app.climate3.PlanState
import app.license.SubscriptionLicenseState
import app.measure.ClimateStatus
import app.settings8.ViewMode
import app.ui.ViewState
import heating.ClimateMode
import kotlin.time.Duration

/**
 * Состояние экрана управления отоплением.
 *
 * @property subscriptionLicenseState состояние лицензии;
 * @property viewMode текущий режим экрана;
 * @property isRefreshing признак обновления;
 * @property isStartStopEnabled доступность управления запуском/остановкой;
 * @property isRefreshEnabled доступность повторного запроса статуса;
 * @property isStatusLoading признак загрузки статуса;
 * @property statusTitle заголовок статуса;
 * @property statusSubtitle подзаголовок статуса;
 * @property isRunning признак запущенного состояния;
 * @property isHeatingSelected признак режима отопления;
 * @property isSourceSelectionVisible признак видимости выбора источника;
 * @property informationTextHeader заголовок информационного текста;
 * @property informationText текст сообщения;
 * @property gauge данные для отображения шкалы;
 * @property baseLine базовая длительность;
 * @property plan текущий план;
 * @property auxiliaryState состояние вспомогательного отопления;
 * @property isSendingRequest признак отправки запроса;
 * @property isSendingStopRequest признак отправки запроса на остановку;
 * @property sendingRequestTitle заголовок отправляемого запроса;
 * @property isFirstError признак первой ошибки;
 * @property generation поколение;
 * @property currentTemperature текущая температура;
 * @property targetTemperature целевая температура;
 * @property currentTime текущее время.
 */
data class State(
    val subscriptionLicenseState: SubscriptionLicenseState = SubscriptionLicenseState.Active,
    val viewMode: ViewMode = ViewMode.Active,
    val isRefreshing: Boolean = false,
    val isStartStopEnabled: Boolean = false,
    val isRefreshEnabled: Boolean = false,
    val isStatusLoading: Boolean = true,
    val statusTitle: String? = null,
    val statusSubtitle: String? = null,
    val isRunning: Boolean = false,
    val isHeatingSelected: Boolean = false,
    val isSourceSelectionVisible: Boolean = false,
    val informationTextHeader: String? = null,
    val informationText: String? = null,
    val gauge: Gauge = Gauge(),
    val baseLine: BaselineDuration? = null,
    val plan: PlanState = PlanState(),
    val auxiliaryState: StoppingReasonStatus = StoppingReasonStatus.Off,
    val isSendingRequest: Boolean = false,
    val isSendingStopRequest: Boolean = false,
    val sendingRequestTitle: String? = null,
    val isFirstError: Boolean = true,
    val generation: ClimateMode = ClimateMode.Octavia,
    val currentTemperature: ClimateStatus? = null,
    val targetTemperature: ClimateStatus? = null,
    val currentTime: Duration? = null,
    /** The phone has no network: the screen offers no start while it lasts. */
    val isOffline: Boolean = false,
) : ViewState {
    /**
     * These values are computed once in the constructor, so every copy() recomputes them from its
     * own arguments. Being body properties, they take no part in equals, hashCode or toString.
     * When both temperatures are null this is false.
     */
    val isTargetDifferent: Boolean = currentTemperature != targetTemperature
    val isLicensesView: Boolean = viewMode == ViewMode.Licenses
    /**
     * An action is enabled either on the licenses view or in any mode whose isActive() is true.
     * Changing the viewMode handling means changing both flags below.
     */
    val isViewModeActive: Boolean = viewMode.grantsFullAccess()
    val isActionEnabled: Boolean = isLicensesView || isViewModeActive
}

/** The heating screen's state under the name that the screen and the view model's callers use. */
typealias ScreenState = State
