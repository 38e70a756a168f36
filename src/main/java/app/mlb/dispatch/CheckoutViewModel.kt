package app.mlb.dispatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.registry.ServiceLocator
import app.subscription.DocumentItem
import app.subscription.SubscriptionInitApi
import app.ui10.unwrapResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit

/**
 * The tariff selection of the subscription checkout: loads the offered tariffs through [loadTariffs] when it
 * starts ([state] is null until they are there; a failed load leaves an empty list) and hands the tariff the user
 * picks ([OnTariffSelected]) to [onTariffSelected], which moves the flow on to the tariff's details.
 */
class CheckoutViewModel(
    private val loadTariffs: suspend () -> Result<Any?>,
    private val onTariffSelected: (DocumentItem) -> Unit,
) : ViewModel() {

    private val mutableState = MutableStateFlow<TariffSelectionUiState?>(null)

    /** The offered tariffs, null while they load. */
    val state: StateFlow<TariffSelectionUiState?> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            val documents = loadTariffs().getOrNull() as? List<*> ?: emptyList<Any?>()
            mutableState.value = TariffSelectionUiState(documents.filterIsInstance<DocumentItem>().map { it.toTariff() })
        }
    }

    fun onUiEvent(event: CheckoutEvent) {
        when (event) {
            is OnTariffSelected -> onTariffSelected(event.tariff.domain)
        }
    }

    /** The same handler under the name the bound references (ReceiverActionAdapter) use. */
    fun onEvent(event: CheckoutEvent) = onUiEvent(event)

    /** The same handler under the name the bound references (DispatchFunction) use. */
    fun runAction(event: CheckoutEvent) = onUiEvent(event)
}

/** The tariff as the selection list shows it; [Tariff.domain] keeps the backend's tariff for the next step. */
fun DocumentItem.toTariff(): Tariff = Tariff(
    name = name,
    description = description.orEmpty(),
    subscriptionMonthlyFee = SubscriptionMonthlyFee(unit = subscriptionMonthlyFee.unit, value = subscriptionMonthlyFee.value),
    conditions = conditionsSummary,
    promo = promotionText.orEmpty(),
    domain = this,
)

/**
 * The first-time subscription checkout for [tariffId] (the car's VIN the flow opens for, or none): the tariffs come from the
 * feature's backend (the locator's Retrofit), the picked one goes to [onTariffSelected] together with the checkout's
 * documents, countries, tax-number need and stored payment option ([TariffSelectionResult]).
 */
fun CheckoutViewModel(tariffId: String?, onTariffSelected: (Any?) -> Any?, locator: ServiceLocator): CheckoutViewModel {
    val api = locator.resolve(Retrofit::class).create(SubscriptionInitApi::class.java)
    val loader = TariffLoader({ onTariffSelected(it) }, { id -> api.initSubscription(id).unwrapResult() }, tariffId)
    return CheckoutViewModel(suspend { loader.loadTariffs() }, { tariff: DocumentItem -> loader.goToTariffDetails(tariff) })
}

/** Hands [tariff] with what the loader keeps of the checkout to the loader's callback. */
fun TariffLoader.goToTariffDetails(tariff: DocumentItem) {
    callback(
        TariffSelectionResult(
            tariff,
            tariffs.orEmpty(),
            hasTaxNumber,
            shippingCountries.orEmpty(),
            checkNotNull(userLegalCountry) { "The checkout was not loaded" },
            storedPaymentOption,
        )
    )
}

/**
 * The upgrade or follow-up checkout of the subscription [tariffId]: the tariffs it can move to come from the
 * feature's backend, the picked one goes to [onTariffSelected] with the legal documents, the stored payment option
 * and the follow-up's start date ([FollowUpRequest]).
 */
fun CheckoutViewModel(onTariffSelected: (Any?) -> Any?, tariffId: String, locator: ServiceLocator): CheckoutViewModel {
    val api = locator.resolve(Retrofit::class).create(SubscriptionInitApi::class.java)
    val loader = LegalTextLoader({ onTariffSelected(it) }, { id -> api.initSubscriptionUpgradeOrFollowUp(id).unwrapResult() }, tariffId)
    return CheckoutViewModel(suspend { loader.loadLegalTexts() }, { tariff: DocumentItem -> loader.goToTariffDetails(tariff) })
}

/** Hands [tariff] with the upgrade's documents, payment option and start date to the loader's callback. */
fun LegalTextLoader.goToTariffDetails(tariff: DocumentItem) {
    callback(FollowUpRequest(tariff, legalTexts.orEmpty(), paymentOption, country))
}
