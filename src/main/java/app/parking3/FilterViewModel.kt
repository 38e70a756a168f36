package app.parking3

import androidx.lifecycle.viewModelScope
import app.action3.ListenerInvoker
import app.places.ClearStateAction
import app.places.ResetStateAction
import app.places.SourceGetter
import app.places2.ChargingNetwork
import app.places2.Configurable
import app.places2.PowerLevel
import app.poi2.PoiFilterViewModel
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import app.places2.ChargingPower
import app.places2.ChargingStationFilter
import app.places2.PaymentMethod2
import app.places2.PoiCategory
import app.resources.StringResource
import app.state5.BaseViewModel
import app.ui9.toUiSize
import kotlinx.coroutines.launch

/**
 * ViewModel that manages the UI state for the charging station filter screen.
 * It observes the source of truth for the filter state and updates its own state accordingly.
 */
class FilterViewModel(
    source: SourceGetter,
    val navigator: ListenerInvoker,
    val stateStore: ResetStateAction,
    val settings: ClearStateAction,
    val stringResources: StringResource,
) : BaseViewModel<ChargingFilterState>(ChargingFilterState(null, null, null, null)) {

    /**
     * Assigned on every applyFilter call; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterState: ChargingStationFilter

    /**
     * Observation starts at construction and runs until viewModelScope is cancelled, so each new
     * filter from source rebuilds the sections.
     */
    init {
        viewModelScope.launch {
            ObserveSectionsContinuation(source, this@FilterViewModel).run()
        }
    }

    companion object {
        /**
         * Returns a copy of [list] with [item] removed if it was present, or appended otherwise.
         */
        @JvmStatic
        fun <T> toggle(list: List<T>, item: T): List<T> {
            // Works on a copy so the caller's list is never mutated; remove drops only the first
            // match, so a list with duplicates keeps the others.
            val result = list.toMutableList()
            if (item in list) {
                result.remove(item)
            } else {
                result.add(item)
            }
            return result
        }
    }

    /**
     * The core logic for updating the UI state whenever the underlying filter changes.
     * It maps the domain filter object to the UI's sealed item classes.
     */
    fun applyFilter(filter: ChargingStationFilter) {
        // Stored before building the UI so later handlers read the same filter the sections were
        // built from.
        this.filterState = filter
        // Captured once so fields other than the four sections are carried over by copy unchanged.
        val current = state

        // Create the Charging Power section state
        val chargingPowerSection = ChargingPowerSection(
            speedOptions = listOf(
                SlowOption(filter.chargingPower == ChargingPower.kw22To50),
                FastOption(filter.chargingPower == ChargingPower.kw50To100),
                UltraFastOption(filter.chargingPower == ChargingPower.kw100To150)
            ),
            sliderState = SliderState(filter.chargingPower.toUiSize()),
            isFastOnly = filter.availableOnly
        )

        // Create the Amenities section state
        val amenitiesSection = CheckboxSection(
            title = stringResources.getString(Res.string.amenities),
            items = PoiCategory.entries.map { category ->
                val icon = when (category) {
                    // Exhaustive when without else: adding a PoiCategory entry fails compilation
                    // here until it gets an icon and a title.
                    PoiCategory.Shopping -> Res.drawable.ic_amenity_shopping
                    PoiCategory.Dining -> Res.drawable.ic_amenity_dining
                    PoiCategory.Entertainment -> Res.drawable.ic_amenity_entertainment
                    PoiCategory.Fuel -> Res.drawable.ic_amenity_fuel
                }
                val title = when (category) {
                    PoiCategory.Shopping -> Res.string.amenity_shopping
                    PoiCategory.Dining -> Res.string.amenity_dining
                    PoiCategory.Entertainment -> Res.string.amenity_entertainment
                    PoiCategory.Fuel -> Res.string.amenity_fuel
                }
                CheckboxItem(
                    type = category,
                    title = stringResources.getString(title),
                    iconUrl = icon,
                    isChecked = category in filter.amenities
                )
            }
        )

        // Items follow PaymentMethod2.entries declaration order, not the order of
        // filter.authorizationMethods.
        val paymentItems = PaymentMethod2.entries.map { method ->
            val title = when (method) {
                PaymentMethod2.Rfid -> Res.string.payment_method_rfid
                PaymentMethod2.Remote -> Res.string.payment_method_remote
                PaymentMethod2.Car -> Res.string.payment_method_car
                PaymentMethod2.Alternative -> Res.string.payment_method_alternative
                PaymentMethod2.Card -> Res.string.payment_method_card
            }
            // Only the card method carries a description; every other method gets null, which
            // stays null after the let below.
            val description = when (method) {
                PaymentMethod2.Card -> Res.string.payment_method_card_description
                else -> null
            }
            CheckboxItem(
                type = method,
                title = stringResources.getString(title),
                description = description?.let { stringResources.getString(it) },
                isChecked = method in filter.authorizationMethods
            )
        }
        // Create the Payment Methods section state
        val authorizationsSection = CheckboxSection(
            title = stringResources.getString(Res.string.title_authorizations),
            items = paymentItems
        )

        // Create the Charging Operators section state
        val chargingOperatorsSection = CheckboxSection(
            title = stringResources.getString(Res.string.title_operators),
            items = ChargingNetwork.entries.map { network ->
                val title = when (network) {
                    // Each ChargingNetwork entry needs both a title and a logo; the exhaustive
                    // whens force both when a network is added.
                    ChargingNetwork.Zensania -> Res.string.operator_zensania
                    ChargingNetwork.SelectedPartners -> Res.string.operator_selected_partners
                    ChargingNetwork.BpAralPulse -> Res.string.operator_bp_aral_pulse
                    ChargingNetwork.Ionity -> Res.string.operator_ionity
                }
                val icon = when (network) {
                    ChargingNetwork.Zensania -> Res.drawable.operator_logo_zensania
                    ChargingNetwork.SelectedPartners -> Res.drawable.operator_logo_selected_partners
                    ChargingNetwork.BpAralPulse -> Res.drawable.operator_logo_bp_aral_pulse
                    ChargingNetwork.Ionity -> Res.drawable.operator_logo_ionity
                }
                CheckboxItem(
                    type = network,
                    title = stringResources.getString(title),
                    iconRes = icon,
                    isChecked = network in filter.chargingOperators
                )
            }
        )

        // Update the final state with all sections
        setState(current.copy(
            amenitiesSection = amenitiesSection,
            chargingPowerSection = chargingPowerSection,
            authorizationsSection = authorizationsSection,
            chargingOperatorsSection = chargingOperatorsSection
        ))
    }
    /** Back to the previous screen. */
    fun onBack() {
        navigator.invoke()
    }

    /*
     * The screen's edits change the filter held here (filterState) and rebuild the sections from it; Apply hands it
     * to the map's filter holder (the PoiFilterViewModel behind the source) and goes back, Clear puts the holder's
     * default filter back, which the observation then shows.
     */

    /** Applies the edited filter to the map's filter holder and goes back. */
    fun onApplyFilter() {
        @Suppress("UNCHECKED_CAST")
        val filterFlow = (stateStore.source as PoiFilterViewModel).filterFlow as MutableStateFlow<ChargingStationFilter>
        filterFlow.value = filterState
        navigator.invoke()
    }

    /** Puts the default filter back. */
    fun onClearFilter() {
        settings.invoke()
    }

    /** Chooses the chip's speed range; the chosen chip again chooses the whole range (22 to 150 kW). */
    fun onPowerChip(chip: ChargingPowerSection.Chip) {
        val power = when {
            chip.isSelected -> ChargingPower.kw22To150
            chip is SlowOption -> ChargingPower.kw22To50
            chip is FastOption -> ChargingPower.kw50To100
            else -> ChargingPower.kw100To150
        }
        applyFilter(filterState.copy(chargingPower = power))
    }

    /** Sets the power range to the power levels nearest the slider's thumbs. */
    fun onPowerSlider(range: ClosedFloatingPointRange<Float>) {
        val from = PowerLevel.entries.minBy { abs(it.value - range.start) }
        val to = PowerLevel.entries.minBy { abs(it.value - range.endInclusive) }
        applyFilter(filterState.copy(chargingPower = ChargingPower(from, to)))
    }

    /** Toggles showing available stations only. */
    fun onAvailableOnly() {
        applyFilter(filterState.copy(availableOnly = !filterState.availableOnly))
    }

    /** Toggles an amenity, an authorization method or a charging operator. */
    fun onFilterOption(option: Configurable) {
        val filter = filterState
        applyFilter(
            when (option) {
                is PoiCategory -> filter.copy(amenities = toggle(filter.amenities, option))
                is PaymentMethod2 -> filter.copy(authorizationMethods = toggle(filter.authorizationMethods, option))
                is ChargingNetwork -> filter.copy(chargingOperators = toggle(filter.chargingOperators, option))
                else -> filter
            }
        )
    }
}
