/*
 * Dispatches a two-argument callback on kind: each branch casts p1 and p2 to the types that kind
 * expects, writes a value into state, and most then call p on p1 with a route string. Kinds 1 to
 * 4, 6 to 9 and 11 keep one FormDataBuilder in state and replace it with a copy that changes only
 * the fields taken from p2, so fields not named carry over from earlier kinds. Kinds 21 and 22
 * instead treat state as a List<Item>: 21 answers whether an index accepts a dragged item and 22
 * moves an element. In every branch that calls p, the state write comes before it.
 */
package app.charging.navigation

import Cv.g_2
import b4.F_2
import billing.address.BillingAddressResult
import carddelivery.CardDeliveryAddressResult
import carstatus.CarStatusRepository
import app.valvaria.Item
import zendavo.ZendaVoGetResponse
import welvivia.models.ChargingRecordItem
import app.addressform.Country
import consent.document.ConsentDocumentUiState
import kotlin.jvm.functions.Function2
import payment.PaymentOption
import app.di.modules4.FormDataBuilder
import app.di.modules4.ModuleLambda
import app.mlb.dispatch.FollowUpRequest
import app.mlb.dispatch.TariffSelectionResult
import tariff.confirmation.TariffUpgradeFollowUpSuccessResult
import u0.W_2
import app.viewmodel7.PrivorioAuthModeStatus
import app.viewmodel7.LordeRiaStatus

/**
 * Navigation and drag callbacks sharing one class; [kind] selects the callback.
 */
class TariffClickAction(
    val state: W_2<Any?>,
    val kind: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * Returns Unit for every kind except 21, which returns a Boolean; a p1, p2 or state value of
     * the wrong type for the current kind makes a cast throw before state is written.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val navigator = p1 as F_2
                // Kind 0 replaces state outright with the record instead of copying a builder, as
                // do the single-value kinds further down, each with its own type.
                state.value = p2 as ChargingRecordItem
                val id = "/publicDetail"
                navigator.p(id)
                return Unit
            }
            1 -> {
                val navigator = p1 as F_2
                val result = p2 as TariffSelectionResult
                val current = state.value as FormDataBuilder
                // Takes the tariff, legal texts, stored payment option, tax-number flag and
                // shipping data from the selection; billing and delivery fields keep whatever the
                // builder already held.
                state.value = current.copy(
                    documents = result.legalTexts,
                    tariff = result.tariff,
                    paymentOption = result.storedPaymentOption,
                    requiresTaxNumber = result.requiresTaxNumber,
                    availableShippingCountries = result.availableShippingCountries,
                    userLegalCountry = result.userLegalCountry,
                )
                val id = "/tariff_details"
                navigator.p(id)
                return Unit
            }
            2 -> {
                val navigator = p1 as F_2
                val result = p2 as BillingAddressResult
                val current = state.value as FormDataBuilder
                // Only the billing address changes; kind 6 makes the same copy but routes to
                // /tariff_confirmation instead of the card delivery step.
                state.value = current.copy(billingAddress = result.address)
                val id = "/card_delivery_address"
                navigator.p(id)
                return Unit
            }
            3 -> {
                val navigator = p1 as F_2
                val result = p2 as CardDeliveryAddressResult
                val current = state.value as FormDataBuilder
                state.value = current.copy(
                    deliveryOption = result.deliveryOption,
                    cardDeliveryAddress = result.deliveryAddress,
                )
                // Re-reads state so the check sees the builder just written; that copy leaves
                // paymentOption alone, so it reflects an option stored earlier by kind 1, 4, 8, 9
                // or 11. With an option set the flow goes straight to /tariff_confirmation, with
                // null it goes to /payment first.
                val current2 = state.value as FormDataBuilder
                val id = if (current2.paymentOption != null) {
                    "/tariff_confirmation"
                } else {
                    "/payment"
                }
                navigator.p(id)
                return Unit
            }
            4 -> {
                val navigator = p1 as F_2
                val option = p2 as PaymentOption
                val current = state.value as FormDataBuilder
                val updated = current.copy(paymentOption = option)
                state.value = updated
                // Unlike kinds 0 to 3, p gets a second argument built by b4.g_2.h from a
                // ModuleLambda; the number differs per kind: 3 here, 2 in kind 6, 4 in kind 7, 1
                // in kind 8, 15 in kind 9 and 16 in kind 12.
                navigator.p("/tariff_confirmation", b4.g_2.h(ModuleLambda(3)))
                return Unit
            }
            5 -> {
                val navigator = p1 as F_2
                val doc = p2 as ConsentDocumentUiState
                state.value = doc
                val id = "/consent"
                navigator.p(id)
                return Unit
            }
            6 -> {
                val navigator = p1 as F_2
                val result = p2 as BillingAddressResult
                val current = state.value as FormDataBuilder
                val updated = current.copy(billingAddress = result.address)
                state.value = updated
                val modules = b4.g_2.h(ModuleLambda(2))
                navigator.p("/tariff_confirmation", modules)
                return Unit
            }
            7 -> {
                val navigator = p1 as F_2
                val result = p2 as CardDeliveryAddressResult
                val current = state.value as FormDataBuilder
                val updated = current.copy(
                    deliveryOption = result.deliveryOption,
                    cardDeliveryAddress = result.deliveryAddress,
                )
                state.value = updated
                val modules = b4.g_2.h(ModuleLambda(4))
                navigator.p("/tariff_confirmation", modules)
                return Unit
            }
            8 -> {
                val navigator = p1 as F_2
                val option = p2 as PaymentOption
                val current = state.value as FormDataBuilder
                val updated = current.copy(paymentOption = option)
                state.value = updated
                val modules = b4.g_2.h(ModuleLambda(1))
                navigator.p("/tariff_confirmation", modules)
                return Unit
            }
            9 -> {
                val navigator = p1 as F_2
                val option = p2 as PaymentOption
                val current = state.value as FormDataBuilder
                val updated = current.copy(paymentOption = option)
                state.value = updated
                val modules = b4.g_2.h(ModuleLambda(15))
                // Same builder update as kinds 4 and 8, but with its own route.
                navigator.p("/tariff_upgrade_follow_up_confirmation", modules)
                return Unit
            }
            10 -> {
                val navigator = p1 as F_2
                val doc = p2 as ConsentDocumentUiState
                // Kinds 10 and 13 are identical; kind 5 stores the same type but uses the route
                // /consent.
                state.value = doc
                val id = "/document"
                navigator.p(id)
                return Unit
            }
            11 -> {
                val navigator = p1 as F_2
                val request = p2 as FollowUpRequest
                val current = state.value as FormDataBuilder
                // Unlike kind 1, shipping countries become an empty list and userLegalCountry a
                // Country built from two empty strings, so values from an earlier selection do not
                // carry into this flow; requiresTaxNumber is not set and keeps its previous value,
                // and note is set only here.
                val updated = current.copy(
                    documents = request.legalTexts,
                    tariff = request.tariff,
                    paymentOption = request.paymentOption,
                    availableShippingCountries = emptyList(),
                    userLegalCountry = Country("", ""),
                    note = request.note,
                )
                state.value = updated
                val id = "/tariff_upgrade_follow_up_details"
                navigator.p(id)
                return Unit
            }
            12 -> {
                val navigator = p1 as F_2
                val result = p2 as TariffUpgradeFollowUpSuccessResult
                val selected = result.selectedTariffActivationOption
                // State here receives the selected activation option rather than a builder.
                state.value = selected
                // Before p is called, the updated subscription is passed with the key
                // "navigate_with_result" to c on the value reached through n from what h returns
                // for "/overview".
                val previous = navigator.h("/overview")
                val updated = result.updatedSubscription
                previous.n.value.c(updated, "navigate_with_result")
                val modules = b4.g_2.h(ModuleLambda(16))
                navigator.p("/tariff_upgrade_follow_up_success", modules)
                return Unit
            }
            13 -> {
                val navigator = p1 as F_2
                val doc = p2 as ConsentDocumentUiState
                state.value = doc
                val id = "/document"
                navigator.p(id)
                return Unit
            }
            14 -> {
                val navigator = p1 as F_2
                // Kinds 14, 17, 18, 20, 23 and 24 all store a String and differ only in route.
                state.value = p2 as String
                val id = "/detail"
                navigator.p(id)
                return Unit
            }
            15 -> {
                val navigator = p1 as F_2
                state.value = p2 as LordeRiaStatus
                val id = "/change_name"
                navigator.p(id)
                return Unit
            }
            16 -> {
                val navigator = p1 as F_2
                state.value = p2 as PrivorioAuthModeStatus
                val id = "/change_auth_mode"
                navigator.p(id)
                return Unit
            }
            17 -> {
                val navigator = p1 as F_2
                state.value = p2 as String
                val id = "/settings"
                navigator.p(id)
                return Unit
            }
            18 -> {
                val navigator = p1 as F_2
                state.value = p2 as String
                val id = "/firmware"
                navigator.p(id)
                return Unit
            }
            19 -> {
                val navigator = p1 as F_2
                state.value = p2 as ZendaVoGetResponse
                val id = "/add_charging_card"
                navigator.p(id)
                return Unit
            }
            20 -> {
                val navigator = p1 as F_2
                state.value = p2 as String
                val id = "/order_charging_card_warning"
                navigator.p(id)
                return Unit
            }
            21 -> {
                val dragged = p1 as g_2
                val index = dragged.a
                // Position 0 never accepts a dragged item; others only when the item is enabled.
                if (index != 0) {
                    val items = state.value as List<Item>
                    // getOrNull turns a negative index or one past the end into null, so
                    // out-of-range positions return false instead of throwing. Example: with three
                    // items, index 5 gives false, and index 2 gives true only if items[2].enabled.
                    val item = items.getOrNull(index)
                    if (item != null && item.enabled) {
                        return true
                    }
                    return false
                }
                return false
            }
            22 -> {
                val from = p1 as g_2
                val to = p2 as g_2
                val current = state.value as List<Item>
                val mutable = current.toMutableList()
                // Removes first and inserts afterwards, so to.a indexes the shortened list: moving
                // from 0 to 2 in [A, B, C] gives [B, C] and then [B, C, A]. An index outside the
                // list throws. A new list is assigned to state.value instead of changing the one
                // it held.
                val moved = mutable.removeAt(from.a)
                mutable.add(to.a, moved)
                state.value = mutable
                return Unit
            }
            23 -> {
                val navigator = p1 as F_2
                state.value = p2 as String
                val id = "/requirements"
                navigator.p(id)
                return Unit
            }
            24 -> {
                val navigator = p1 as F_2
                state.value = p2 as String
                val id = "/confirm_uninstallation"
                navigator.p(id)
                return Unit
            }
            else -> {
                // Every kind not listed above, negatives included, lands here; r is called on p1
                // before p.
                val navigator = p1 as F_2
                state.value = p2 as CarStatusRepository
                navigator.r()
                val id = "/installation_uninstallation"
                navigator.p(id)
                return Unit
            }
        }
    }
}
