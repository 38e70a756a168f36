package app.poi;

import app.action3.ListenerInvoker;

import app.state5.BaseViewModel;

import map.poi.SaveCoordinator;
import app.pairing.ChannelCoordinator;

/**
 * View model starting from StoppingReasonStatus; hasChanged starts false until set.
 */
public final class ChangeTracker extends BaseViewModel {
    public boolean hasChanged;
    public final ListenerInvoker source;
    public final SaveCoordinator sink;

    public ChangeTracker(ListenerInvoker source, SaveCoordinator sink) {
        super(StoppingReasonStatus.INSTANCE);
        this.source = source;
        this.sink = sink;
    }

    /** Back to the previous screen. */
    public final void onGoBack() {
        source.invoke();
    }

    /**
     * Hands the scanned code to the coordinator that the waiting screen observes (the state that
     * the sink writes), then closes the scanner.
     */
    public final void onQrCodeScanned(String code) {
        ((ChannelCoordinator) (Object) sink.holder)._state.setValue(code);
        source.invoke();
    }
}
