/*
 * Packs the arguments of one of thirteen composables into a single Function2 object, so that
 * whoever holds it can call it later with a Composer and an int and render that composable again
 * with the same arguments. Each constructor places its arguments into the four Object slots, the
 * flag $unToggleable and the mask $$changed, and it either fixes classId or takes it from the
 * caller. invoke switches on classId, casts the slots back to the parameter types of the chosen
 * composable, and calls it with the stored mask after setting bit 0.
 */
package app.actions;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.compose3.AppLocalization;
import app.compose3.Brand;
import app.command.ServicePlansScreenKt;
import app.loyalty.ui.ProductDetail;
import app.koin2.PaymentMethodsScreenKt;
import app.poi.ContactState;
import app.screens2.DriveActivationKt;
import app.screens2.OnboardingScreensKt;
import app.screens2.PrivorioDetailComposables;
import app.textfield.SwitchState;
import app.ui9.BatteryChargingScreenKt;
import app.ui9.CardComponents;
import app.ui9.ContactScreens;
import app.ui.DetailFields;
import app.ui9.FlowUtils;
import app.ui9.PrivorioUi;

import core.FormattedDistance;
import core.StateHolder;
import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import hints.HintData;

import media.BffRetrofitQualifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import styles.ThemeData;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * All fields are final, so every call renders the same composable with the same captured
 * references.
 */
public final class ComposeLambda implements Function2 {
    // selects which composable this instance renders
    public final int classId;
    /**
     * $state, $second, $third and $fourth are untyped slots whose meaning depends on classId; for
     * example, with classId 7 $third holds a ThemeData and $fourth a Modifier, while with classId
     * 8 $fourth holds a LayoutWeightElement.
     */
    public final Object $state;
    public final Object $second;
    public final Object $third;
    public final Object $fourth;
    /**
     * Every branch passes $unToggleable, but at a different parameter position per composable:
     * second for PlanDetails, fifth for ContactCard, first for PaymentCardsSection.
     */
    public final boolean $unToggleable;
    /**
     * Captured changed mask; invoke never forwards it as is but always ORs in 1 first.
     */
    public final int $$changed;

    /**
     * General constructor: the first int is the mask and the second is classId, and the four
     * objects fill $state, $second, $third and $fourth in order; swapping i and i2 would select
     * the wrong branch.
     */
    public ComposeLambda(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4, boolean z) {
        this.classId = i2;
        this.$state = obj;
        this.$second = obj2;
        this.$third = obj3;
        this.$fourth = obj4;
        this.$unToggleable = z;
        this.$$changed = i;
    }

    /**
     * Fixes classId at 9 for ActionCard; the modifier goes into $fourth and the title into $state,
     * matching how case 9 reads them back.
     */
    public ComposeLambda(Modifier $modifier, String $title, boolean $unToggleable2, Function0 $onClick, Composable $content, int $$changed2) {
        this.classId = 9;
        this.$fourth = $modifier;
        this.$state = $title;
        this.$unToggleable = $unToggleable2;
        this.$second = $onClick;
        this.$third = $content;
        this.$$changed = $$changed2;
    }

    /**
     * Fixes classId at 7 for PrivorioImage. The theme goes into $third and the modifier into
     * $fourth.
     */
    public ComposeLambda(FormattedDistance formattedDistance, String str, Modifier modifier, ThemeData themeData, boolean z, int i) {
        this.classId = 7;
        this.$state = formattedDistance;
        this.$second = str;
        this.$fourth = modifier;
        this.$third = themeData;
        this.$unToggleable = z;
        this.$$changed = i;
    }

    /**
     * Fixes classId at 8 for MotorStartHintSection; the weight element is stored in $fourth and
     * the hint data in $state, and case 8 passes them back as the first and third arguments.
     */
    public ComposeLambda(LayoutWeightElement $this_weight, boolean $unToggleable2, HintData $scannerData, Function0 $onFirst, Function0 $onSecond, int $$changed2) {
        this.classId = 8;
        this.$fourth = $this_weight;
        this.$unToggleable = $unToggleable2;
        this.$state = $scannerData;
        this.$second = $onFirst;
        this.$third = $onSecond;
        this.$$changed = $$changed2;
    }

    /**
     * Caller-chosen classId with a Serializable in $second and a StateHolder in $fourth; the
     * branch it selects must cast those slots to compatible types, or invoke throws
     * ClassCastException.
     */
    public ComposeLambda(Object obj, Serializable serializable, Object obj2, boolean z, StateHolder stateHolder, int i, int i2) {
        this.classId = i2;
        this.$state = obj;
        this.$second = serializable;
        this.$third = obj2;
        this.$unToggleable = z;
        this.$fourth = stateHolder;
        this.$$changed = i;
    }

    /**
     * Caller-chosen classId with a String in $second and a Modifier in $fourth, which is the
     * layout that cases 2 and 10 read.
     */
    public ComposeLambda(Object obj, String str, boolean z, Object obj2, Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.$state = obj;
        this.$second = str;
        this.$unToggleable = z;
        this.$third = obj2;
        this.$fourth = modifier;
        this.$$changed = i;
    }

    /**
     * Caller-chosen classId with a Function0 in $third, which is the layout that cases such as 6
     * and 10 read.
     */
    public ComposeLambda(Object obj, boolean z, Object obj2, Function0 function0, Object obj3, int i, int i2) {
        this.classId = i2;
        this.$state = obj;
        this.$unToggleable = z;
        this.$second = obj2;
        this.$third = function0;
        this.$fourth = obj3;
        this.$$changed = i;
    }

    /**
     * Fixes classId at 5 for PaymentCardsSection; the flag and the three callbacks keep their
     * argument order, and the list goes to $fourth.
     */
    public ComposeLambda(boolean z, Function0 function0, Function1 function1, Function1 function12, List list, int i) {
        this.classId = 5;
        this.$unToggleable = z;
        this.$state = function0;
        this.$second = function1;
        this.$third = function12;
        this.$fourth = list;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Adapts the generic call: obj must be a Composer and obj2 a non-null Integer, because
        // obj2 is unboxed with intValue.
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }

    /**
     * No branch reads p1, and every branch returns Unit.INSTANCE. For example, classId 7 casts
     * $state to FormattedDistance, $second to String, $fourth to Modifier and $third to ThemeData,
     * then calls PrivorioImage.
     */
    public final Unit invoke(Composer $composer, int p1) {
        switch (this.classId) {
            case 0:
                // Every branch passes $$changed | 1 through updateChangedFlags; with a stored mask
                // of 6 the value handed over is 7, so bit 0 is always set.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Modifier modifier = (Modifier) this.$fourth;
                boolean z = this.$unToggleable;
                // ContactCard takes the modifier and the flag last, after the two callbacks held
                // in $second and $third.
                ContactScreens.ContactCard((ContactState) this.$state, (Function1) this.$second, (Function1) this.$third, modifier, z, $composer, $changed);
                return Unit.INSTANCE;
            case 1:
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // $state is read as a boxed Integer here, so it can hold null, unlike the int that
                // SimpleComposeLambda stores.
                DetailFields.DetailFieldsContent((Integer) this.$state, (String) this.$second, (MutableState) this.$third, this.$unToggleable, (Function0) this.$fourth, $composer, $changed1);
                return Unit.INSTANCE;
            case 2:
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SwitchState switchState = (SwitchState) this.$third;
                Modifier modifier2 = (Modifier) this.$fourth;
                ServicePartnerScreenKt.showStatusBadge((Boolean) this.$state, (String) this.$second, this.$unToggleable, switchState, modifier2, $composer, $changed2);
                return Unit.INSTANCE;
            case 3:
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // For PlanDetails the flag comes second, followed by the MutableState from $second
                // and the callback from $third.
                ServicePlansScreenKt.PlanDetails((ProductDetail) this.$state, this.$unToggleable, (MutableState) this.$second, (Function0) this.$third, (BffRetrofitQualifier) this.$fourth, $composer, $changed3);
                return Unit.INSTANCE;
            case 4:
                int $changed4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Composable $content = (Composable) this.$fourth;
                // $third is read as a boxed Boolean, and the content held in $fourth is passed
                // last before the composer.
                AppLocalization.provideBrand((Brand) this.$state, (Locale) this.$second, (Boolean) this.$third, this.$unToggleable, $content, $composer, $changed4);
                return Unit.INSTANCE;
            case 5:
                int $changed5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PaymentMethodsScreenKt.PaymentCardsSection(this.$unToggleable, (Function0) this.$state, (Function1) this.$second, (Function1) this.$third, (List) this.$fourth, $composer, $changed5);
                return Unit.INSTANCE;
            case 6:
                int $changed6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 action6 = (Function0) this.$third;
                Modifier modifier6 = (Modifier) this.$fourth;
                BatteryChargingScreenKt.ChargeLimitItem((FlowUtils) this.$state, this.$unToggleable, (Function1) this.$second, action6, modifier6, $composer, $changed6);
                return Unit.INSTANCE;
            case 7:
                int $changed7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ThemeData themeData = (ThemeData) this.$third;
                boolean z2 = this.$unToggleable;
                PrivorioUi.PrivorioImage((FormattedDistance) this.$state, (String) this.$second, (Modifier) this.$fourth, themeData, z2, $composer, $changed7);
                return Unit.INSTANCE;
            case 8:
                int $changed8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 action8 = (Function0) this.$third;
                // Restores the parameter order of the case-8 constructor: $fourth, the flag,
                // $state, $second, $third.
                DriveActivationKt.MotorStartHintSection((LayoutWeightElement) this.$fourth, this.$unToggleable, (HintData) this.$state, (Function0) this.$second, action8, $composer, $changed8);
                return Unit.INSTANCE;
            case 9:
                int $changed9 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Composable $content2 = (Composable) this.$third;
                // Restores the parameter order of the case-9 constructor: $fourth, $state, the
                // flag, $second, $third.
                CardComponents.ActionCard((Modifier) this.$fourth, (String) this.$state, this.$unToggleable, (Function0) this.$second, $content2, $composer, $changed9);
                return Unit.INSTANCE;
            case 10:
                int $changed10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 action = (Function0) this.$third;
                Modifier modifier10 = (Modifier) this.$fourth;
                CardComponents.ActionCardWithBody((String) this.$state, (String) this.$second, this.$unToggleable, action, modifier10, $composer, $changed10);
                return Unit.INSTANCE;
            case 11:
                int $changed11 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                OnboardingScreensKt.LabeledToggleRow((String) this.$state, this.$unToggleable, (Function0) this.$second, (Function0) this.$third, (Function0) this.$fourth, $composer, $changed11);
                return Unit.INSTANCE;
            // Any classId outside 0 to 11 lands here and renders DetailRow, which reads all four
            // slots as String; an unexpected classId is not rejected but falls into this branch.
            default:
                int $changed12 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PrivorioDetailComposables.DetailRow((String) this.$state, (String) this.$second, (String) this.$third, (String) this.$fourth, this.$unToggleable, $composer, $changed12);
                return Unit.INSTANCE;
        }
    }
}
