/*
 * Flow collector whose mode picks one of two reactions on CarStateViewModel. Mode 0 folds each
 * BannerEmitter event into the banner state and may trigger the connection monitor; every other
 * mode triggers statusReporter for each value.
 */
package banner;

import app.action3.FlowHelper;
import app.banner.BannerEmitter;
import enrollment.EnrollmentBannerType;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateCollector implements FlowCollector {
    /**
     * Chosen at construction. Only 0 has its own branch; any other number falls to the default
     * branch.
     */
    public final int mode;
    public final CarStateViewModel viewModel;

    public StateCollector(CarStateViewModel carStateViewModel, int i) {
        this.mode = i;
        this.viewModel = carStateViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                BannerEmitter event = (BannerEmitter) value;
                CarStateViewModel viewModel = this.viewModel;
                BannerState state = (BannerState) viewModel.getState();
                // A null event means no waiting event, so the second flag of the copied state
                // becomes false.
                boolean hasEvent = event != null;
                EnrollmentBannerType bannerType;
                // Falls back to the current banner type when the event is null or carries no type.
                // For example, an event with a null bannerType sets the flag to true and keeps the
                // shown type.
                if (event == null || (bannerType = event.bannerType) == null) {
                    bannerType = ((BannerState) viewModel.getState()).getEnrollmentBannerType();
                }
                // The first and last fields are copied from the current state, so only the event
                // flag and the banner type change.
                viewModel.updateState(state.copy(state.getAllowEmptyServicePartnerBanner(), hasEvent, bannerType, state.getServicePartnerBannerStatus()));
                // The connection monitor runs only for a present event without an error.
                if (event != null && event.error == null) {
                    FlowHelper.trigger(viewModel.connectionMonitor);
                }
                return Unit.INSTANCE;
            }
            default:
                // Reacts to any value the same way, ignoring what it is.
                FlowHelper.trigger(this.viewModel.statusReporter);
                return Unit.INSTANCE;
        }
    }
}
