package app.di.modules4

import app.addressform.Address
import app.subscription.DocumentItem

/**
 * The tariff flows' form state as their routes read it: the [FormDataBuilder] that LazyProvider 13 and 15 start empty
 * and the flow's steps (TariffClickAction) fill.
 */
typealias ViewModelState = FormDataBuilder

/** The tariff picked in the flow (the details and confirmation routes show it). */
val FormDataBuilder.address: DocumentItem? get() = tariff

/** The billing address entered in the flow, which the payment chooser takes ("/payment", "/payment/edit"). */
val FormDataBuilder.deliveryAddress: Address? get() = billingAddress
