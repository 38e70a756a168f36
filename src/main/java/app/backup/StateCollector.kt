/*
 * Drives VehicleServicesViewModel state from three kinds of flows, with each instance bound to one
 * of them by kind. Capability success refreshes the backup state and launches three coroutines:
 * two jobs and a collector that forwards each flow from stringSource to a new list-mode
 * StateCollector. List events therefore only arrive after capabilities succeed. List events
 * replace the backups and the loading flag, and the remaining kind stores the applied backup.
 */
package app.backup

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.ui10.formatDate
import app.ui10.toErrorState
import app.vehicle.backup2.AppliedBackup
import app.vehicle.backup2.VehicleServicesBackup
import app.vehicle.delivery.Capabilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// kind 0 handles capability events, kind 1 the backup list, any other kind the applied backup
class StateCollector(
    private val viewModel: VehicleServicesViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0 and 1 cast every value to UiEvent, so any other type fails with a
            // ClassCastException.
            0 -> when (val event = value as UiEvent<*>) {
                is ErrorResult -> viewModel.setState {
                    copy(error = event.toErrorState(viewModel.analytics))
                }

                Loading -> viewModel.setState {
                    copy(isLoading = true)
                }

                is SuccessResult<*> -> {
                    VehicleServicesViewModel.refreshBackupState(
                        viewModel,
                        event.value as Capabilities
                    )
                    // The three launches run concurrently on viewModelScope, so emit returns
                    // without waiting for any of them.
                    viewModel.viewModelScope.launch {
                        StateCollectJob(viewModel).run()
                    }
                    viewModel.viewModelScope.launch {
                        CollectInfoJob(viewModel).run()
                    }
                    // The loaded backups (the holder's list under its validity lock) fill the list (kind 1)
                    viewModel.viewModelScope.launch {
                        (FlowHelper.resolve(viewModel.stringSource) as Flow<*>).collect { (it as Flow<*>).collect(StateCollector(viewModel, 1)) }
                    }
                }
            }

            1 -> when (val event = value as UiEvent<*>) {
                is ErrorResult -> viewModel.setState {
                    copy(error = event.toErrorState(viewModel.analytics))
                }

                is Loading -> viewModel.setState {
                    // Loading empties the list and clears dataUnavailable, so stale backups are
                    // not shown while a new list arrives.
                    copy(isLoading = true, backups = emptyList(), dataUnavailable = false)
                }

                is SuccessResult<*> -> viewModel.setState {
                    copy(
                        isLoading = false,
                        backups = (event.value as List<VehicleServicesBackup>).map { backup ->
                            BackupState(
                                id = backup.id,
                                name = backup.name,
                                description = backup.timestamp.formatDate().let { date ->
                                    "${backup.vehicleTitle} | $date"
                                }
                            )
                        }
                    )
                }
            }

            else -> viewModel.setState {
                // A null value is allowed and clears the applied backup.
                copy(appliedBackup = value as AppliedBackup?)
            }
        }
    }
}
