/*
 * Builds a one-button notice dialog when the view model is constructed and stores it as the state.
 * The availability check picks one of two title and message pairs. The exit action is only stored
 * here.
 */
package app.fuelstation;

import app.meldenor.flow.AvailabilityCheck;
import app.meldenor.flow.ExitAction;
import app.resources.ResourceStringProvider;
import app.state5.BaseViewModel;
import app.state5.DialogImage;
import app.state5.DialogModel;
import app.strings.StringProvider;

public final class NoticeViewModel extends BaseViewModel {
    public final ExitAction exitAction;

    public NoticeViewModel(AvailabilityCheck availabilityCheck, StringProvider stringProvider, ExitAction exitAction) {
        // Starts with a state that holds no dialog. The constructor replaces it with a filled
        // dialog before returning.
        super(new NoticeState(null));
        this.exitAction = exitAction;
        NoticeState noticeState;
        // Both dialogs share the button text and differ in title and message.
        if ((Boolean) availabilityCheck.invoke()) {
            // The two branches build the same shape of dialog; only the resource ids for the title
            // and message differ.
            NoticeState currentState = (NoticeState) getState();
            DialogImage dialogImage = new DialogImage(null);
            Object[] formatArgs = new Object[0];
            ResourceStringProvider resourceStringProvider = (ResourceStringProvider) stringProvider;
            // The title goes through format with an empty argument array, while the message and
            // button text are plain string lookups.
            String title = resourceStringProvider.format(2131886636, formatArgs);
            String message = resourceStringProvider.getString(2131886634);
            String buttonText = resourceStringProvider.getString(2131886804);
            // Apart from the title, message and button text, every argument is the same in both
            // branches, including the mask 256.
            DialogModel dialogModel = new DialogModel(dialogImage, "", null, "", "", title, message, buttonText, 256);
            currentState.getClass();
            // The new state is built from the dialog alone, so nothing from the current state
            // carries over; getClass only checks that the current state is non-null.
            noticeState = new NoticeState(dialogModel);
        } else {
            NoticeState currentState = (NoticeState) getState();
            DialogImage dialogImage = new DialogImage(null);
            Object[] formatArgs = new Object[0];
            ResourceStringProvider resourceStringProvider = (ResourceStringProvider) stringProvider;
            String title = resourceStringProvider.format(2131888855, formatArgs);
            String message = resourceStringProvider.getString(2131888851);
            String buttonText = resourceStringProvider.getString(2131886804);
            DialogModel dialogModel = new DialogModel(dialogImage, "", null, "", "", title, message, buttonText, 256);
            currentState.getClass();
            noticeState = new NoticeState(dialogModel);
        }
        setState(noticeState);
    }
}
