/*
 * Packs the arguments of a composable call into one Function2 so that the Compose runtime can run
 * that call again with a fresh Composer. A constructor writes up to seven arguments into untyped
 * captured slots and sets caseIndex, either from its last parameter or as a fixed number. invoke
 * later switches on caseIndex, casts the slots back to the composable's parameter types and calls
 * it with flags rebuilt from changedBits. Because the slots are untyped, the slot a constructor
 * uses for each argument must be the slot its case reads for that parameter. A mismatch only shows
 * at restart, as a ClassCastException or as a value passed in the wrong position. No field is
 * written after construction.
 */
package app.compose2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.actions.ServicePartnerScreenKt;
import app.billing.session.QuadaRiaScreens;
import app.biometric.ScreenState;
import app.booking2.BookingScreenState;
import app.callbacks.Callback2;
import app.bravelin.FeedbackState;
import app.valvaria.FilterState;
import app.valvaria.RouteEditorState;
import app.charging4.ChargeSettingsSection;
import app.chargestate.ViewState1;
import app.climate3.TimersState;
import androidx.compose.runtime.internal.ComposableLambda;
import app.compose6.MapsSectionKt;
import app.screens2.AirConditioningMappers;
import app.screens2.DriveActivationKt;
import app.screens2.EnrollmentScreenKt;
import app.composables.GuestUsersScreens;
import app.screens2.NumberScreenKt;
import app.content.ContentState;
import app.core.StateHolder;
import kotlin.Unit;
import app.dispatch5.CoverageState;
import app.dispatch5.ProfileText;
import app.fab.FabState;
import app.features.FeatureData;
import app.feedback.FeedbackFormState;
import app.focus.KeyboardActionsHandler;
import app.functions.Action3;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.image.ImageSource;
import androidx.compose.foundation.layout.PaddingValues;
import app.layout.MeasureScope;
import app.license.SubscriptionLicenseState;
import app.map.search.TripPlannerState;
import app.map7.RouteEditScreens;
import app.parking.ui.ViewState;
import app.permission2.PermissionState;
import app.permissionresult.PermissionResultState;
import app.poi.DetailState2;
import app.poi.PoiDetails3;
import app.poi.PoiViewState;
import media.BffRetrofitQualifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.scene.SceneConfig;
import app.scenestate.BaseState;
import app.session6.GuestUsersState;
import app.steps.GetDefaultCurrentStepsUseCase;
import app.textfield.IconLayoutState;
import app.textfield.SwitchState;
import app.theme.ThemeData;
import app.ui9.ChargingSettingsKt;
import app.ui9.ComposeScreensKt;
import app.ui9.DialogsKt;
import app.ui9.FeedbackScreens;
import app.ui9.LicenseRouteScreens;
import app.ui9.MapLocationComposables;
import app.ui9.OnboardingComposables;
import app.ui9.PhoneDetailsComponents;
import app.ui9.ScopeTextComposables;
import app.ui9.ServiceDashboardScreens;
import app.ui9.VehicleFeedbackContent;
import app.ui10.ConnectorScreens;
import app.ui10.ConsentComposables;
import app.ui10.EditScreenKt;
import app.ui10.PaymentScreens;
import app.ui10.QrScannerScreens;
import app.ui10.RateSelectionUtils;
import androidx.compose.material3.SheetState;
import com.google.android.filament.Engine;
import com.google.android.filament.View;
import filters.FilterOption;
import androidx.compose.ui.Modifier;
import geometry.ScenarioSceneKt;
import java.util.List;
import ui.events.CustomDriveAvailability;

/**
 * Restart lambda shared by many composables: caseIndex selects the composable that is
 * invoked again with the captured arguments and the updated changed flags.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Chooses the branch of invoke. Values 0 to 27 have their own case. Any other value, including
     * the 28 set by the guest-users constructor, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * In every case captured0 is passed as the composable's first argument. The other slots do not
     * follow parameter order: each case reads them in the order its constructor wrote them.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    /**
     * Extra slot used only by the case-9 constructor; it stays null for every other case.
     */
    private Object captured6;
    /**
     * Flags from the original call. invoke rebuilds the restart flags from this value and never
     * from its own changed argument.
     */
    public final int changedBits;

    /**
     * Stores p0 to p5 in captured0 to captured5 in sequence. This fits the cases that read the
     * slots straight through, such as 0, 7, 13 and 21. The caller must pass a caseIndex whose
     * branch expects that order, because nothing here checks it.
     */
    public ComposeLambda(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured0 = p0;
        this.captured1 = p1;
        this.captured2 = p2;
        this.captured3 = p3;
        this.captured4 = p4;
        this.captured5 = p5;
        this.changedBits = i;

    }

    /**
     * value goes to captured5 and the four actions to captured1 to captured4. Reading captured0,
     * captured5, then captured1 to captured4 returns them in parameter order, which is exactly how
     * cases 17 and 18 read their slots.
     */
    public ComposeLambda(Object state, Object value, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured0 = state;
        this.captured5 = value;
        this.captured1 = onFirstAction;
        this.captured2 = onSecondAction;
        this.captured3 = onThirdAction;
        this.captured4 = onFourthAction;
        this.changedBits = changedBits;
    }

    /**
     * The slots are filled so that reading 0, 1, 5, 2, 3, 4 returns the arguments in parameter
     * order. Cases such as 2 and 22 read in that order. onValueChange is kept in captured5, and
     * holder in captured2.
     */
    public ComposeLambda(Object state, Object primary, Function1 onValueChange, StateHolder holder, Object secondary, Object tertiary, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured0 = state;
        this.captured1 = primary;
        this.captured5 = onValueChange;
        this.captured2 = holder;
        this.captured3 = secondary;
        this.captured4 = tertiary;
        this.changedBits = changedBits;
    }

    /**
     * Reading slots 0, 1, 2, 3, 5, 4 returns the arguments in parameter order, the same sequence
     * cases 10 and 23 use. The single Function1 sits in captured5, and the holder sits last in
     * captured4.
     */
    public ComposeLambda(ContentState state, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function1 onValueChange, StateHolder holder, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured0 = state;
        this.captured1 = onFirstAction;
        this.captured2 = onSecondAction;
        this.captured3 = onThirdAction;
        this.captured5 = onValueChange;
        this.captured4 = holder;
        this.changedBits = changedBits;
    }

    /**
     * Fixes caseIndex to 1, where DetailsPage reads captured0, 2, 5, 3, 1, 4. That is why
     * onToggleFavorite, the fifth parameter, is kept in captured1, and viewState in captured2.
     */
    public ComposeLambda(PoiDetails3 details, SwitchState viewState, Function1 onAction, Function1 onActionOnly, Function0 onToggleFavorite, Function1 onMoveTo, int changedBits) {
        this.caseIndex = 1;
        this.captured0 = details;
        this.captured2 = viewState;
        this.captured5 = onAction;
        this.captured3 = onActionOnly;
        this.captured1 = onToggleFavorite;
        this.captured4 = onMoveTo;
        this.changedBits = changedBits;
    }

    /**
     * Fixes caseIndex to 3. showPartnerContent reads slots 0, 3, 1, 2, 5, 4, so detailsConfig, its
     * second argument, is stored in captured3, and the two Function1 callbacks in captured5 and
     * captured4.
     */
    public ComposeLambda(DetailState2 viewState, SwitchState detailsConfig, Function0 onBackClick, Function0 onClose, Function1 onItemAction, Function1 onNavigate, int changedBits) {
        this.caseIndex = 3;
        this.captured0 = viewState;
        this.captured3 = detailsConfig;
        this.captured1 = onBackClick;
        this.captured2 = onClose;
        this.captured5 = onItemAction;
        this.captured4 = onNavigate;
        this.changedBits = changedBits;
    }

    /**
     * Fixes caseIndex to 4. FeedbackForm reads 0, 1, 5, 3, 2, 4, so onSubmit goes to captured2
     * while onFeedbackChange, which comes before it, goes to captured3. The insets stay last in
     * captured4.
     */
    public ComposeLambda(FeedbackFormState viewState, Function0 onGoToConfirmation, Function1 onPhoneNumberChange, Function1 onFeedbackChange, Function0 onSubmit, PaddingValues systemBarsInsets, int changedBits) {
        this.caseIndex = 4;
        this.captured0 = viewState;
        this.captured1 = onGoToConfirmation;
        this.captured5 = onPhoneNumberChange;
        this.captured3 = onFeedbackChange;
        this.captured2 = onSubmit;
        this.captured4 = systemBarsInsets;
        this.changedBits = changedBits;
    }

    // details is stored in captured6
    public ComposeLambda(Modifier modifier, Engine surfaceTexture, View active, SceneConfig image, BaseState view, List initialInstances, AirConditioningMappers details, int changedBits) {
        // Case 9 passes captured6 to ScenarioScene in the position after the list, so the value
        // given for details reaches the composable on restart.
        this.caseIndex = 9;
        this.captured0 = modifier;
        this.captured1 = surfaceTexture;
        this.captured2 = active;
        this.captured3 = image;
        this.captured4 = view;
        this.captured5 = initialInstances;
        this.captured6 = details;
        this.changedBits = changedBits;
    }

    /**
     * Fixes caseIndex to 12. CoverageContent reads 0, 1, 5, 4, 2, 3, so the two Function1
     * callbacks take captured5 and captured4, and the closing and refresh actions take captured2
     * and captured3.
     */
    public ComposeLambda(CoverageState uiState, Function0 onLoadPlan, Function1 onSelectedProfileChange, Function1 onOpenChargeInvestigation, Function0 onClose, Function0 onRefresh, int changedBits) {
        this.caseIndex = 12;
        this.captured0 = uiState;
        this.captured1 = onLoadPlan;
        this.captured5 = onSelectedProfileChange;
        this.captured4 = onOpenChargeInvestigation;
        this.captured2 = onClose;
        this.captured3 = onRefresh;
        this.changedBits = changedBits;
    }

    /**
     * Fixes caseIndex to 16. QrScanner reads 0, 5, 3, 1, 2, 4, so the Modifier passed as
     * onRequestPermission is stored in captured4 and arrives as QrScanner's last argument.
     */
    public ComposeLambda(PermissionState input, Function1 onClick, Function1 onProcessPaymentToken, Function0 onScanSuccess, Function0 onScan, Modifier onRequestPermission, int changedBits) {
        this.caseIndex = 16;
        this.captured0 = input;
        this.captured5 = onClick;
        this.captured3 = onProcessPaymentToken;
        this.captured1 = onScanSuccess;
        this.captured2 = onScan;
        this.captured4 = onRequestPermission;
        this.changedBits = changedBits;
    }

    /**
     * Fixes caseIndex to 6. The callback is stored in captured2 and onClick in captured1, and
     * SubscriptionSection reads captured2 before captured1. The two Strings fill captured4 and
     * captured5 in the order given.
     */
    public ComposeLambda(SheetState chain, Callback2 callback, Function0 onClick, SubscriptionLicenseState licenseState, String title, String subtitle, int changedBits) {
        this.caseIndex = 6;
        this.captured0 = chain;
        this.captured2 = callback;
        this.captured1 = onClick;
        this.captured3 = licenseState;
        this.captured4 = title;
        this.captured5 = subtitle;
        this.changedBits = changedBits;
    }

    /**
     * Fixes caseIndex to 19; the phases list is kept in captured4 and passed as the second
     * argument of QuadaRiaSteps.
     */
    public ComposeLambda(GetDefaultCurrentStepsUseCase phaseState, List phases, Function0 onSwitchToMap, Function0 onSwitchToRoute, Function0 onStartRecording, Function1 onSelectTarget, int changedBits) {
        this.caseIndex = 19;
        this.captured0 = phaseState;
        this.captured4 = phases;
        this.captured1 = onSwitchToMap;
        this.captured2 = onSwitchToRoute;
        this.captured3 = onStartRecording;
        this.captured5 = onSelectTarget;
        this.changedBits = changedBits;
    }

    /**
     * Fixes caseIndex to 20. RouteEditScreen reads 0, 3, 5, 1, 2, 4, so the Function2 is kept in
     * captured3, the Function1 in captured5, and the Modifier, passed as onLineJoinTypeChange, in
     * captured4.
     */
    public ComposeLambda(RouteEditorState uiState, Function2 onRouteConfigChange, Function1 onLineWidthChange, Function0 onColorChange, Function0 onLinePatternChange, Modifier onLineJoinTypeChange, int changedBits) {
        this.caseIndex = 20;
        this.captured0 = uiState;
        this.captured3 = onRouteConfigChange;
        this.captured5 = onLineWidthChange;
        this.captured1 = onColorChange;
        this.captured2 = onLinePatternChange;
        this.captured4 = onLineJoinTypeChange;
        this.changedBits = changedBits;
    }

    /**
     * Fixes caseIndex to 24. TripPlannerContent reads 0, 4, 1, 2, 5, 3, so the PaddingValues given
     * as packagesError goes to captured4 and becomes the second argument.
     */
    public ComposeLambda(TripPlannerState packageInfo, PaddingValues packagesError, Function0 onPermissionStatusChange, Function0 onActivityClick, Function1 onTripStartConfirm, Function0 onLongClickForPlanner, int changedBits) {
        this.caseIndex = 24;
        this.captured0 = packageInfo;
        this.captured4 = packagesError;
        this.captured1 = onPermissionStatusChange;
        this.captured2 = onActivityClick;
        this.captured5 = onTripStartConfirm;
        this.captured3 = onLongClickForPlanner;
        this.changedBits = changedBits;
    }

    /**
     * Fixes caseIndex to 27. NumberScreen reads 0, 4, 1, 5, 2, 3, so the Modifier passed as
     * onNumberChange goes to captured4 and becomes the second argument, while onDTMFInput in
     * captured5 is fourth.
     */
    public ComposeLambda(ScreenState viewState, Modifier onNumberChange, Function0 onMute, Function1 onDTMFInput, Function0 onSwapCalls, Function0 onArchiveCall, int changedBits) {
        this.caseIndex = 27;
        this.captured0 = viewState;
        this.captured4 = onNumberChange;
        this.captured1 = onMute;
        this.captured5 = onDTMFInput;
        this.captured2 = onSwapCalls;
        this.captured3 = onArchiveCall;
        this.changedBits = changedBits;
    }

    /**
     * Sets caseIndex to 28. No case has that label, so these instances always run the default
     * branch, which reads 0, 4, 5, 1, 2, 3 to match the slots written here.
     */
    public ComposeLambda(GuestUsersState userManagementState, BffRetrofitQualifier onRefresh, Function1 onSubmit, Function0 onClearDialogueState, Function0 onDeactivateGuestUser, Function0 onDeleteGuestUser, int changedBits) {
        this.caseIndex = 28;
        this.captured0 = userManagementState;
        this.captured4 = onRefresh;
        this.captured5 = onSubmit;
        this.captured1 = onClearDialogueState;
        this.captured2 = onDeactivateGuestUser;
        this.captured3 = onDeleteGuestUser;
        this.changedBits = changedBits;
    }


    /**
     * Called by the runtime with a Composer and a boxed changed value. Every branch casts the
     * slots, calls one composable with the composer and the rebuilt flags, and returns
     * Unit.INSTANCE. The result carries no data.
     */
    @Override
    public final Object invoke(Object objComposer, Object changed) {
        // caseIndex is not range-checked. Any value without its own label, negative or above 27,
        // runs the guest-users branch.
        switch (this.caseIndex) {
            case 0: {
                // The Composer cast is unchecked, so a wrong first argument throws
                // ClassCastException before any composable runs. The boxed changed value is only
                // dereferenced, so null or a non-Integer fails here too; its number is then
                // ignored.
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                // Sets the lowest flag bit, which Compose reads as a forced run of the body,
                // before updateChangedFlags adjusts the rest. For example, a stored changedBits of
                // 6 becomes 7 before that call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                FeedbackScreens.FeedbackScreen((FeedbackState) this.captured0, (Function0) this.captured1, (Function0) this.captured2, (Function0) this.captured3, (Function0) this.captured4, (Function1) this.captured5, composer, flags);
                // Every branch ends this way, matching a Kotlin function value that returns Unit.
                return Unit.INSTANCE;
            }
            // The read order here (0, 2, 5, 3, 1, 4) is tied to the constructor that fixes
            // caseIndex to 1. Changing one without the other swaps callbacks of the same type
            // without any error.
            case 1: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ComposeScreensKt.DetailsPage((PoiDetails3) this.captured0, (SwitchState) this.captured2, (Function1) this.captured5, (Function1) this.captured3, (Function0) this.captured1, (Function1) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // Reads slots 0, 1, 5, 2, 3, 4 and casts captured2 to captured4 to Function1. Whatever
            // constructor builds case 2 must place callbacks of that type there.
            case 2: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PhoneDetailsComponents.DrawerStateContent((PoiViewState) this.captured0, (SwitchState) this.captured1, (Function1) this.captured5, (Function1) this.captured2, (Function1) this.captured3, (Function1) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // Paired with the constructor that fixes caseIndex to 3. captured1 and captured2 are
            // both Function0, so swapping them compiles and runs but inverts the back and close
            // actions.
            case 3: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ServicePartnerScreenKt.showPartnerContent((DetailState2) this.captured0, (SwitchState) this.captured3, (Function0) this.captured1, (Function0) this.captured2, (Function1) this.captured5, (Function1) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // Paired with the case-4 constructor. captured4 must hold PaddingValues, so a callback
            // stored there would fail the cast at restart.
            case 4: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                VehicleFeedbackContent.FeedbackForm((FeedbackFormState) this.captured0, (Function0) this.captured1, (Function1) this.captured5, (Function1) this.captured3, (Function0) this.captured2, (PaddingValues) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // Passes a List followed by five ComposableLambda values, read straight from captured0
            // to captured5, so the slots must be filled in parameter order.
            case 5: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                OnboardingComposables.OnboardingPages((List) this.captured0, (ComposableLambda) this.captured1, (ComposableLambda) this.captured2, (ComposableLambda) this.captured3, (ComposableLambda) this.captured4, (ComposableLambda) this.captured5, composer, flags);
                return Unit.INSTANCE;
            }
            // captured4 and captured5 are both cast to String and passed in that order. Storing
            // them the other way round would silently swap the title and subtitle.
            case 6: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ServiceDashboardScreens.SubscriptionSection((SheetState) this.captured0, (Callback2) this.captured2, (Function0) this.captured1, (SubscriptionLicenseState) this.captured3, (String) this.captured4, (String) this.captured5, composer, flags);
                return Unit.INSTANCE;
            }
            // All six slots are read in order, with four Function0 callbacks and a Function1 last
            // in captured5.
            case 7: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ServiceDashboardScreens.BookingScreen((BookingScreenState) this.captured0, (Function0) this.captured1, (Function0) this.captured2, (Function0) this.captured3, (Function0) this.captured4, (Function1) this.captured5, composer, flags);
                return Unit.INSTANCE;
            }
            // The last slot, captured5, carries a ComposableLambda rather than a callback.
            // captured1 to captured4 must all be Function0.
            case 8: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                DriveActivationKt.DriveActivation((PermissionResultState) this.captured0, (Function0) this.captured1, (Function0) this.captured2, (Function0) this.captured3, (Function0) this.captured4, (ComposableLambda) this.captured5, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // The seventh argument is read from captured6, where the matching constructor
                // stores it.
                ScenarioSceneKt.ScenarioScene((Modifier) this.captured0, (Engine) this.captured1, (View) this.captured2, (SceneConfig) this.captured3, (BaseState) this.captured4, (List) this.captured5, (AirConditioningMappers) this.captured6, composer, flags);
                return Unit.INSTANCE;
            }
            // Reads 0, 1, 2, 3, 5, 4. The Function2 comes last from captured4 and the Function1
            // from captured5, the layout of the ContentState-style constructor.
            case 10: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                EditScreenKt.TimerEditScreen((TimersState) this.captured0, (Function0) this.captured1, (Function0) this.captured2, (Function0) this.captured3, (Function1) this.captured5, (Function2) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // Reads captured5 as the third argument, a Function1, between Function0 callbacks in
            // captured1 and captured2 to captured4.
            case 11: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PaymentScreens.ProfileItem((ProfileText) this.captured0, (Function0) this.captured1, (Function1) this.captured5, (Function0) this.captured2, (Function0) this.captured3, (Function0) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // The order 0, 1, 5, 4, 2, 3 must match the case-12 constructor, which puts both
            // Function1 callbacks in captured5 and captured4.
            case 12: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ConsentComposables.CoverageContent((CoverageState) this.captured0, (Function0) this.captured1, (Function1) this.captured5, (Function1) this.captured4, (Function0) this.captured2, (Function0) this.captured3, composer, flags);
                return Unit.INSTANCE;
            }
            // Five Function0 callbacks follow the section value, read in slot order from captured1
            // to captured5.
            case 13: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ChargingSettingsKt.ChargeSettings((ChargeSettingsSection) this.captured0, (Function0) this.captured1, (Function0) this.captured2, (Function0) this.captured3, (Function0) this.captured4, (Function0) this.captured5, composer, flags);
                return Unit.INSTANCE;
            }
            // Reads every slot in order. captured1 is a String and captured2 a Modifier, so any
            // builder must keep that order.
            case 14: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScopeTextComposables.ScopeText((MeasureScope) this.captured0, (String) this.captured1, (Modifier) this.captured2, (FilterOption) this.captured3, (ThemeData) this.captured4, (ImageSource) this.captured5, composer, flags);
                return Unit.INSTANCE;
            }
            // Reads 0, 1, 5, 2, 3, 4, ending with a KeyboardActionsHandler taken from captured4.
            case 15: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                EnrollmentScreenKt.EnrollmentScreen((ViewState) this.captured0, (Function0) this.captured1, (Function1) this.captured5, (Function0) this.captured2, (Function0) this.captured3, (KeyboardActionsHandler) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // The order 0, 5, 3, 1, 2, 4 matches the case-16 constructor. The Function1 in
            // captured5 comes before the one in captured3.
            case 16: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                QrScannerScreens.QrScanner((PermissionState) this.captured0, (Function1) this.captured5, (Function1) this.captured3, (Function0) this.captured1, (Function0) this.captured2, (Modifier) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // Reads captured0, then the Function1 in captured5, then four Function0 callbacks from
            // captured1 to captured4, the layout the value-in-captured5 constructor produces.
            case 17: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                RateSelectionUtils.RateSelection((CustomDriveAvailability) this.captured0, (Function1) this.captured5, (Function0) this.captured1, (Function0) this.captured2, (Function0) this.captured3, (Function0) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // The same slot layout as case 17, except that captured5 holds a Modifier and becomes
            // the second argument.
            case 18: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ConnectorScreens.ConnectorScreen((ViewState1) this.captured0, (Modifier) this.captured5, (Function0) this.captured1, (Function0) this.captured2, (Function0) this.captured3, (Function0) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // captured4 holds the phases list, and the callbacks come from captured1 to captured3
            // and captured5.
            case 19: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                QuadaRiaScreens.QuadaRiaSteps((GetDefaultCurrentStepsUseCase) this.captured0, (List) this.captured4, (Function0) this.captured1, (Function0) this.captured2, (Function0) this.captured3, (Function1) this.captured5, composer, flags);
                return Unit.INSTANCE;
            }
            // The order 0, 3, 5, 1, 2, 4 matches the case-20 constructor. The Function2 is read
            // from captured3 and the Modifier from captured4.
            case 20: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                RouteEditScreens.RouteEditScreen((RouteEditorState) this.captured0, (Function2) this.captured3, (Function1) this.captured5, (Function0) this.captured1, (Function0) this.captured2, (Modifier) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // Every slot is read in order, with five Function0 callbacks after the filter state.
            case 21: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                LicenseRouteScreens.FilterItem((FilterState) this.captured0, (Function0) this.captured1, (Function0) this.captured2, (Function0) this.captured3, (Function0) this.captured4, (Function0) this.captured5, composer, flags);
                return Unit.INSTANCE;
            }
            // Reads 0, 1, 5, 2, 3, 4. captured3 must be a MutableState and captured4 an
            // IconLayoutState.
            case 22: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MapsSectionKt.FeatureSection((FeatureData) this.captured0, (SwitchState) this.captured1, (Function1) this.captured5, (Function1) this.captured2, (MutableState) this.captured3, (IconLayoutState) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // Takes the same TripPlannerState type as case 24 but reads 0, 1, 2, 3, 5, 4 and
            // passes no padding. The two branches need differently filled slots.
            case 23: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MapsSectionKt.TripPlannerSection((TripPlannerState) this.captured0, (Function0) this.captured1, (Function0) this.captured2, (Function0) this.captured3, (Function1) this.captured5, (Function0) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // The order 0, 4, 1, 2, 5, 3 matches the case-24 constructor, which puts the
            // PaddingValues in captured4.
            case 24: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MapsSectionKt.TripPlannerContent((TripPlannerState) this.captured0, (PaddingValues) this.captured4, (Function0) this.captured1, (Function0) this.captured2, (Function1) this.captured5, (Function0) this.captured3, composer, flags);
                return Unit.INSTANCE;
            }
            // Unlike the other branches, it casts its slots to Kotlin's own kotlin.jvm.functions
            // Function2 and Function3 types, so the stored values must implement those interfaces.
            // captured1 is a Modifier.
            case 25: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                DialogsKt.ContentFrame((kotlin.jvm.functions.Function2) this.captured0, (Modifier) this.captured1, (kotlin.jvm.functions.Function2) this.captured2, (kotlin.jvm.functions.Function2) this.captured3, (kotlin.jvm.functions.Function3) this.captured4, (kotlin.jvm.functions.Function3) this.captured5, composer, flags);
                return Unit.INSTANCE;
            }
            // Reads 0, 1, 5, 2, 3, 4 and takes the Modifier last from captured4.
            case 26: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MapLocationComposables.LocationFab((FabState) this.captured0, (Function0) this.captured1, (Function1) this.captured5, (Function0) this.captured2, (Function0) this.captured3, (Modifier) this.captured4, composer, flags);
                return Unit.INSTANCE;
            }
            // The order 0, 4, 1, 5, 2, 3 matches the case-27 constructor, so the Modifier in
            // captured4 is the second argument.
            case 27: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                NumberScreenKt.NumberScreen((ScreenState) this.captured0, (Modifier) this.captured4, (Function0) this.captured1, (Function1) this.captured5, (Function0) this.captured2, (Function0) this.captured3, composer, flags);
                return Unit.INSTANCE;
            }
            // Handles caseIndex 28 and every other value without a label. It reads 0, 4, 5, 1, 2,
            // 3, so captured4 must hold the BffRetrofitQualifier value.
            default: {
                Composer composer = (Composer) objComposer;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                GuestUsersScreens.GuestUsersScreen((GuestUsersState) this.captured0, (BffRetrofitQualifier) this.captured4, (Function1) this.captured5, (Function0) this.captured1, (Function0) this.captured2, (Function0) this.captured3, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
