/*
 * View model for the parking payment screen's ParkingState, built from many injected
 * collaborators. The constructor and onRefresh both start EvraNexLoader, the first through
 * runAction and the second by launching it in viewModelScope. onCardsLoaded merges a loaded card
 * list and license plate into the state and keeps the current card while it is still offered.
 * restartPayment sets one flag and launches SubmitStopTimeJob. onBack invokes paymentRepository,
 * and onAddNewCard calls the ParkingPaymentActionsKt helper.
 */
package parking;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.action3.ListenerInvoker;
import app.events.EventHandler;
import app.action5.ActionExecutor;
import app.fuel.PaymentCard;
import app.parking.data.CollectCardStatus;
import app.parking.data.EnableReadyFlag;
import app.parking.data.NavigateUp;
import app.parking.data.NewCardRedirect;
import app.parking.data.OpenCardEnrollment;
import app.parking.data.OpenLicensePlate;
import app.parking.data.OpenMeldeNorConsent;
import app.parking.data.SetMapsMode;
import app.parking.data.StartParkingUseCase;
import app.parking.data.StateReader;
import app.parking.data.UpdateParkingUseCase;
import evraNex.CardsAndLicensePlate;
import app.account2.ProviderAction;
import app.net.request.UrlRequestInvoker;
import app.background.ComparatorByKind;
import app.parking2.FlagResetter;
import app.parking2.ModelGetter;
import app.parking2.ParkingStateProvider;
import app.parking2.StoreRunner;
import app.parking2.StoreStartCallable;
import app.state5.BaseViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import java.time.OffsetDateTime;
import java.util.Iterator;
import java.util.List;
import app.resources.StringResource;

public final class ParkingPaymentViewModel extends BaseViewModel<ParkingState> {
    public OffsetDateTime dateTime;
    public final StoreStartCallable vehicleRepository;
    public final ProviderAction parkingRepository;
    public final ListenerInvoker paymentRepository;
    public final UrlRequestInvoker cardRepository;
    public final StartParkingUseCase sessionRepository;
    public final EventHandler timeProvider;
    public final StringResource analytics;
    public final CollectCardStatus zoneRepository;
    public final UpdateParkingUseCase tariffRepository;
    public final ModelGetter locationRepository;
    public final ParkingStateProvider receiptRepository;
    public final SetMapsMode priceRepository;
    public final OpenMeldeNorConsent fuelConsentRepository;
    public final OpenLicensePlate notifications;
    public final OpenCardEnrollment stateRepository;
    public final NavigateUp consentRepository;
    public final EnableReadyFlag preferenceRepository;
    public final StateReader authRepository;
    public final FlagResetter paymentCardRepository;
    public final ActionExecutor userRepository;
    public final NewCardRedirect settingsRepository;
    public final StoreRunner feedbackRepository;
    /**
     * Shared static card that ParkingLocationSeedCoroutine uses as the selected card of its seeded
     * state; every reference gets this same instance.
     */
    public static final PaymentCard DEFAULT_CARD = new PaymentCard(true, 1, 2022, "", false, "*1111", "", "visa", "air bank");
    /**
     * Fixed plate that ParkingLocationSeedCoroutine puts into its seeded state.
     */
    public static final String DEMO_PLATE = "BI678EF";

    public ParkingPaymentViewModel(StoreStartCallable vehicleRepository, ProviderAction parkingRepository, ListenerInvoker paymentRepository, UrlRequestInvoker cardRepository, StartParkingUseCase sessionRepository, EventHandler timeProvider, StringResource analytics, CollectCardStatus zoneRepository, UpdateParkingUseCase tariffRepository, ModelGetter locationRepository, ParkingStateProvider receiptRepository, SetMapsMode priceRepository, OpenMeldeNorConsent fuelConsentRepository, OpenLicensePlate notifications, OpenCardEnrollment stateRepository, NavigateUp consentRepository, EnableReadyFlag preferenceRepository, StateReader authRepository, FlagResetter paymentCardRepository, ActionExecutor userRepository, NewCardRedirect settingsRepository, StoreRunner feedbackRepository) {
        // Starting state, with every explicit value null.
        super(new ParkingState(null, null, null, null, null, null, 536870911));
        this.vehicleRepository = vehicleRepository;
        this.parkingRepository = parkingRepository;
        this.paymentRepository = paymentRepository;
        this.cardRepository = cardRepository;
        this.sessionRepository = sessionRepository;
        this.timeProvider = timeProvider;
        this.analytics = analytics;
        this.zoneRepository = zoneRepository;
        this.tariffRepository = tariffRepository;
        this.locationRepository = locationRepository;
        this.receiptRepository = receiptRepository;
        this.priceRepository = priceRepository;
        this.fuelConsentRepository = fuelConsentRepository;
        this.notifications = notifications;
        this.stateRepository = stateRepository;
        this.consentRepository = consentRepository;
        this.preferenceRepository = preferenceRepository;
        this.authRepository = authRepository;
        this.paymentCardRepository = paymentCardRepository;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
        this.feedbackRepository = feedbackRepository;
        // Started after all fields are set, so the loader sees every collaborator.
        runAction(new EvraNexLoader(this, null));
    }

    /**
     * Requires a non-empty card list. The fallback card below is picked before the selection
     * check, and CollectionsKt.first throws NoSuchElementException on an empty list, even when the
     * current card would have been kept.
     */
    public final void onCardsLoaded(CardsAndLicensePlate cardsAndLicensePlate) {
        Object obj;
        // Membership uses the cards' equals, so any selection not equal to a loaded card, such as
        // one no longer offered, counts as missing and is replaced by the fallback.
        boolean selectedCardMissing = !CollectionsKt.contains(cardsAndLicensePlate.cards, ((ParkingState) getState()).selectedCard);
        List cards = cardsAndLicensePlate.cards;
        // prefer a valid default card, then any valid card, then the first card
        Iterator it = cards.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            PaymentCard paymentCard = (PaymentCard) obj;
            if (paymentCard.isDefault && !paymentCard.isExpired) {
                break;
            }
        }
        // Example: for cards [A expired and default, B valid, C valid and default] the first pass
        // returns C; for [A expired, B expired] both passes find nothing, and A, the first card,
        // is taken.
        PaymentCard paymentCard2 = (PaymentCard) obj;
        if (paymentCard2 == null) {
            Iterator it2 = cards.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it2.next();
                if (!((PaymentCard) obj).isExpired) {
                    break;
                }
            }
            paymentCard2 = (PaymentCard) obj;
            if (paymentCard2 == null) {
                paymentCard2 = (PaymentCard) CollectionsKt.first(cards);
            }
        }
        ParkingState parkingState = (ParkingState) getState();
        // The fallback above searched the list in its loaded order; only the list stored in the
        // state is sorted, by ComparatorByKind(15).
        List sortedCards = CollectionsKt.sortedWith(cards, new ComparatorByKind(15));
        // From the arguments, the new state takes the license plate, the sorted list, and either
        // the still-present current card or the fallback; the remaining copy arguments are null or
        // false, plus a fixed int.
        setState(ParkingState.copy(parkingState, null, null, null, null, null, null, null, null, null, cardsAndLicensePlate.getLicensePlate(), !selectedCardMissing ? ((ParkingState) getState()).selectedCard : paymentCard2, sortedCards, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, 519991807));
    }

    public final void restartPayment() {
        // Passes a single true among null and false copy arguments before launching, so the new
        // state is already set when SubmitStopTimeJob starts.
        setState(ParkingState.copy((ParkingState) getState(), null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, true, null, false, false, false, false, false, null, false, 527958015));
        // Launched in viewModelScope, so the job is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitStopTimeJob(this, null));
    }

    /** Back to the previous screen. */
    public final void onBack() {
        paymentRepository.invoke();
    }

    /** Adds a payment card at the provider's card page (ParkingPaymentActions' addNewCard). */
    public final void onAddNewCard() {
        ParkingPaymentActionsKt.addNewCard(this);
    }

    /** Pull to refresh: loads the parking payment data again. */
    public final void onRefresh() {
        // Each call launches a new EvraNexLoader without cancelling any loader that is already
        // running.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EvraNexLoader(this, null));
    }
}
