/*
 * Holds the screen's use cases and string resolver, starting from a fixed default State whose
 * first flag is true, whose units are metric, and whose lists, maps and strings are empty. On
 * construction it launches loadFuelTypeOptionsLambda directly on viewModelScope and starts three
 * observers through runAction. buildStatusState turns a StatusType into three resolved strings and
 * copies them into a state.
 */
package app.viewmodel6

import app.action3.ListenerInvoker
import androidx.lifecycle.viewModelScope
import app.state5.BaseViewModel
import app.action5.ActionResolver
import app.flow15.CombinedSupplier
import app.flow15.FuelDataCombiner
import app.flow15.FuelDataFlowProvider
import app.flow15.FuelTypeSubmitHandler
import app.flow15.InputSupplier
import app.flow15.IntervalLoader
import app.flow15.ReferenceSupplier
import app.flow15.SettingsSupplier
import app.flow15.TripFlowSupplier
import kotlinx.coroutines.launch
import app.genx.mapping.GetUnitPreference
import app.measure.UnitsType
import app.polling.AndroidResources
import app.trip.stats.StatusType
import strings.StringResource

public class ScreenViewModel(
    val dataSource: ListenerInvoker,
    val loadUseCase: SettingsSupplier,
    val saveUseCase: FuelDataCombiner,
    val fetchUseCase: FuelDataFlowProvider,
    val filterUseCase: FuelTypeSubmitHandler,
    val sortUseCase: InputSupplier,
    val inputUseCase: TripFlowSupplier,
    val navigationUseCase: CombinedSupplier,
    val settingsUseCase: ReferenceSupplier,
    val flowUseCase: IntervalLoader,
    val eventBus: GetUnitPreference,
    val messageSink: ActionResolver,
    @JvmField val stringResolver: StringResource,
) : BaseViewModel<State>(
    State(
        true,
        false,
        UnitsType.Metric,
        emptyList(),
        false,
        null,
        "",
        emptyList(),
        null,
        false,
        null,
        true,
        emptyMap(),
        "",
        "",
        ""
    )
) {
    var loadJob: kotlinx.coroutines.Job? = null

    /**
     * The options load bypasses runAction and goes straight to viewModelScope, while each observer
     * is started through BaseViewModel's runAction.
     */
    init {
        viewModelScope.launch { loadFuelTypeOptionsLambda() }
        runAction { observeFuelState() }
        runAction { observeSelection(this) }
        runAction { observeStatistics() }
    }

    /**
     * Selects one string id per table by status ordinal and resolves it. For example, ordinal 1
     * takes the second entry of each of the three tables. Only the costs title goes through
     * getString with an empty argument array; the other two use getPlainString.
     */
    fun buildStatusState(state: State, status: StatusType): State {
        val stringRes = stringResolver
        val ordinal = status.ordinal
        // An ordinal above 2 throws NoWhenBranchMatchedException, so a new StatusType constant
        // needs a branch in all three tables.
        val costsTitleId = when (ordinal) {
            0 -> 2131886546
            1 -> 2131886542
            2 -> 2131886544
            else -> throw kotlin.NoWhenBranchMatchedException()
        }
        val args = arrayOf<Any>()
        // Casts the injected StringResource to AndroidResources. Any other implementation fails
        // here with ClassCastException before any string is resolved.
        val resources = stringRes as AndroidResources
        val costsTitle = resources.getString(costsTitleId, *args)
        val ordinal1 = status.ordinal
        val pricesTitleId = when (ordinal1) {
            0 -> 2131886547
            1 -> 2131886543
            2 -> 2131886545
            else -> throw kotlin.NoWhenBranchMatchedException()
        }
        val pricesTitle = resources.getPlainString(pricesTitleId)
        val ordinal2 = status.ordinal
        val emptyMessageId = when (ordinal2) {
            0 -> 2131886538
            1 -> 2131886536
            2 -> 2131886537
            else -> throw kotlin.NoWhenBranchMatchedException()
        }
        val emptyMessage = resources.getPlainString(emptyMessageId)
        // Only the three titles change; every other field of the incoming state is kept in the
        // copy.
        return state.copy(
            costsTitle = costsTitle,
            pricesTitle = pricesTitle,
            emptyMessage = emptyMessage
        )
    }
}
