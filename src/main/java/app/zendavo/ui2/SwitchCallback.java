/*
 * Zero-argument handler that sends one fixed event to a single Function1 callback, chosen by the
 * switchId given at construction. The events span several screens: session, view, overview,
 * dialog, mode, billing address, card delivery and tariff flows. The callback therefore receives
 * different types depending on the id and must accept whatever the id selects. Every branch sends
 * exactly one event per invocation and returns Unit.
 */
package app.zendavo.ui2;

import app.privorio.session.PrivorioSessionEvent;
import app.jaltevel.PrivorioViewEvent;
import app.lanvezo.overview2.OverviewEvent;
import app.lanvezo.overview2.OverviewDialogEvent;
import app.flowbinding.Mode;
import billing.address.BillingAddressEvent;
import carddelivery.CardDeliveryEvent;
import carddelivery.CardDeliveryStatusEvent;
import carddelivery.ZendaVoDeliveryOption;
import tariff.confirmation.TariffConfirmationEvent;
import tariff.confirmation.TariffConfirmationButtonEvent;
import tariff.confirmation.TariffActivationEvent;
import app.tariff3.TariffActivationOption;
import ui.loadingcontent.LoadingAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchCallback implements Function0 {
    /**
     * Fixed for the life of the object. Ids 0 to 28 have their own branches, and any other value,
     * negative included, takes the default.
     */
    public final int switchId;
    public final Function1 callback;

    public SwitchCallback(int switchId, Function1 callback) {
        this.switchId = switchId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Several id pairs send the same constant or an event built from the same option: 3 and 4,
        // 10 and 11, 12 and 13, 15 and 16, 19 and 20, 21 and 22. Within a pair, the callback
        // cannot tell from its argument which id fired.
        switch (switchId) {
            case 0: {
                // Ids 0 and 1 send the session start and stop constants; no object is created.
                PrivorioSessionEvent event = PrivorioSessionEvent.Start;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 1: {
                PrivorioSessionEvent event = PrivorioSessionEvent.Stop;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 2: {
                PrivorioViewEvent event = PrivorioViewEvent.Reload;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 3: {
                OverviewEvent event = OverviewEvent.Refresh;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 4: {
                OverviewEvent event = OverviewEvent.Refresh;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 5: {
                OverviewDialogEvent event = OverviewDialogEvent.Close;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 6: {
                // Ids 6 to 8 pass a Mode value directly rather than an event wrapper; the callback
                // gets Busy, Idle or Ready respectively.
                Mode mode = Mode.Busy;
                callback.invoke(mode);
                return Unit.INSTANCE;
            }
            case 7: {
                Mode mode = Mode.Idle;
                callback.invoke(mode);
                return Unit.INSTANCE;
            }
            case 8: {
                Mode mode = Mode.Ready;
                callback.invoke(mode);
                return Unit.INSTANCE;
            }
            case 9: {
                BillingAddressEvent event = BillingAddressEvent.Submit;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 10: {
                // From here through id 22, most branches build a new event object on every
                // invocation, wrapping a delivery option, loading action or activation option. Ids
                // 14 and 17 instead reuse shared constants.
                CardDeliveryEvent event = new CardDeliveryEvent(ZendaVoDeliveryOption.ALREADY_HAVE_CARD);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 11: {
                CardDeliveryEvent event = new CardDeliveryEvent(ZendaVoDeliveryOption.ALREADY_HAVE_CARD);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 12: {
                CardDeliveryEvent event = new CardDeliveryEvent(ZendaVoDeliveryOption.CARD_DELIVERY_ADDRESS);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 13: {
                CardDeliveryEvent event = new CardDeliveryEvent(ZendaVoDeliveryOption.CARD_DELIVERY_ADDRESS);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 14: {
                // Id 14 reports delivery status rather than choosing an option, so it sends a
                // CardDeliveryStatusEvent instead of a CardDeliveryEvent.
                CardDeliveryStatusEvent event = CardDeliveryStatusEvent.Confirmed;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 15: {
                CardDeliveryEvent event = new CardDeliveryEvent(ZendaVoDeliveryOption.BILLING_ADDRESS);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 16: {
                CardDeliveryEvent event = new CardDeliveryEvent(ZendaVoDeliveryOption.BILLING_ADDRESS);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 17: {
                TariffConfirmationEvent event = TariffConfirmationEvent.Confirm;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 18: {
                // Id 18 wraps LoadingAction.Cancel in a button event, which differs from id 23,
                // the TariffConfirmationEvent.Cancel constant.
                TariffConfirmationButtonEvent event = new TariffConfirmationButtonEvent(LoadingAction.Cancel);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 19: {
                TariffActivationEvent event = new TariffActivationEvent(TariffActivationOption.UPGRADE);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 20: {
                TariffActivationEvent event = new TariffActivationEvent(TariffActivationOption.UPGRADE);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 21: {
                TariffActivationEvent event = new TariffActivationEvent(TariffActivationOption.FOLLOW_UP);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 22: {
                TariffActivationEvent event = new TariffActivationEvent(TariffActivationOption.FOLLOW_UP);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 23: {
                // Ids 23 to 28 each send a distinct TariffConfirmationEvent constant: Cancel,
                // Back, Retry, Done, Dismiss, Skip.
                TariffConfirmationEvent event = TariffConfirmationEvent.Cancel;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 24: {
                TariffConfirmationEvent event = TariffConfirmationEvent.Back;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 25: {
                TariffConfirmationEvent event = TariffConfirmationEvent.Retry;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 26: {
                TariffConfirmationEvent event = TariffConfirmationEvent.Done;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 27: {
                TariffConfirmationEvent event = TariffConfirmationEvent.Dismiss;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 28: {
                TariffConfirmationEvent event = TariffConfirmationEvent.Skip;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            // Close is sent for id 29 and above as well as for any negative id. Adding a branch
            // for a new id therefore changes what that id sent before.
            default: {
                TariffConfirmationEvent event = TariffConfirmationEvent.Close;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
