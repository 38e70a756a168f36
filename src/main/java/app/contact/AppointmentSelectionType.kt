package app.contact

import android.net.Uri
import app.booking3.PositionCalculator
import app.state5.BaseViewModel
import app.testdrive.ContactDetails
import app.testdrive.TestDriveDealer
import app.testdrive.TestDriveVehicle
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.LocalTime

/**
 * MainScreenViewModel's start-up action (the name its constructor gives it), the test drive request's summary:
 * the choices of the earlier steps, kept in the request's store, are shown (the model, as the model list's card,
 * the dealer, the date, the time and the contact details).
 * Assumption: the summary's other texts (formatted name, finance options, trade-in, contact method, the flow's
 * step and stages) are formatted nowhere in the tree and stay as the initial state has them.
 */
class AppointmentSelectionType(
    private val viewModel: MainScreenViewModel,
    @Suppress("unused") private val positionCalculator: PositionCalculator,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = viewModel.summaryState
        val vehicle = viewModel.stationRepository.invoke() as TestDriveVehicle?
        model.setState(
            model.state.copy(
                selectedModel = vehicle?.let { HeaderSpec(it.code, it.model, Uri.parse(it.renderUrl)) },
                selectedDealer = viewModel.chargerRepository.invoke() as TestDriveDealer?,
                selectedDate = viewModel.gasRepository.invoke() as LocalDate?,
                selectedTime = viewModel.reviewRepository.invoke() as LocalTime?,
                contactDetails = viewModel.fuelRepository.invoke() as ContactDetails?,
            )
        )
    }
}

/** The screen's state: MainScreenViewModel is a BaseViewModel of ContactDetailsUiState (its initial state). */
@Suppress("UNCHECKED_CAST")
val MainScreenViewModel.summaryState: BaseViewModel<ContactDetailsUiState>
    get() = this as BaseViewModel<ContactDetailsUiState>
