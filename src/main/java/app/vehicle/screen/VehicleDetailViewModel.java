package app.vehicle.screen;

import app.action3.ListenerInvoker;
import app.notification.FlowProvider;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class VehicleDetailViewModel extends BaseViewModel<FeedbackState> {

    public final StringResource repository;
    public final ListenerInvoker dataSource;
    public final FlowProvider flowProvider;

    public VehicleDetailViewModel(StringResource repository,
                                  ListenerInvoker dataSource,
                                  FlowProvider flowProvider) {
        // Initial state has a null first field, an empty string and both flags false, until the
        // state is updated later.
        super(new FeedbackState(null, "", false, false));
        this.repository = repository;
        this.dataSource = dataSource;
        this.flowProvider = flowProvider;
    }
    /** Back to the previous screen. */
    public final void onBack() {
        dataSource.invoke();
    }

    /** The message as the user types it. */
    public final void onFeedbackMessageChange(String message) {
        FeedbackSubmission.changeMessage(this, message);
    }

    /** Sends the typed message through the flow provider. */
    public final void onSubmit() {
        FeedbackSubmission.submit(this);
    }

    /** The error screen's button: back to the form. */
    public final void onErrorConsumed(app.state5.ErrorInfo error) {
        FeedbackSubmission.consumeError(this);
    }
}
