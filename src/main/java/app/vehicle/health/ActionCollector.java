/*
 * Applies UiEvent stream results to WarningsState in a warnings view model, with one collector
 * class serving two flows chosen by kind. Kind 0 turns Loading, SuccessResult and ErrorResult into
 * the section list, header texts and flags. On error it also fills placeholder sections and
 * launches WarningsEventEmitter. Any other kind records only a Loading flag and an error state.
 * Every change goes through WarningsState.copy$default, whose mask keeps each argument whose bit
 * is set.
 */
package app.vehicle.health;

import androidx.lifecycle.ViewModelKt;

import app.polling.AndroidResources;

import kotlinx.coroutines.flow.FlowCollector;

import app.flow3.ErrorResult;
import app.flow3.Loading;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;

import app.ui10.ClimateScreens;
import app.ui10.InvoiceScreenKt;

import app.vehicle.delivery.CapabilityId;

import app.vehicle.warnings.ItemCategory;
import app.vehicle.warnings.SectionItem;
import app.vehicle.warnings.SectionList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.Unit;

import app.coroutines.CoroutineLauncher;
import app.coroutines.IllegalStateError;

import app.action3.FlowHelper;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class ActionCollector implements FlowCollector {

    /**
     * Selects the branch in emit: 0 for the section flow, any other value for the status flow.
     */
    public final int kind;
    public final WarningsViewModel viewModel;

    public ActionCollector(WarningsViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                UiEvent event = (UiEvent) obj;
                WarningsViewModel warningsViewModel = this.viewModel;
                if (event instanceof Loading) {
                    // Mask 4091 applies only the third argument, setting it to true, while the
                    // section list and texts stay as they are.
                    warningsViewModel.setState(WarningsState.copy$default((WarningsState) warningsViewModel.getState(),
                            null, false, true, null, null, false, null, false, false, null, null,
                            null, 4091));
                } else if (event instanceof SuccessResult) {
                    SectionList data = (SectionList) ((SuccessResult) event).value;
                    WarningsState state = (WarningsState) warningsViewModel.getState();
                    // Reads the current Boolean from the view model's vehicle health source
                    // through FlowHelper.firstValue and passes it as the second state argument.
                    boolean isAnimating = (Boolean) FlowHelper.firstValue(warningsViewModel.getVehicleHealthSource());
                    OffsetDateTime capturedAt = data.capturedAt;
                    String capturedAtText;
                    // A missing capture time gives an empty string, so this branch never stores a
                    // null header text.
                    if (capturedAt != null) {
                        Object[] args = {InvoiceScreenKt.formatDateTimeMedium(capturedAt)};
                        // "captured at" label resource
                        capturedAtText = ((AndroidResources) warningsViewModel.resources).getString(2131890291, args);
                    } else {
                        capturedAtText = "";
                    }
                    List sections = data.sections;
                    boolean warningFound = WarningsViewModel.anyWarningFound(sections);
                    String warningsText = warningsViewModel.buildWarningsText(sections);
                    Iterable iterable = (Iterable) sections;
                    // Presized from the section count, and each SectionItem is mapped with toItem
                    // in list order.
                    ArrayList sectionItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (SectionItem sectionItem : (Iterable<SectionItem>) iterable) {
                        sectionItems.add(warningsViewModel.toItem(sectionItem));
                    }
                    // Mask 3713 keeps the first, eighth and last three arguments and replaces the
                    // others, so a success also sets the third and ninth flags to false.
                    warningsViewModel.setState(WarningsState.copy$default(state, null, isAnimating, false,
                            capturedAtText, warningsText, warningFound, sectionItems, false, false, null, null, null,
                            3713));
                } else {
                    // Any UiEvent other than Loading, SuccessResult or ErrorResult throws
                    // IllegalStateError.
                    if (!(event instanceof ErrorResult)) {
                        throw new IllegalStateError();
                    }
                    WarningsState state = (WarningsState) warningsViewModel.getState();
                    CapabilityId id = ((WarningsState) warningsViewModel.getState()).capability;
                    List categories;
                    // EnumMappings maps only CapabilityId ordinal 66 to 1, so that capability
                    // lists ElectricEngine and every other capability lists Engine. The other six
                    // categories and their order are the same in both lists.
                    switch (EnumMappings.capabilityIdSwitchMap[id.ordinal()]) {
                        case 1:
                            categories = CollectionsKt.listOf(new ItemCategory[]{
                                    ItemCategory.Assistance, ItemCategory.Brakes, ItemCategory.Comfort,
                                    ItemCategory.ElectricEngine, ItemCategory.Lighting,
                                    ItemCategory.Tire, ItemCategory.Other
                            });
                            break;
                        default:
                            categories = CollectionsKt.listOf(new ItemCategory[]{
                                    ItemCategory.Assistance, ItemCategory.Brakes, ItemCategory.Comfort,
                                    ItemCategory.Engine, ItemCategory.Lighting,
                                    ItemCategory.Tire, ItemCategory.Other
                            });
                            break;
                    }
                    Iterable iterable = (Iterable) categories;
                    ArrayList sectionItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ItemCategory category : (Iterable<ItemCategory>) iterable) {
                        // Each category gets a SectionItem with an empty list, so after a failure
                        // the state still carries seven sections.
                        sectionItems.add(warningsViewModel.toItem(new SectionItem(category, EmptyList.INSTANCE)));
                    }
                    // Mask 3771 sets the section list and the error flag and clears loading while
                    // keeping the rest.
                    warningsViewModel.setState(WarningsState.copy$default(state, null, false, false, null,
                            null, false, sectionItems, false, true, null, null, null, 3771));
                    ErrorResult errorResult = (ErrorResult) event;
                    // Launched after the state update, so WarningsEventEmitter starts with the
                    // placeholder sections already set and receives the same ErrorResult.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(warningsViewModel), null, null,
                            new WarningsEventEmitter(warningsViewModel, errorResult, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                UiEvent event = (UiEvent) obj;
                WarningsViewModel warningsViewModel = this.viewModel;
                WarningsState state = (WarningsState) warningsViewModel.getState();
                // True only for Loading, so a SuccessResult clears both this flag and the error
                // state.
                boolean z = event instanceof Loading;
                ErrorResult errorResult;
                if (event instanceof ErrorResult) {
                    errorResult = (ErrorResult) event;
                } else {
                    errorResult = null;
                }
                // Mask 3455 replaces only the eighth and tenth arguments: the Loading flag from z,
                // and the error state built by ClimateScreens.toErrorState, which is null for
                // non-error events.
                warningsViewModel.setState(WarningsState.copy$default(state, null,
                        false, false, null,
                        null, false, null,
                        z, false,
                        errorResult != null ? ClimateScreens.toErrorState(errorResult, warningsViewModel.resources) : null,
                        null, null, 3455));
                return Unit.INSTANCE;
            }
        }
    }
}
