/*
 * Acts as the FlowCollector for four result flows of the vehicle edit screen, choosing its
 * reaction by kind. Kind 0 handles recent proximity reports, 1 vehicle warnings, 2 the certificate
 * fetch, and any other value the certificate download. Each emission is cast to Result and applied
 * to the view model through getState, copy and setState. A kind 2 success starts the download and
 * collects it with a new handler of kind 3, so both steps chain through this class.
 */
package app.feature.report

import androidx.lifecycle.viewModelScope
import app.certificate4.DigitalCertificate
import app.certificate2.CertificateParams
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import mapping.toErrorInfo
import messages.SnackbarMessage
import reports.ReportOrder
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.R

class VehicleEventHandler(
  private val viewModel: VehicleEditViewModel,
  private val kind: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val recentEvents = value as Result<*>
        // The error and loading flag are rewritten on every emission, so any later emission clears
        // an earlier error. The report list changes only on success and is otherwise kept.
        val state = viewModel.getState()
        viewModel.setState(
          state.copy(
            recentReportsError = if (recentEvents is ErrorResult) recentEvents.toErrorInfo(viewModel.resourceProvider) else null,
            isLoadingProximityRecentReports = recentEvents is Loading
          )
        )
        if (recentEvents is SuccessResult) {
          viewModel.setState(
            viewModel.getState().copy(
              recentProximityReports = ReportOrder.arrange(recentEvents.value as List<*>)
            )
          )
        }
      }

      1 -> {
        val alerts = value as Result<*>
        // A success shows warnings only for a non-empty collection, an error hides them, and
        // Loading leaves the state unchanged.
        viewModel.setState(
          when (alerts) {
            is SuccessResult -> viewModel.getState().copy(
              vehicleWarningsVisible = (alerts.value as Collection<*>).isNotEmpty()
            )
            is ErrorResult -> viewModel.getState().copy(
              vehicleWarningsVisible = false
            )
            else -> viewModel.getState()
          }
        )
      }

      2 -> {
        val either = value as Result<*>
        when (either) {
          is SuccessResult -> {
            val digitalCertificate = either.value as DigitalCertificate
            viewModel.setState(
              viewModel.getState().copy(
                commission = viewModel.getState().commission.copy(isLoading = false)
              )
            )
            val fileDescription = viewModel.resourceProvider.getString(R.string.vehicle_report_file_description)
            val params = CertificateParams().apply {
              this.digitalCertificate = digitalCertificate
              fileTitle = digitalCertificate.fileTitle
              this.fileDescription = fileDescription
            }
            // collect suspends this emit until the download flow ends, so the certificate flow's
            // next emission waits for it.
            viewModel.certificateDownloader.download(params).collect(
              VehicleEventHandler(viewModel, 3)
            )
          }

          Loading -> viewModel.setState(
            viewModel.getState().copy(
              commission = viewModel.getState().commission.copy(isLoading = true)
            )
          )

          is ErrorResult -> {
            val state = viewModel.getState()
            val commission = viewModel.getState().commission.copy(isLoading = false)
            viewModel.setState(
              state.copy(
                error = either.toErrorInfo(viewModel.resourceProvider),
                commission = commission
              )
            )
          }
        }
      }

      else -> {
        val saved = value as Result<*>
        when (saved) {
          is SuccessResult ->
            viewModel.viewModelScope.launch(block = HandleCertificateFileCoroutine(viewModel, saved))
          Loading -> viewModel.snackbar.show(
            SnackbarMessage(6, viewModel.resourceProvider.getString(R.string.vehicle_report_downloading), null, null),
            false
          )
          is ErrorResult ->
            viewModel.setState(
              viewModel.getState().copy(error = saved.toErrorInfo(viewModel.resourceProvider))
            )
        }
      }
    }
  }

}
