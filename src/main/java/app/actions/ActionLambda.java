/*
 * Re-renders a single-string composable when Compose restarts a scope. An instance stores the
 * text, the caller's changed flags and a classId. invoke(composer, Integer) picks one of thirty
 * branches by classId and calls that composable as (text, composer, flags). The flags it passes
 * are the stored ones with the lowest bit set, run through updateChangedFlags. No field changes
 * after construction, so every invoke repeats the same call with the same arguments and returns
 * Unit.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui9.DetailScreens;
import app.ui9.ComposeScreensKt;
import app.ui9.WeightRange;
import app.ui9.Divider;
import app.ui9.InfoBanners;
import app.ui9.OverviewSections;
import app.ui9.MapLayoutConstants;
import app.ui9.PhoneDetailsComponents;
import app.ui9.BatteryLevelsUi;
import app.ui9.OnboardingScreens;
import app.ui9.PlainText;
import app.ui9.ComposeTextKt;

import app.ui10.PaymentFlowScreens;
import app.ui10.ConsentComposables;
import app.ui10.PartnerUi;
import app.ui10.ClimateScreensKt;

import app.screens2.WindowScreens;
import app.screens2.StatusScreenKt;
import app.screens2.LabelRenderer;
import app.screens2.VinCheckScreenKt;
import app.screens2.DurationUtils;
import app.screens2.PrivorioDetailComposables;

import app.logging.FileLogger;
import app.command.ServicePlansScreenKt;
import app.compose3.ComposeUtils;

import app.textfield.SignKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 so it can be passed where a (Composer, Integer) block is expected.
 * The Integer is unboxed but its value never reaches any composable.
 */
public final class ActionLambda implements Function2 {
    // Selects the composable that invoke() calls.
    public final int classId;
    /**
     * Passed unchanged as the first argument of whichever composable classId picks. It is not
     * checked for null here, so null handling is up to the callee.
     */
    public final String text;
    /**
     * Changed flags recorded from the original call. invoke ORs in 1 before use, so a stored 6
     * becomes 7, and a stored 7 stays 7.
     */
    public final int changed;

    /**
     * Stores the three values exactly as given. The boolean does not affect any field, and unlike
     * the three-argument constructor this one triggers no extra class loading.
     */
    public ActionLambda(int changed, int classId, String text, boolean flag) {
        this.classId = classId;
        this.text = text;
        this.changed = changed;
    }

    /**
     * Argument order differs from the other constructor: text first, then changed, then classId.
     * Before storing, it reads a static field chosen by classId (14 versus any other value), which
     * makes that class's static initializer run if it has not already.
     */
    public ActionLambda(String text, int changed, int classId) {
        this.classId = classId;
        switch (classId) {
            case 14:
                // Read only so that the class gets initialized.
                SignKind signKind = SignKind.Warning;
                this.text = text;
                this.changed = changed;
                return;
            default:
                // Read only so that the class gets initialized.
                a0.L_2 instance = a0.L_2.a;
                this.text = text;
                this.changed = changed;
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts happen before the switch, so a wrongly typed argument fails with
        // ClassCastException whatever classId is set.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Every branch does the same three steps: check the Integer, derive flags from changed |
        // 1, and call the target. Only the callee differs, so adding a branch means copying this
        // shape with a new id.
        switch (this.classId) {
            case 0:
                // The unboxed value is discarded. The call's only effect is a NullPointerException
                // if a null Integer arrives.
                num.intValue();
                // Bit 0 of a Compose changed mask is the force bit, so the restarted call
                // re-executes. updateChangedFlags then adjusts the per-parameter bits before they
                // reach the callee.
                int i = this.changed | 1;
                String str = this.text;
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i);
                DetailScreens.InfoText(str, composer, iUpdateChangedFlags);
                // Unit is returned because the block stands for a Kotlin function returning Unit.
                // Callers ignore the value.
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                String str2 = this.text;
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeScreensKt.Heading(str2, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                String str3 = this.text;
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WeightRange.Label(str3, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                String str4 = this.text;
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 3 and 4 share the Divider class but call different members, Line here and
                // Dots below.
                Divider.Line(str4, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                String str5 = this.text;
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Divider.Dots(str5, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                String str6 = this.text;
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OverviewSections.PayToFuelSection(str6, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                String str7 = this.text;
                int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapLayoutConstants.ViewModelContent(str7, composer, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                int i2 = this.changed | 1;
                String str8 = this.text;
                int iUpdateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(i2);
                PoiDetailScreenKt.PoiDetailRoute(str8, composer, iUpdateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                int i3 = this.changed | 1;
                String str9 = this.text;
                int iUpdateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(i3);
                InfoBanners.show(str9, composer, iUpdateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                String str10 = this.text;
                int iUpdateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PhoneDetailsComponents.ErrorMessage(str10, composer, iUpdateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                // Uses getClass() instead of intValue(). The effect is the same: a
                // NullPointerException on null and nothing otherwise.
                num.getClass();
                int i4 = this.changed | 1;
                String str11 = this.text;
                int iUpdateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(i4);
                BatteryLevelsUi.SectionHeader(str11, composer, iUpdateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                String str12 = this.text;
                int iUpdateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 11 and 12 both target OnboardingScreens, with Description here and Name
                // next.
                OnboardingScreens.Description(str12, composer, iUpdateChangedFlags12);
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                String str13 = this.text;
                int iUpdateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingScreens.Name(str13, composer, iUpdateChangedFlags13);
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                String str14 = this.text;
                int iUpdateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlainText.Body(str14, composer, iUpdateChangedFlags14);
                return Unit.INSTANCE;
            case 14:
                // The same null-only check as case 10.
                num.getClass();
                int i5 = this.changed | 1;
                String str15 = this.text;
                int iUpdateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(i5);
                // 14 is also the id for which the three-argument constructor reads
                // SignKind.Warning before storing its fields.
                ComposeTextKt.warningText(str15, composer, iUpdateChangedFlags15);
                return Unit.INSTANCE;
            case 15:
                num.intValue();
                int i6 = this.changed | 1;
                String str16 = this.text;
                int iUpdateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(i6);
                // Shares ComposeTextKt with case 14 but renders through bodyText instead of
                // warningText.
                ComposeTextKt.bodyText(str16, composer, iUpdateChangedFlags16);
                return Unit.INSTANCE;
            case 16:
                num.intValue();
                String str17 = this.text;
                int iUpdateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WindowScreens.TitleText(str17, composer, iUpdateChangedFlags17);
                return Unit.INSTANCE;
            case 17:
                num.intValue();
                String str18 = this.text;
                int iUpdateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 17 and 18 make the identical call, so either id yields the same output.
                FileLogger.RemoteStartButton(str18, composer, iUpdateChangedFlags18);
                return Unit.INSTANCE;
            case 18:
                num.intValue();
                String str19 = this.text;
                int iUpdateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FileLogger.RemoteStartButton(str19, composer, iUpdateChangedFlags19);
                return Unit.INSTANCE;
            case 19:
                num.intValue();
                int i7 = this.changed | 1;
                String str20 = this.text;
                int iUpdateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(i7);
                ServicePlansScreenKt.PlanItem(str20, composer, iUpdateChangedFlags20);
                return Unit.INSTANCE;
            case 20:
                num.intValue();
                int i8 = this.changed | 1;
                String str21 = this.text;
                int iUpdateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(i8);
                // Like every branch, this one hands text through untouched. Any formatting or
                // parsing of the string happens inside the callee.
                PaymentFlowScreens.paymentFlowScreen(str21, composer, iUpdateChangedFlags21);
                return Unit.INSTANCE;
            case 21:
                num.intValue();
                int i9 = this.changed | 1;
                String str22 = this.text;
                int iUpdateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(i9);
                ComposeUtils.SearchScreen(str22, composer, iUpdateChangedFlags22);
                return Unit.INSTANCE;
            case 22:
                num.intValue();
                String str23 = this.text;
                int iUpdateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PartnerUi.MessageRow(str23, composer, iUpdateChangedFlags23);
                return Unit.INSTANCE;
            case 23:
                num.intValue();
                int i10 = this.changed | 1;
                String str24 = this.text;
                int iUpdateChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(i10);
                ClimateScreensKt.SubtitleText(str24, composer, iUpdateChangedFlags24);
                return Unit.INSTANCE;
            case 24:
                num.intValue();
                String str25 = this.text;
                int iUpdateChangedFlags25 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConsentComposables.ConsentNote(str25, composer, iUpdateChangedFlags25);
                return Unit.INSTANCE;
            case 25:
                num.intValue();
                String str26 = this.text;
                int iUpdateChangedFlags26 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StatusScreenKt.CaptionText(str26, composer, iUpdateChangedFlags26);
                return Unit.INSTANCE;
            case 26:
                num.intValue();
                String str27 = this.text;
                int iUpdateChangedFlags27 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LabelRenderer.Label(str27, composer, iUpdateChangedFlags27);
                return Unit.INSTANCE;
            case 27:
                num.intValue();
                String str28 = this.text;
                int iUpdateChangedFlags28 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VinCheckScreenKt.showText(str28, composer, iUpdateChangedFlags28);
                return Unit.INSTANCE;
            case 28:
                num.intValue();
                String str29 = this.text;
                int iUpdateChangedFlags29 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Despite its name, this is called like the others, with text, composer and flags,
                // and its return value is not used.
                DurationUtils.formatDuration(str29, composer, iUpdateChangedFlags29);
                return Unit.INSTANCE;
            // Reached for id 29 and for any value outside 0..28, including negatives. An
            // unexpected id therefore renders StyledText instead of failing.
            default:
                num.intValue();
                String str30 = this.text;
                int iUpdateChangedFlags30 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PrivorioDetailComposables.StyledText(str30, composer, iUpdateChangedFlags30);
                return Unit.INSTANCE;
        }
    }
}
