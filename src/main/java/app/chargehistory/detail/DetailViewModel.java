package app.chargehistory.detail;

import app.collect.FlowUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.compose3.UrlCallbackHandler;

import androidx.lifecycle.ViewModel;

import app.functions.Function1;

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
}
