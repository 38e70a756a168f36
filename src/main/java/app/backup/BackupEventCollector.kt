/*
 * Turns UiEvent values from a flow into BackupFormState updates on the given view model, and kind
 * chooses how. EventCollectionJob collects with 0 to fill backupInformation from a loaded vehicle.
 * ObserveBackupJob collects with 1 to track the loading, error and success of a backup search.
 * Each update reads the current state and writes a copy, so the fields that are not changed keep
 * their values.
 */
package app.backup

import app.action3.FlowHelper
import app.alerts.AlertUtil
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.ui10.toErrorState
import app.ui10.formatDate
import kotlin.NoWhenBranchMatchedException
import app.vehicle.delivery.DeliveredVehicle
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 selects the information branch; every other value, 1 included, takes the search branch.
 */
class BackupEventCollector(private val viewModel: BackupSetupViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws for a value that is not a UiEvent; in this branch only
                // SuccessResult changes state, and Loading and ErrorResult are ignored.
                val ev = value as UiEvent<*>
                if (ev is SuccessResult<*>) {
                    val form = viewModel.state as BackupFormState
                    val device = ev.value as DeliveredVehicle
                    val now = OffsetDateTime.now()
                    // For example, a title of "Car A" gives "Car A | " followed by the current
                    // time in the formatDate format, taken when the event arrives.
                    val info = AlertUtil.concat3(device.title, " | ", now.formatDate())
                    viewModel.setState(form.copy(backupInformation = info))
                }
            }
            else -> {
                val ev = value as UiEvent<*>

                when {
                    // Loading sets isLoading and an error clears it; success navigates away
                    // instead.
                    ev is Loading -> {
                        val form = viewModel.state as BackupFormState
                        viewModel.setState(form.copy(isLoading = true))
                    }
                    ev is SuccessResult<*> -> {
                        // Success writes no state, so isLoading keeps the value that Loading set.
                        FlowHelper.resolve(viewModel.navigator)
                        FlowHelper.resolve(viewModel.settingsRepository)
                    }
                    ev is ErrorResult -> {
                        val form = viewModel.state as BackupFormState
                        // An error is stored in state through analytics; isLoading is cleared.
                        val err = ev.toErrorState(viewModel.analytics)
                        viewModel.setState(form.copy(error = err, isLoading = false))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
