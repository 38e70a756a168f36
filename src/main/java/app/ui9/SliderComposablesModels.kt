package app.ui9

import app.places2.FuelPrice
import app.places2.PayGasStation
import app.subscription.Condition
import app.subscription.ConditionsSection
import app.subscription.DocumentItem
import app.subscription.Quantity
import app.tariff3.TariffCondition
import app.tariff3.TariffConditionGroup

// The names SliderComposables' mappers read (buildLabelMap, toTariffUiModel), over the fields of the station and the
// tariff they map.

/** The station's fuel prices, one label each. */
internal val PayGasStation.productPrices: List<FuelPrice>
    get() = fuelPrices

/** The tariff's monthly fee: its value and unit fill the content's monthly fee value and unit. */
internal val DocumentItem.info: Quantity
    get() = subscriptionMonthlyFee

/** The fee's value (the content's monthlyFeeValue). */
internal val Quantity.name: String
    get() = value

/** The fee's unit (the content's monthlyFeeUnit). */
internal val Quantity.description: String
    get() = unit

/** The tariff's name (the content's tariffName). */
internal val DocumentItem.summary: String
    get() = name

/** The tariff's description, shown only when it is not blank. */
internal val DocumentItem.note: String?
    get() = description

/** The tariff's condition sections. */
internal val DocumentItem.entries: List<ConditionsSection>
    get() = conditionsDetails

internal val DocumentItem.legalNotesTexts: List<String>
    get() = legalDisclaimers

internal val DocumentItem.settings: String
    get() = localizedPdfLinkLabel

/** A section the tariff includes: the one its confirmation shows. */
internal val ConditionsSection.isIncluded: Boolean
    get() = showInTariffConfirmation

/** The section as the tariff content lists it: title and disclaimer shown when present. */
internal fun ConditionsSection.toConditionGroup(): TariffConditionGroup =
    TariffConditionGroup(
        title = title.orEmpty(),
        conditions = conditions.map { it.toTariffCondition() },
        showTitle = !title.isNullOrBlank(),
        disclaimer = disclaimer.orEmpty(),
        showDisclaimer = !disclaimer.isNullOrBlank(),
    )

internal fun Condition.toTariffCondition(): TariffCondition =
    TariffCondition(
        caption = caption,
        subCaption = subcaption.orEmpty(),
        showSubCaption = !subcaption.isNullOrBlank(),
        value = value,
        description = description.orEmpty(),
        showDescription = !description.isNullOrBlank(),
    )
