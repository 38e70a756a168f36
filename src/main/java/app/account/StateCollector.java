/*
 * Flow collector for BadgeDataViewModel that turns each emitted value into a copy of the owner's
 * ActionModel state, handling it according to collectorKind. Kind 0 takes a ServiceDetail and
 * stores a ServicePartner built from it. Kind 1 takes a UiEvent and stores the formatted country
 * code of a successful contact suggestion. Any other kind takes a UiEvent and maps Loading,
 * SuccessResult and ErrorResult to the loading flag and the error. Each emission reads the current
 * state first, so updates from different collectors build on one another.
 */
package app.account;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import app.booking.model.ServiceAddress;
import app.booking.model.ServiceDetail;
import app.flow3.ErrorResult;
import app.flow3.Loading;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.ui10.ClimateScreens;
import app.ui10.ContactFormats;
import app.ui10.TextFormats;
import app.user.ContactSuggestion;
import kotlin.coroutines.Continuation;

public final class StateCollector implements FlowCollector {

    /**
     * Selects which flow this collector handles in {@link #emit(Object, Continuation)}.
     */
    public final int collectorKind;

    /**
     * The view model whose state every branch reads and replaces.
     */
    public final BadgeDataViewModel owner;

    public StateCollector(final BadgeDataViewModel debugger, final int collectorKind) {
        this.collectorKind = collectorKind;
        owner = debugger;
    }

    @Override
    public final Object emit(final Object output, final Continuation continuation) {
        // No branch suspends: each returns Unit.INSTANCE or throws, so the continuation is not
        // used.
        switch (collectorKind) {
            case 0:
                final ServiceDetail detail = (ServiceDetail) output;
                final BadgeDataViewModel source = owner;
                final ActionModel byIndex = (ActionModel) source.getState();
                final ServicePartner params;
                // A null detail sets the partner to null instead of keeping the previous one.
                if (detail != null) {
                    final ServiceAddress isValid = detail.getAddress();
                    String value;
                    // An address that is absent, or one that formatAddress returns null for,
                    // becomes an empty string, so a built partner does not carry a null address.
                    if (isValid == null || (value = TextFormats.formatAddress(isValid, false)) == null)
                        value = "";

                    params = new ServicePartner(detail.getId(), detail.getName(), value, detail.getCountryCode());
                } else params = null;
                source.setState(ActionModel.copy(byIndex,
                        null, false,
                        null, null, null,
                        0, false,
                        null, params, null, false,
                        null,
                        3839));
                return Unit.INSTANCE;

            case 1:
                // Only a success with the user's country code sets it; loading, errors or a
                // missing code clear it to null.
                final UiEvent asUi = (UiEvent) output;
                final BadgeDataViewModel attr = owner;
                final ActionModel from = (ActionModel) attr.getState();
                final SuccessResult found = asUi instanceof SuccessResult ? (SuccessResult) asUi : null;
                final ContactSuggestion contact;
                final String pii;
                final String v;
                if (found != null
                    && (contact = (ContactSuggestion) found.value) != null
                    && (pii = contact.getCountryCode()) != null)
                    v = ContactFormats.format(pii);
                else
                    v = null;
                attr.setState(ActionModel.copy(from,
                        null, false,
                        null, null, null,
                        0, false,
                        null, null, null, false, v,
                        2047));
                return Unit.INSTANCE;

            default:
                final UiEvent monad = (UiEvent) output;
                final BadgeDataViewModel peripheral = owner;
                final ActionModel plugin;
                // Loading sets the flag and a success clears it.
                if (monad instanceof Loading) {
                    plugin = (ActionModel) peripheral.getState();
                    peripheral.setState(ActionModel.copy(plugin,
                            null, false,
                            null, null, null,
                            0, false,
                            null, null, null, true, null,
                            3071));
                } else if (monad instanceof SuccessResult) {
                    plugin = (ActionModel) peripheral.getState();
                    peripheral.setState(ActionModel.copy(plugin,
                            null, false,
                            null, null, null,
                            0, false,
                            null, null, null, false, null,
                            3071));
                } else if (monad instanceof ErrorResult) {
                    final ErrorResult asError = (ErrorResult) monad;
                    plugin = (ActionModel) peripheral.getState();
                    // An ErrorResult is turned into the screen's error state with the owner's
                    // string resource, and the same copy clears the loading flag.
                    peripheral.setState(ActionModel.copy(plugin,
                            ClimateScreens.toErrorState(asError, peripheral.dataRules), false,
                            null, null, null,
                            0, false,
                            null, null, null, false, null,
                            3070));
                } else throw new kotlin.NoWhenBranchMatchedException();
                return Unit.INSTANCE;

        }
    }

}
