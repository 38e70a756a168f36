/*
 * Writes loadable results into ChargingViewModel's state, and the mode picks how a value is read.
 * Mode 0 reads a consent result, stores whether consent is required, and runs the market use case
 * when consent is required or loading failed. Mode 1 takes a certificate list and retitles each
 * LanveZoItem card by the state of the first Zensania certificate. Any other mode reads
 * capabilities and shows or hides each LanveZoItem card by whether the LanveZo capability is
 * present.
 */
package app.charging4

import actions.execute
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.charging9.Certificate2
import certificates.CertificateProvider
import certificates.PlugAndChargeManagementState
import extensions.hasCapability
import app.flow3.ErrorResult
import infrastructure.LoadableData
import app.flow3.Loading
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import zensania.CertificatesResult
import zensania.ConsentStatus
import app.R

/**
 * The mode is fixed for each instance: 0 means consent, 1 means certificates, and any other value
 * means capabilities.
 */
internal class StateUpdateCollector2(
    private val viewModel: ChargingViewModel,
    private val mode: Int
) : FlowCollector<LoadableData<*>> {
    override suspend fun emit(
        value: LoadableData<*>
    ) {
        when (this.mode) {
            0 -> {
                val consentRequired = when (value) {
                    // Loading neither changes the state nor runs the use case. An ErrorResult runs
                    // the use case without touching the state.
                    Loading -> false
                    is ErrorResult -> true
                    is SuccessResult<*> -> {
                        // The cast assumes that a success carries a CertificatesResult. Any status
                        // other than NotRequired counts as required and is stored as
                        // isConsentLoading.
                        val required = (value.value as CertificatesResult).status != ConsentStatus.NotRequired
                        // Only a loaded consent result is written back to the state
                        viewModel.setState(
                            viewModel.getState().copy(
                                isConsentLoading = required
                            )
                        )
                        required
                    }
                }

                if (consentRequired) {
                    viewModel.marketUseCase.execute()
                }
            }
            1 -> {
                // A non-success value or a null list gives a null certificate, which takes the
                // select-version title below.
                val success = value as? SuccessResult<*>
                @Suppress("UNCHECKED_CAST")
                val certificates = success?.value as List<Certificate2>?
                val certificate = certificates?.firstOrNull {
                    it.provider == CertificateProvider.Zensania
                }
                val lanveZoState = certificate?.state

                val resources = viewModel.resources

                val state = viewModel.getState()
                viewModel.setState(
                    state.copy(
                        cardItems = state.cardItems.map { cardItem ->
                            when (cardItem) {
                                is LanveZoItem -> cardItem.copy(
                                    title = when (lanveZoState) {
                                        // These four states share the identified title.
                                        PlugAndChargeManagementState.Provisioned, PlugAndChargeManagementState.Displayed, PlugAndChargeManagementState.Unprovisioned, PlugAndChargeManagementState.Error -> resources.getString(
                                            R.string.charging_card_plug_and_charge_identified_title
                                        )

                                        // Both in-progress transitions show the provisioning
                                        // title.
                                        PlugAndChargeManagementState.Provisioning, PlugAndChargeManagementState.Unprovisioning -> resources.getString(
                                            R.string.charging_card_plug_and_charge_provisioning_title
                                        )

                                        // Having no certificate shows the same title as
                                        // SelectVersion.
                                        PlugAndChargeManagementState.SelectVersion, null -> resources.getString(
                                            R.string.charging_card_plug_and_charge_select_version_title
                                        )
                                    }
                                )

                                else -> cardItem
                            }
                        }
                    )
                )
            }
            else -> {
                val state = viewModel.getState()
                // Loading or an error gives null capabilities, which hides every LanveZoItem card.
                val success = value as? SuccessResult<*>
                val capabilities = success?.value as Capabilities?

                val lanveZoVisible = capabilities != null && capabilities.hasCapability(CapabilityId.LanveZo)

                // Only LanveZoItem entries change; other cards keep their identity and
                // order.
                viewModel.setState(
                    state.copy(
                        cardItems = state.cardItems.map { cardItem ->
                            when (cardItem) {
                                is LanveZoItem -> cardItem.copy(
                                    visible = lanveZoVisible
                                )
                                else -> cardItem
                            }
                        },
                    )
                )
            }
        }
    }
}
