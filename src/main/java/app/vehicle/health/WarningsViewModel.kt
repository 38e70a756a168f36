/*
 * Holds the warnings screen's state and builds it from vehicle data. It starts from an empty state
 * with an active license and view mode, and on creation hands itself to CapabilitiesCollector
 * through runAction. The capabilities that come back reach applyWarnings through onDemoState;
 * applyWarnings reads the current state, builds the texts and rows with buildWarningsText and
 * toItem, and writes one copy back with setState. Both helpers have a second overload for the
 * warning lights report's categories. Refresh launches WarningsUpdateCollector in the view model's
 * scope.
 */
package app.vehicle.health

import androidx.lifecycle.viewModelScope
import app.R
import app.account2.ProviderAction
import app.action3.ListenerInvoker
import app.action5.ActionResolver
import app.license.SubscriptionLicenseState
import app.parking.CommissionSpec
import app.parking.UpdatesSource
import app.parking.VehicleHealthSource
import app.parking.WarningsSource
import app.settings8.ViewMode
import app.state5.BaseViewModel
import app.subscription.getLicenseState
import app.resources.StringResource
import app.ui10.formatDateTimeMedium
import app.ui10.getCapabilityStatus
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.vehiclehealth.SectionItem
import app.vehiclehealth.SectionKind
import app.vehicle.warnings.ItemCategory
import app.vehicle.warnings.SectionItem as ReportSection
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

/**
 * The constructor's state has blank texts and no rows, so the screen shows nothing until
 * applyWarnings replaces them.
 */
class WarningsViewModel(
    val vehicleHealthSource: VehicleHealthSource,
    val warningsSource: WarningsSource,
    val licenseSource: CommissionSpec,
    val analyticsTracker: ListenerInvoker,
    val updatesSource: UpdatesSource,
    @JvmField val resources: StringResource,
    val preferences: ProviderAction,
    val eventFlow: ActionResolver
) : BaseViewModel<State>(
    State(
        vhrCapability = CapabilityId.VehicleHealthWarnings,
        isAnimating = false,
        isLoading = false,
        capturedAtText = "",
        foundWarningsText = "",
        isAnyWarningFound = false,
        items = emptyList(),
        isRefreshing = false,
        dataUnavailable = false,
        error = null,
        subscriptionLicenseState = SubscriptionLicenseState.Active,
        viewMode = ViewMode.Active
    )
) {
    init {
        // Runs in init, so collecting capabilities starts as soon as the view model exists, before
        // any screen callback.
        runAction(CapabilitiesCollector(this))
    }

    private fun buildWarningsText(sections: List<SectionItem>): String {
        // Counts warnings across all sections, not sections: sections holding 2 and 1 items give
        // 3, which is passed as the plural's quantity.
        val count = sections.sumOf { it.items.size }
        val hasWarnings = count > 0
        return if (hasWarnings) {
            resources.getQuantityString(R.plurals.warnings_list_plurals, count)
        } else {
            resources.getString(R.string.warnings_list_no_warnings)
        }
    }

    /**
     * Resolves only the text here; the icon stays a drawable id for the row to load.
     */
    private fun textAndIcon(textRes: Int, iconRes: Int): Pair<String, Int> {
        val text = resources.getString(textRes)
        return Pair(text, iconRes)
    }

    private fun SectionItem.toItem(): HealthScanItem {
        // The when is an expression over the enum, so a new SectionKind fails to compile until it
        // gets a branch here. LampsAndFuses and FluidsAndFuses share the bulb icon.
        val (text, icon) = when (kind) {
            SectionKind.Positions ->
                textAndIcon(R.string.warnings_section_positions, R.drawable.circle_filled_outlined_24)
            SectionKind.Lights ->
                textAndIcon(R.string.warnings_section_lights, R.drawable.headlights)
            SectionKind.FluidLevels ->
                textAndIcon(R.string.warnings_section_fluids, R.drawable.fluid_levels)
            SectionKind.LampsAndFuses ->
                textAndIcon(R.string.warnings_section_bulbs, R.drawable.bulb)
            SectionKind.FluidsAndFuses ->
                textAndIcon(R.string.warnings_section_fluids_and_fuses, R.drawable.bulb)
            SectionKind.Tires ->
                textAndIcon(R.string.warnings_section_tires, R.drawable.tire)
            SectionKind.TechLevels ->
                textAndIcon(R.string.warnings_section_tech, R.drawable.renderer_adjustment)
            SectionKind.Cables ->
                textAndIcon(R.string.warnings_section_cables, R.drawable.cable)
        }
        // The row keeps the section's own items as its warnings, so its warning count equals the
        // section's item count.
        return HealthScanItem(text, icon, items)
    }

    /**
     * The warning lights report's text (ActionCollector, on the report the warnings source loads): the plural of the
     * defects of all its categories, or the no-warnings text, as [buildWarningsText] counts the sections' items.
     */
    fun buildWarningsText(sections: Collection<ReportSection>): String {
        val count = sections.sumOf { it.defects.size }
        return if (count > 0) {
            resources.getQuantityString(R.plurals.warnings_list_plurals, count)
        } else {
            resources.getString(R.string.warnings_list_no_warnings)
        }
    }

    /**
     * One category of the warning lights report as the screen's row: the category's name and icon, one warning a
     * defect. The report's defects are the backend's texts and the row's warnings are string resources, so each shows
     * as the generic defect text (assumption).
     */
    fun toItem(section: ReportSection): HealthScanItem {
        // Tire and Lighting reuse the section strings and icons of SectionKind.Tires and
        // SectionKind.Lights, so both kinds of row look the same for those topics.
        val (text, icon) = when (section.category) {
            ItemCategory.Engine -> textAndIcon(R.string.warnings_category_engine, R.drawable.rpa_ic_start_stop_engine)
            ItemCategory.Brakes -> textAndIcon(R.string.warnings_category_brakes, R.drawable.ic_vehicle_status_warning)
            ItemCategory.Comfort -> textAndIcon(R.string.warnings_category_comfort, R.drawable.ic_seat)
            ItemCategory.ElectricEngine ->
                textAndIcon(R.string.warnings_category_electric_engine, R.drawable.ic_badge_electric)
            ItemCategory.Tire -> textAndIcon(R.string.warnings_section_tires, R.drawable.tire)
            ItemCategory.Assistance ->
                textAndIcon(R.string.warnings_category_assistance, R.drawable.rpa_ic_faq_driver_assistance)
            ItemCategory.Lighting -> textAndIcon(R.string.warnings_section_lights, R.drawable.headlights)
            ItemCategory.Other -> textAndIcon(R.string.warnings_category_other, R.drawable.circle_filled_outlined_24)
        }
        // One entry per defect: 3 defects give 3 identical pairs, each with a null second value.
        return HealthScanItem(text, icon, section.defects.map { Pair(R.string.warnings_defect, null) })
    }

    /** The capabilities collected for the car (CapabilitiesCollector's callback): the warnings state for them. */
    fun onDemoState(capabilities: Capabilities) = applyWarnings(this, capabilities)

    companion object {
        fun applyWarnings(viewModel: WarningsViewModel, capabilities: Capabilities) {
            // Builds one section per SectionKind, each empty. With no items, the count is 0, the
            // text is the no-warnings string and isAnyWarningFound is false.
            val sections = SectionKind.entries.map { kind -> SectionItem(kind, emptyList()) }
            // Read once. Fields left out of the copy below (vhrCapability, isAnimating,
            // isRefreshing, error) keep the values they had at this point.
            val state = viewModel.currentState
            // The captured time is the moment this runs, formatted in medium date-time style.
            val capturedAt = OffsetDateTime.now()
            val capturedAtText = capturedAt.formatDateTimeMedium()
            val isAnyWarningFound = anyWarningFound(sections)
            val foundWarningsText = viewModel.buildWarningsText(sections)
            val items = sections.map { section -> with(viewModel) { section.toItem() } }
            // The view mode and the license state both come from the same capability of the
            // current state.
            val viewMode = capabilities.getCapabilityStatus(viewModel.currentState.vhrCapability)
            viewModel.setState(
                state.copy(
                    isLoading = false,
                    capturedAtText = capturedAtText,
                    foundWarningsText = foundWarningsText,
                    isAnyWarningFound = isAnyWarningFound,
                    items = items,
                    dataUnavailable = false,
                    subscriptionLicenseState = capabilities.getLicenseState(viewModel.currentState.vhrCapability),
                    viewMode = viewMode
                )
            )
        }

        // This private overload takes SectionItem lists. The public one below takes report
        // categories, and the parameter type picks between them.
        private fun anyWarningFound(sections: List<SectionItem>): Boolean =
            sections.any { it.items.isNotEmpty() }

        /** Whether any category of the warning lights report (ActionCollector) holds a defect. */
        @JvmStatic
        fun anyWarningFound(sections: Collection<ReportSection>): Boolean =
            sections.any { it.defects.isNotEmpty() }
    }

    /** Back to the previous screen. */
    fun onGoBack() {
        // Only invokes the tracker; no state changes here.
        analyticsTracker.invoke()
    }

    /** Pull to refresh: the health updates run again; their loading shows as refreshing. */
    fun onRefresh() {
        // Each refresh launches a new collection, so repeated pulls run side by side until the
        // view model's scope is cancelled.
        viewModelScope.launch { WarningsUpdateCollector(this@WarningsViewModel)() }
    }

    /** The scan animation has played. */
    fun onAnimationsFinished() {
        // Clears only the animation flag and leaves every other field as it is.
        updateState(currentState.copy(isAnimating = false))
    }
}
