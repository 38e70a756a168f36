/*
 * Runs the date-and-time step. It starts from an all-false, all-null DateTimeState, sets only the
 * step's position, and launches ValidateDateTimeCoroutine with the two required-checkers, which
 * are not kept as fields. Confirming copies the selected date and time into the shared TripStore
 * before the next step opens. Going back calls an injected listener.
 */
package app.contact;

import app.action3.ListenerInvoker;
import app.booking3.DateRequiredChecker;
import app.booking3.LabelGetter;
import app.booking3.PositionCalculator;
import app.booking3.StateReset;
import app.booking3.TimeRequiredChecker;
import app.booking3.TitleGetter;
import app.locale.LanguageSwitcher;
import app.services2.TripStore;
import app.state5.BaseViewModel;
import app.testdrive.ChargingItem;
import testdrive.OpenTestDriveContactDetails;
import testdrive.OpenTestDriveIntro;

public final class DateTimeSelectionViewModel extends BaseViewModel<DateTimeState> {
    public final ListenerInvoker preferences;
    public final OpenTestDriveContactDetails filterSource;
    public final StateReset selectionSource;
    public final TitleGetter vehicleRepository;
    public final LabelGetter repository;
    public final LanguageSwitcher resources;
    public final OpenTestDriveIntro analytics;

    public DateTimeSelectionViewModel(DateRequiredChecker dateRequiredChecker,
                                      TimeRequiredChecker timeRequiredChecker,
                                      PositionCalculator positionCalculator,
                                      ListenerInvoker listenerInvoker,
                                      OpenTestDriveContactDetails openTestDriveContactDetails,
                                      StateReset stateReset,
                                      TitleGetter titleGetter,
                                      LabelGetter labelGetter,
                                      LanguageSwitcher languageSwitcher,
                                      OpenTestDriveIntro openTestDriveIntro) {
        // Seven slots, four false flags and three nulls, replaced right after by a copy that
        // carries the step position.
        super(new DateTimeState(false, false, false, false,
                null, null, null));
        this.preferences = listenerInvoker;
        this.filterSource = openTestDriveContactDetails;
        this.selectionSource = stateReset;
        this.vehicleRepository = titleGetter;
        this.repository = labelGetter;
        this.resources = languageSwitcher;
        this.analytics = openTestDriveIntro;
        BaseViewModel model = this;
        DateTimeState state = (DateTimeState) model.getState();
        // The trailing mask reads bitwise over the seven fields. 63 is 0111111, so the first six
        // keep their current values and only the seventh, the position from positionCalculator, is
        // taken.
        state = DateTimeState.copy(state, false, false, false, false,
                null, null, positionCalculator.positionOf(ChargingItem.DateAndTimeSelection),
                63);
        model.setState(state);
        // Launched last, once every field and the position are in place, so the validation starts
        // from the finished initial state.
        model.runAction(new ValidateDateTimeCoroutine(this,
                dateRequiredChecker, timeRequiredChecker, null));
    }

    /**
     * The chosen date and time lead on to the contact details step.
     */
    public final void onConfirm() {
        // Kept in the booking's store, where the summary and the request read them (TitleGetter, LabelGetter)
        TripStore store = (TripStore) selectionSource.state;
        store.date = getState().getSelectedDate();
        store.time = getState().getSelectedTime();
        // Navigation fires only after both values are stored, so the next step never reads a stale
        // date or time from the store.
        filterSource.invoke();
    }

    /** Back to the previous screen. */
    public final void onBack() {
        preferences.invoke();
    }
}
