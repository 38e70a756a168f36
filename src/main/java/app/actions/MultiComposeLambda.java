/*
 * Bundles the arguments of one of seventeen composables into a Function2 that takes a Composer and
 * an int, like ComposeLambda but with three Object slots. The slots $stringResource, $state and
 * $onCheckedChange hold whatever the selected composable needs, whatever their names say:
 * $stringResource is a Modifier in case 0 but a Function0 in case 7. Some constructors fix classId
 * (3, 7, 11 and 15) and the others take it from the caller. invoke switches on classId, casts the
 * slots back and calls the composable with the stored mask after setting bit 0.
 */
package app.actions;

import app.address.Address;
import app.address.Country;
import app.alerts.ObstructionEvent;
import app.battery.Alert;
import app.battery.FabMenu;
import app.battery.TransitionData;
import app.billing.AddressUpdater;
import app.viewmodel6.ChartHeader;
import app.flow.holder.FlowStateHolder;
import app.map2.MapComposables;
import app.parking3.PayGasStationsState;
import app.screens2.GuestUserScreens;
import app.screens2.ManualScreens;
import app.screens2.OnboardingScreensKt;
import app.screens2.SpinAndFuelScreens;
import app.session6.GuestUser;
import app.textfield.SwitchState;
import app.theme.AppTheme;
import app.ui9.ChartLazyList;
import app.ui.DrawerScreens;
import app.ui9.OnboardingKt;
import app.ui9.PhoneDetailsComponents;
import app.viewmodel2.VehicleState;
import app.ui10.BillingScreensKt;
import app.views.ObstructionScreens;
import app.ui10.ParkingFinishedComposables;
import app.ui10.TestDriveFormKt;

import kotlin.Unit;

import drive.DriveState;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import interaction.InteractionSource;

import map.overlay.MapOverlay;

import media.BffRetrofitQualifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import scroll.ScrollState;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * All fields are final, so repeated calls replay the same captured references.
 */
public final class MultiComposeLambda implements Function2 {
    // selects which composable this instance renders
    public final int classId;
    /**
     * Holds a Modifier for cases 0, 2, 3, 6, 8, 9, 12 and 13, and other types elsewhere: Boolean
     * in 1, VehicleState in 4, Address in 5, Function0 in 7 and 15, List in 10 and 14, ChartHeader
     * in 11, and GuestUser in the default branch.
     */
    public final Object $stringResource;
    public final boolean $unToggleable;
    /**
     * Read as a String in cases 0, 1, 2, 7 and 11; elsewhere it carries, among others, a
     * PayGasStationsState (3), a Function2 (4), a DriveState (6) or an ArrayList (12).
     */
    public final Object $state;
    /**
     * Read as a Function1 only in cases 2, 10 and the default branch; elsewhere it carries, for
     * example, a String (0), a SwitchState (1), a ScrollState (7) or a List (11).
     */
    public final Object $onCheckedChange;
    public final int $$changed;

    /**
     * The first int is the mask and the second is classId; the Modifier always lands in
     * $stringResource, which suits the Modifier-first cases such as 0, 2, 6 and 8.
     */
    public MultiComposeLambda(int i, int i2, Modifier modifier, Object obj, Object obj2, boolean z) {
        this.classId = i2;
        this.$stringResource = modifier;
        this.$unToggleable = z;
        this.$state = obj;
        this.$onCheckedChange = obj2;
        this.$$changed = i;
    }

    /**
     * Fixes classId at 3 for PayToFuelButton; the callback is stored in $onCheckedChange and the
     * modifier in $stringResource.
     */
    public MultiComposeLambda(PayGasStationsState $state2, Function0 $onClick, Modifier $modifier, boolean $unToggleable2, int $$changed2) {
        this.classId = 3;
        this.$state = $state2;
        this.$onCheckedChange = $onClick;
        this.$stringResource = $modifier;
        this.$unToggleable = $unToggleable2;
        this.$$changed = $$changed2;
    }

    /**
     * Caller-chosen classId; the objects fill $stringResource, $state and $onCheckedChange in
     * order, the layout read by cases such as 5, 6 and 9.
     */
    public MultiComposeLambda(Object obj, Object obj2, Object obj3, boolean z, int i, int i2) {
        this.classId = i2;
        this.$stringResource = obj;
        this.$state = obj2;
        this.$onCheckedChange = obj3;
        this.$unToggleable = z;
        this.$$changed = i;
    }

    /**
     * Stores the same fields as the previous constructor; only the position of the boolean among
     * the parameters differs.
     */
    public MultiComposeLambda(Object obj, Object obj2, boolean z, Object obj3, int i, int i2) {
        this.classId = i2;
        this.$stringResource = obj;
        this.$state = obj2;
        this.$unToggleable = z;
        this.$onCheckedChange = obj3;
        this.$$changed = i;
    }

    /**
     * Fixes classId at 7 for ApplyTheme; the Function0 is kept in $stringResource and the
     * ScrollState in $onCheckedChange.
     */
    public MultiComposeLambda(String $state2, boolean $unToggleable2, Function0 $onClick, ScrollState $scrollState, int $$changed2) {
        this.classId = 7;
        this.$state = $state2;
        this.$unToggleable = $unToggleable2;
        this.$stringResource = $onClick;
        this.$onCheckedChange = $scrollState;
        this.$$changed = $$changed2;
    }

    /**
     * Puts the list in $state, which is where cases 12 and 13 read a list; case 12 further
     * requires it to be an ArrayList.
     */
    public MultiComposeLambda(List list, Modifier modifier, Object obj, boolean z, int i, int i2) {
        this.classId = i2;
        this.$state = list;
        this.$stringResource = modifier;
        this.$onCheckedChange = obj;
        this.$unToggleable = z;
        this.$$changed = i;
    }

    /**
     * Fixes classId at 11; the header goes to $stringResource, the entries to $onCheckedChange and
     * the String to $state, and case 11 passes them back in that order.
     */
    public MultiComposeLambda(ChartHeader $header, List $entries, String $state2, boolean $unToggleable2, int $$changed2) {
        this.classId = 11;
        this.$stringResource = $header;
        this.$onCheckedChange = $entries;
        this.$state = $state2;
        this.$unToggleable = $unToggleable2;
        this.$$changed = $$changed2;
    }

    /**
     * Fixes classId at 15 for ActionButtonsRow, storing the three callbacks in $stringResource,
     * $state and $onCheckedChange in call order.
     */
    public MultiComposeLambda(boolean $unToggleable2, Function0 $first, Function0 $second, Function0 $third, int $$changed2) {
        this.classId = 15;
        this.$unToggleable = $unToggleable2;
        this.$stringResource = $first;
        this.$state = $second;
        this.$onCheckedChange = $third;
        this.$$changed = $$changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer, because obj2 is unboxed.
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }

    /**
     * No branch reads p1, and every branch returns Unit.INSTANCE. For example, classId 11 calls
     * ChartBody with $stringResource as ChartHeader, $onCheckedChange as List and $state as
     * String.
     */
    public final Unit invoke(Composer $composer, int p1) {
        switch (this.classId) {
            case 0:
                // Each branch sets bit 0 before calling updateChangedFlags; a stored mask of 0
                // becomes 1.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PhoneDetailsComponents.StatusField((Modifier) this.$stringResource, this.$unToggleable, (String) this.$state, (String) this.$onCheckedChange, $composer, $changed);
                return Unit.INSTANCE;
            case 1:
                int $changed4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // DrawerContainer receives a boxed Boolean from $stringResource, so that argument
                // can be null.
                DrawerScreens.DrawerContainer((Boolean) this.$stringResource, (String) this.$state, this.$unToggleable, (SwitchState) this.$onCheckedChange, $composer, $changed4);
                return Unit.INSTANCE;
            case 2:
                int $changed5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                OnboardingKt.PrivorioOnboardingCodeText((Modifier) this.$stringResource, (String) this.$state, this.$unToggleable, (Function1) this.$onCheckedChange, $composer, $changed5);
                return Unit.INSTANCE;
            case 3:
                int $changed6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Modifier modifier3 = (Modifier) this.$stringResource;
                boolean z3 = this.$unToggleable;
                SpinAndFuelScreens.PayToFuelButton((PayGasStationsState) this.$state, (Function0) this.$onCheckedChange, modifier3, z3, $composer, $changed6);
                return Unit.INSTANCE;
            case 4:
                int $changed7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 action4 = (Function0) this.$onCheckedChange;
                boolean z4 = this.$unToggleable;
                // $state is read as a Function2 and passed as ManualItemList's second argument.
                ManualScreens.ManualItemList((VehicleState) this.$stringResource, (Function2) this.$state, action4, z4, $composer, $changed7);
                return Unit.INSTANCE;
            case 5:
                int $changed8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AddressUpdater updater = (AddressUpdater) this.$onCheckedChange;
                BillingScreensKt.BillingAddressScreen((Address) this.$stringResource, (Country) this.$state, this.$unToggleable, updater, $composer, $changed8);
                return Unit.INSTANCE;
            case 6:
                int $changed9 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ObstructionScreens.ObstructionContent((Modifier) this.$stringResource, (DriveState) this.$state, (ObstructionEvent) this.$onCheckedChange, this.$unToggleable, $composer, $changed9);
                return Unit.INSTANCE;
            case 7:
                int $changed10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // ApplyTheme's argument order does not follow the slot names: the String from
                // $state, the flag, the Function0 from $stringResource, then the ScrollState.
                AppTheme.ApplyTheme((String) this.$state, this.$unToggleable, (Function0) this.$stringResource, (ScrollState) this.$onCheckedChange, $composer, $changed10);
                return Unit.INSTANCE;
            case 8:
                int $changed11 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 action8 = (Function0) this.$state;
                InteractionSource interactionSource = (InteractionSource) this.$onCheckedChange;
                TestDriveFormKt.toggleSwitch((Modifier) this.$stringResource, this.$unToggleable, action8, interactionSource, $composer, $changed11);
                return Unit.INSTANCE;
            case 9:
                int $changed12 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ParkingFinishedComposables.ParkingFinishedRoot((Modifier) this.$stringResource, (FlowStateHolder) this.$state, this.$unToggleable, (Function0) this.$onCheckedChange, $composer, $changed12);
                return Unit.INSTANCE;
            case 10:
                int $changed13 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MapComposables.PolygonsContent((List) this.$stringResource, (MapOverlay) this.$state, this.$unToggleable, (Function1) this.$onCheckedChange, $composer, $changed13);
                return Unit.INSTANCE;
            case 11:
                int $changed14 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChartLazyList.ChartBody((ChartHeader) this.$stringResource, (List) this.$onCheckedChange, (String) this.$state, this.$unToggleable, $composer, $changed14);
                return Unit.INSTANCE;
            case 12:
                int $changed15 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                boolean z12 = this.$unToggleable;
                // FabMenuHost needs $state to be an ArrayList; a List of any other class fails
                // this cast.
                FabMenu.FabMenuHost((ArrayList) this.$state, (Modifier) this.$stringResource, (Alert) this.$onCheckedChange, z12, $composer, $changed15);
                return Unit.INSTANCE;
            case 13:
                int $changed16 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Cases 13 and 14 both call into FabMenu but read their list from different slots:
                // $state here, $stringResource in case 14.
                FabMenu.animateMenu((List) this.$state, (Modifier) this.$stringResource, (MutableState) this.$onCheckedChange, this.$unToggleable, $composer, $changed16);
                return Unit.INSTANCE;
            case 14:
                int $changed17 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FabMenu.drawMenuItems((List) this.$stringResource, (MutableState) this.$state, (TransitionData) this.$onCheckedChange, this.$unToggleable, $composer, $changed17);
                return Unit.INSTANCE;
            case 15:
                int $changed18 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                OnboardingScreensKt.ActionButtonsRow(this.$unToggleable, (Function0) this.$stringResource, (Function0) this.$state, (Function0) this.$onCheckedChange, $composer, $changed18);
                return Unit.INSTANCE;
            // Any classId other than 0 to 15 renders GuestUserContent.
            default:
                int $changed19 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function1 callback = (Function1) this.$onCheckedChange;
                boolean z16 = this.$unToggleable;
                GuestUserScreens.GuestUserContent((GuestUser) this.$stringResource, (BffRetrofitQualifier) this.$state, callback, z16, $composer, $changed19);
                return Unit.INSTANCE;
        }
    }
}
