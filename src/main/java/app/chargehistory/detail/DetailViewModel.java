package app.chargehistory.detail;

import app.collect.FlowUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.compose3.UrlCallbackHandler;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

import welvivia.models.ChargingRecordItem;

import base.StringUtils;

/**
 * Detail screen state for one charging record.
 */
public final class DetailViewModel extends ViewModel {
    public final MutableStateFlow uiState;
    public final Function1 onNavigate;

    /**
     * State is built once from the record; later changes to the record are not seen. The second
     * field always gets "..." appended, whatever the id length.
     */
    public DetailViewModel(ChargingRecordItem record, UrlCallbackHandler onNavigate) {
        this.onNavigate = onNavigate;
        this.uiState = FlowUtils.toMutableStateFlow(new PublicWelviViaDetailUiState(
                record.id,
                StringUtils.truncate(20, record.id).concat("..."),
                record.getFormattedStartDateTime(),
                record.getChargingStationName(),
                record.getAddress(),
                record.getFormattedTotalPrice(),
                record.getFormattedEnergy(),
                record.getDiscount(),
                record.getContractName(),
                record.getTotalChargingTime(),
                record.getChargingStartTime(),
                record.getChargingEndTime(),
                record.getChargingPowerType(),
                record.getEvseId()));
    }

    /**
     * The detail screen's events: a copy request puts the record's id on the clipboard through the screen's url
     * callback (its copy kind, as the session detail does); other events are ignored.
     */
    public final void onUiEvent(Object event) {
        if (event instanceof OnCopyToClipboard) {
            this.onNavigate.invoke(((OnCopyToClipboard) event).getId());
        }
    }
}
