/*
 * Captures a composable call's arguments in three Object fields and two int fields, so the call
 * can be replayed later as a Function2. invoke receives the Composer and a boxed Integer, switches
 * on kind, casts the fields to the chosen callee's parameter types, calls it and always returns
 * Unit. Most kinds set bit 0 of flags, pass it through updateChangedFlags and pass changedFlags
 * unchanged as the last argument. Kinds 1, 4 and 17 instead pass flags as an ordinary argument and
 * send changedFlags through updateChangedFlags. Any kind without its own case, including 25 and
 * above or negative values, runs the default StatusScreens.Content call.
 */
package app.vehicle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.account.ProfileState;
import app.account.TabItems;
import app.batterycharging.BatteryChargingKt;
import app.booking2.ServiceDescriptionState;
import app.charging.ui2.ViewModeState;
import app.charging4.ChargingStatusState;
import app.charging4.ChargingUiState;
import app.compose.lambda.Composable;
import app.contact.HeaderSpec;
import app.dashboard.FuelState;
import app.dispatch5.VisibleRowState;
import app.map.search.CardSpec;
import app.order.OrderStatusState;
import app.render.Render;
import app.screens.InquirySummarySections;
import app.state5.ErrorInfo;
import app.state5.Listener;
import app.ui.ScreenFactory;
import app.ui.error.LoadingScreen;
import app.ui9.ButtonRenderer;
import app.ui9.CheckboxRenderer;
import app.ui9.GarageSettingsComposables;
import app.ui9.ImageGallery;
import app.ui9.PlugChargeScreens;
import app.ui9.SwitchRenderer;
import app.ui9.TripStatisticsComposables;
import app.ui9.VehicleScreens;
import app.ui10.BadgeRenderer;
import app.ui10.ErrorScreens;
import app.ui10.LoyaltyScreensKt2;
import app.ui10.PlannerScreens;
import app.ui10.SearchBarRenderer;
import app.ui10.SubscribeScreens;
import app.ui10.ToolbarRenderer;
import app.garage.VehicleState;
import app.screens2.BackupScreensKt;
import app.screens2.LabelRenderer;
import app.screens2.SettingsScreens;
import app.screens2.StatusScreens;
import app.viewmodel4.FormSpec;
import app.vehicle.health.ScreenState;
import app.imageviewer.ImageViewerComposables;
import app.form.FieldSpec;
import media.BffRetrofitQualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import parking.AddressTimerState;
import app.status.CarStatus;
import app.theme.ThemeData;
import kotlin.Unit;
import app.viewmodel6.TripStatisticsState;

import java.util.List;

// Restart lambda: re-invokes the composable selected by kind with the captured arguments.
public final class ComposableRunner implements Function2 {
    /**
     * This field never holds the Composer. It carries the callee's Modifier in most kinds, an
     * ErrorInfo in kind 6 and a String in kinds 14 and 17.
     */
    public final Object composer;
    /**
     * Its runtime type must match the cast made in the case that kind selects; a non-null value of
     * another type makes invoke throw ClassCastException.
     */
    public final Object argument;
    /**
     * The type depends on kind: a Function0 callback in most kinds, a ThemeData in kind 0, a
     * Composable in 3 and 17, a VisibleRowState in 10, a String in 14 and 15, and a Function3 in
     * 19.
     */
    public final Object extra;
    /**
     * In most kinds this is ORed with 1 before updateChangedFlags. For example, flags 6 in kind 0
     * becomes 6 | 1 = 7 before the call.
     */
    public final int flags;
    /**
     * Most kinds pass this to the callee as its last argument without changing it. Kinds 1, 4 and
     * 17 OR it with 1 and use it as the changed mask instead.
     */
    public final int changedFlags;
    /**
     * Selects the switch branch; three constructors fix it at 17, 1 or 4, and the others take it
     * from the caller.
     */
    public final int kind;

    /**
     * This is the fully general form: both ints come first and all three values are plain Objects,
     * so the caller must pair kind with matching value types.
     */
    public ComposableRunner(int flags, int changedFlags, int kind, Object composer, Object argument, Object extra) {
        this.kind = kind;
        this.composer = composer;
        this.argument = argument;
        this.extra = extra;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 17. flags becomes editableSection's leading int argument, changedFlags supplies
     * the mask, and composer must be a String.
     */
    public ComposableRunner(int flags, String composer, Function0 argument, Composable extra, int changedFlags) {
        this.kind = 17;
        this.flags = flags;
        this.composer = composer;
        this.argument = argument;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 1 for ImageDialog, where flags becomes the callee's second argument, placed
     * between the Modifier and the List.
     */
    public ComposableRunner(Modifier composer, int flags, List argument, Function0 extra, int changedFlags) {
        this.kind = 1;
        this.composer = composer;
        this.flags = flags;
        this.argument = argument;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 4 for ImagePager; here flags follows the List, which matches that callee's
     * parameter order.
     */
    public ComposableRunner(Modifier composer, List argument, int flags, Function1 extra, int changedFlags) {
        this.kind = 4;
        this.composer = composer;
        this.argument = argument;
        this.flags = flags;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * The caller supplies kind, and no case casts argument to Listener, so invoke succeeds only if
     * the chosen case's cast also accepts this Listener, or if it is null.
     */
    public ComposableRunner(Listener argument, Function0 extra, Modifier composer, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.extra = extra;
        this.composer = composer;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * composer is typed Modifier here. String is final and does not implement Modifier, so kinds
     * 14 and 17, which cast composer to String, cannot use this constructor with a non-null
     * composer.
     */
    public ComposableRunner(Object argument, Modifier composer, Object extra, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.composer = composer;
        this.extra = extra;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // obj must be the Composer. changed is unboxed and then discarded, so a non-Integer throws
        // ClassCastException and null throws NullPointerException; the masks passed on come only
        // from the stored fields.
        switch (this.kind) {
            case 0: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // Kind 0 passes composer, argument and extra in field order, with extra being a
                // ThemeData.
                VehicleImages.showVehicleContent((Modifier) this.composer, (Render) this.argument, (ThemeData) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // In kind 1, flags is ImageDialog's second parameter, so only changedFlags | 1 is
                // left for the mask and no trailing int follows.
                ImageGallery.ImageDialog((Modifier) this.composer, this.flags, (List) this.argument, (Function0<Unit>) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // Kind 2 passes argument before the Modifier, the order that most later kinds also
                // use.
                CheckboxRenderer.render((ScreenState) this.argument, (Modifier) this.composer, (Function0<Unit>) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // In kind 3, argument and extra are both Composable content slots placed after the
                // Modifier.
                ButtonRenderer.render((Modifier) this.composer, (Composable) this.argument, (Composable) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // Like kind 1, kind 4 uses flags as an ordinary parameter, placed after the List,
                // and changedFlags supplies the mask.
                ImageViewerComposables.ImagePager((Modifier) this.composer, (List) this.argument, this.flags, (Function1) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                PlugChargeScreens.serviceItem((ServiceDescriptionState) this.argument, (Modifier) this.composer, (Function0) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // Kind 6 is the only case where composer holds an ErrorInfo instead of a Modifier;
                // argument and extra are both Function1 callbacks.
                ErrorScreens.showError((ErrorInfo) this.composer, (Function1) this.argument, (Function1) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                LoyaltyScreensKt2.LoyaltyContent((TabItems) this.argument, (Modifier) this.composer, (Function0) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // Kind 8 passes extra as a BffRetrofitQualifier rather than as a callback.
                ToolbarRenderer.render((ProfileState) this.argument, (Modifier) this.composer, (BffRetrofitQualifier) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                PlannerScreens.PlannerStateContent((ViewModeState) this.argument, (Modifier) this.composer, (Function0) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // Kind 10 swaps the usual roles: argument is the Function0 and extra is a
                // VisibleRowState.
                SearchBarRenderer.render((Modifier) this.composer, (Function0) this.argument, (VisibleRowState) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                BatteryChargingKt.ChargingContent((ChargingUiState) this.argument, (Modifier) this.composer, (Function0) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                VehicleScreens.renderStateContent((ChargingStatusState) this.argument, (Modifier) this.composer, (Function0) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // In kinds 13, 16 and 21 the callback comes before the Modifier in the call, so
                // extra is passed ahead of composer.
                SettingsScreens.LanguageContent((FormSpec) this.argument, (Function0) this.extra, (Modifier) this.composer, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // Kind 14 casts all three object fields to String, so a Modifier stored in
                // composer would throw here.
                LabelRenderer.render((String) this.composer, (String) this.argument, (String) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // Kind 15 reads argument as a FieldSpec and extra as a String label value.
                LoadingScreen.LoadingContent((Modifier) this.composer, (FieldSpec) this.argument, (String) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                CarStatus.showAddressTimer((AddressTimerState) this.argument, (Function0) this.extra, (Modifier) this.composer, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // Kind 17 works like kinds 1 and 4: flags is editableSection's first argument and
                // changedFlags | 1 becomes the mask.
                InquirySummarySections.editableSection(this.flags, (String) this.composer, (Function0) this.argument, (Composable) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                SubscribeScreens.modelCard((HeaderSpec) this.argument, (Modifier) this.composer, (Function1) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // Kind 19 passes two Function3 values after the Modifier.
                BadgeRenderer.render((Modifier) this.composer, (Function3) this.argument, (Function3) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                ScreenFactory.showStateContent((FuelState) this.argument, (Modifier) this.composer, (Function0) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                GarageSettingsComposables.GarageSettingsCard((VehicleState) this.argument, (Function0) this.extra, (Modifier) this.composer, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                SwitchRenderer.render((CardSpec) this.argument, (Modifier) this.composer, (Function0) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                TripStatisticsComposables.StatisticsContent((TripStatisticsState) this.argument, (Modifier) this.composer, (Function0) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 24: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // Kind 24 passes two Function0 callbacks after the Modifier.
                BackupScreensKt.BackupContentLayout((Modifier) this.composer, (Function0) this.argument, (Function0) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer currentComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // Kind 25 and every value without its own case end up here, and the call throws if
                // the fields do not fit the OrderStatusState and Modifier casts.
                StatusScreens.Content((OrderStatusState) this.argument, (Modifier) this.composer, (Function0) this.extra, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
