/*
 * Packs five unrelated composable bodies into one Function2 class. Each constructor fixes kind
 * from 0 to 4 and stores six captured values in untyped slots. invoke casts those slots back to
 * the types that constructor took, and each branch applies the same skip check before drawing. The
 * kinds cover a feedback scaffold, a VIN input step, map layers, an animated onboarding sheet and
 * trip-planner map content. Nothing is mutated after construction; the map branch keeps its
 * derived callback in the composer's remembered slots.
 */
package app.quaralix;

import app.compose.lambda.ComposableLambda;
import app.compose.lambda.ComposableLambdas;

import app.compose6.MapsSectionKt;

import app.feedback.FeedbackFormState;

import app.filter2.MapState;

import app.focus.KeyboardActionsHandler;

import app.map.search.TripPlannerState;

import app.map2.MapComposables;

import app.notifications.settings.SettingsUpdateLambda;

import app.onboarding3.OnboardingState;

import app.parking.ui.ViewState;

import app.screens2.EnrollmentScreenKt;

import app.ui10.ThemeHelper;

import app.ui2.BottomSheetContentLambda;

import app.ui9.AnimatedBox;
import app.ui9.RouteMapUtils;

import app.privorio.detail.ScaffoldKt;

import compose.saver.ContractSource;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import geometry.LayoutDirectionHolder;

import java.util.List;

import lang.StateHolder;
import kotlin.Unit;

import layout.PaddingValues;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Set only by the constructors; the value fixes which types the six slots hold, and a slot
     * with the wrong type would fail with ClassCastException in invoke.
     */
    public final int kind;
    /**
     * The meaning of every slot depends on kind; for example, first is a Function0 for kind 0, a
     * ViewState for kind 1 and a MutableState for kind 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind 0, the feedback scaffold: first is the top-bar callback, second the form state, and the
     * last four are sheet callbacks.
     */
    public ScreenContentLambda2(Function0 function0, FeedbackFormState feedbackFormState, Function0 function02, Function1 function1, Function1 function12, Function0 function03) {
        this.kind = 0;
        this.first = function0;
        this.second = feedbackFormState;
        this.third = function02;
        this.fourth = function1;
        this.fifth = function12;
        this.sixth = function03;
    }

    /**
     * Kind 1: the view state and five inputs are forwarded unchanged to VinInputStep in this same
     * order.
     */
    public ScreenContentLambda2(ViewState viewState, Function0 function0, Function1 function1, Function0 function02, Function0 function03, KeyboardActionsHandler keyboardActionsHandler) {
        this.kind = 1;
        this.first = viewState;
        this.second = function0;
        this.third = function1;
        this.fourth = function02;
        this.fifth = function03;
        this.sixth = keyboardActionsHandler;
    }

    /**
     * Kind 2, the map layers: the slots hold map state, a layout-direction holder and three
     * Function1 callbacks used by the map composables.
     */
    public ScreenContentLambda2(MutableState mutableState, LayoutDirectionHolder layoutDirectionHolder, MapState mapState, Function1 function1, Function1 function12, Function1 function13) {
        this.kind = 2;
        this.first = mutableState;
        this.second = layoutDirectionHolder;
        this.third = mapState;
        this.fourth = function1;
        this.fifth = function12;
        this.sixth = function13;
    }

    /**
     * Kind 3: all six values are passed on to BottomSheetContentLambda in constructor order.
     */
    public ScreenContentLambda2(OnboardingState onboardingState, List list, ContractSource contractSource, Function0 function0, Function0 function02, Function0 function03) {
        this.kind = 3;
        this.first = onboardingState;
        this.second = list;
        this.third = contractSource;
        this.fourth = function0;
        this.fifth = function02;
        this.sixth = function03;
    }

    /**
     * Kind 4: the second slot must hold PaddingValues, because invoke casts its current value to
     * that type.
     */
    public ScreenContentLambda2(TripPlannerState tripPlannerState, MutableState mutableState, Function0 function0, Function0 function02, Function1 function1, Function0 function03) {
        this.kind = 4;
        this.first = tripPlannerState;
        this.second = mutableState;
        this.third = function0;
        this.fourth = function02;
        this.fifth = function1;
        this.sixth = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        switch (this.kind) {
            case 0:
                // Every branch uses this check: low bits equal to 2 together with a skipping
                // composer end the group untouched; otherwise the body redraws.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Function0 function0 = (Function0) this.first;
                    // The top bar is remembered under a fixed key, so recompositions reuse a
                    // composable lambda instead of creating a new one each time.
                    ComposableLambda topBar = ComposableLambdas.rememberComposableLambda(847714878, new ScreenContentLambda(0, function0), composer);
                    Function1 function12 = (Function1) this.fifth;
                    // The sixth slot is later cast to StateHolder for SheetContentLambda, so it
                    // must implement StateHolder as well as Function0.
                    Function0 function03 = (Function0) this.sixth;
                    FeedbackFormState feedbackFormState = (FeedbackFormState) this.second;
                    Function0 function02 = (Function0) this.third;
                    Function1 function1 = (Function1) this.fourth;
                    // The remembered top bar goes in the third argument and the sheet content near
                    // the end; the trailing integers are passed through to Scaffold as they stand.
                    ScaffoldKt.Scaffold(null, null, topBar, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                            ComposableLambdas.rememberComposableLambda(-1444034843, new SheetContentLambda((Object) feedbackFormState, function02, function1, function12, (StateHolder) function03, 0), composer), composer, 384,
                            12582912, 131067);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The composer is passed with flags 0 and the slots are forwarded
                    // positionally.
                    EnrollmentScreenKt.VinInputStep((ViewState) this.first, (Function0) this.second, (Function1) this.third, (Function0) this.fourth, (Function0) this.fifth, (KeyboardActionsHandler) this.sixth, composer, 0);
                }
                return Unit.INSTANCE;
            case 2:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    MutableState mutableState = (MutableState) this.first;
                    // Reading the state during composition ties this branch to later changes of
                    // that MutableState.
                    Object value = mutableState.getValue();
                    Composer composerImpl2 = composer;
                    composerImpl2.startReplaceableGroup(74384013);
                    LayoutDirectionHolder layoutDirectionHolder = (LayoutDirectionHolder) this.second;
                    // The callback is rebuilt only on first composition, when the slot is still
                    // the Empty sentinel, or when the layout-direction holder changes; a change in
                    // mutableState alone keeps the remembered instance.
                    boolean changed = composerImpl2.changed(layoutDirectionHolder);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty2.Empty) {
                        rememberedValue = new SettingsUpdateLambda(mutableState, layoutDirectionHolder, null, 5);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function3 action3 = (Function3) rememberedValue;
                    // Closes the replaceable group opened above; the start and end must stay
                    // paired or the composer's group structure breaks.
                    composerImpl2.endGroup(false);
                    // The node is composed from the value read before the group, paired with the
                    // remembered callback.
                    RouteMapUtils.composeMapNode(value, action3, composerImpl2, 0);
                    MapState mapState = (MapState) this.third;
                    List list = mapState.polygons;
                    boolean darkTheme = ThemeHelper.isDarkTheme(composerImpl2);
                    // Polygons get the map tile type and the current dark-theme setting, so they
                    // redraw when the theme changes.
                    MapComposables.PolygonsContent(list, mapState.mapTileType, darkTheme, (Function1) this.fourth, composerImpl2, 0);
                    MapComposables.PolylinesContent(mapState.polylines, composerImpl2, 0);
                    // Layers go in the order polygons, polylines, clustered pins, single pins; the
                    // fifth callback serves both pin layers and the sixth only the clustered one.
                    MapComposables.MapContent(mapState.clusteredPins, (Function1) this.fifth, (Function1) this.sixth, composerImpl2, 0);
                    MapComposables.MarkersContent(mapState.pins, (Function1) this.fifth, composerImpl2, 0);
                }
                return Unit.INSTANCE;
            case 3:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The onboarding sheet body is wrapped with composableLambda under a fixed key
                    // and shown through AnimatedBox, with selector 5 in BottomSheetContentLambda.
                    AnimatedBox.show(null, 0L, ComposableLambdas.composableLambda(-1383994756, new BottomSheetContentLambda((OnboardingState) this.first, (List) this.second, (ContractSource) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, 5), composer), composer, 384, 3);
                }
                return Unit.INSTANCE;
            // Covers kind 4; no constructor sets any other value.
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The padding is read from the MutableState on every composition, so a change
                    // to that state recomposes this branch with the new padding.
                    MapsSectionKt.MapsContent((TripPlannerState) this.first, (PaddingValues) ((MutableState) this.second).getValue(), (Function0) this.third, (Function0) this.fourth, (Function1) this.fifth, (Function0) this.sixth, composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
