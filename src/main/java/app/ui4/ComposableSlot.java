/*
 * Builds top-bar or dialog content for many screens from one class. The constructor fixes a case
 * number and a single Function0, and invoke picks what to draw by that number, given a Composer
 * and an Integer of change flags. Most cases draw ToolbarKt.Toolbar with a localized title and a
 * BackItem that wraps the callback. Cases 3 and 6 draw a Toolbar with no title and a CloseItem,
 * cases 7, 14 and 27 place a ScreenLambda inside AnimatedBox.show, and case 26 shows
 * ChargingSessionComposables.chargingDialog. Every case first checks whether the composer may skip
 * the group.
 */
package app.ui4;

import app.compose.ScreenLambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.textfield.BackItem;
import app.textfield.CloseItem;
import app.textfield.ToolbarKt;
import app.ui9.AnimatedBox;
import app.ui9.ChargingSessionComposables;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.R;

public final class ComposableSlot implements Function2 {
    /**
     * Selects the branch in invoke. Each value from 0 to 28 has its own case, and any other value
     * falls to the default, which shows the subscription toolbar.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The only callback. It becomes the back or close action of a toolbar, or it is handed to
     * ScreenLambda or chargingDialog; invoke never calls it directly.
     */
    public final /* synthetic */ Function0 f$0;

    /**
     * Both arguments are kept as given. Because every case uses the same callback type, one class
     * can supply thirty different slot contents, chosen only by classId.
     */
    public /* synthetic */ ComposableSlot(int classId, Function0 function0) {
        this.$r8$classId = classId;
        this.f$0 = function0;
    }

    /**
     * Returns Unit in every case. The drawing happens as side effects on the passed Composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast happens once, before the switch, because every branch needs the Composer for
        // the skip check. A first argument that is not a Composer fails here with
        // ClassCastException, whatever the case number.
        Composer composer = (Composer) obj;
        switch (this.$r8$classId) {
            case 0:
                // The second argument must be a Number. Each case reads it again into its own
                // local, with the same meaning.
                int intValue = ((Number) obj2).intValue();
                // Draws unless the low two bits of the flags equal 2 and the composer reports that
                // it is skipping. For example, flags 6 give 6 & 3 = 2, so the group is skipped
                // when getSkipping() is true. Flags 3 give 3 & 3 = 3, so the group is drawn even
                // while the composer is skipping. The same test guards every case below.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // stringResource is read through the same composer on each draw, so the title
                    // follows the current resources. The BackItem is built anew on each draw
                    // around f$0.
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.service_details_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    // Tells the composer to keep this group's earlier content instead of emitting
                    // new content on this pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Draws the settings title; the Toolbar arguments are the same as in case 0.
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.settings_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Draws the rewards toolbar title with the same back action.
            case 2:
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.rewards_toolbar_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) != 2 || !composer.getSkipping()) {
                    // Passes no title, and a CloseItem built from false, the callback and 3 in
                    // place of a BackItem. The final int also differs from the one used by the
                    // titled cases.
                    ToolbarKt.Toolbar(null, null, null, null, null, null, new CloseItem(false, this.f$0, 3), null, false, null, composer, 0, 959);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 4 and 5 draw the same reward-detail toolbar, so either id gives identical
            // output.
            case 4:
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.reward_detail_toolbar, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.reward_detail_toolbar, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) != 2 || !composer.getSkipping()) {
                    // Matches case 3 exactly: a toolbar with no title and a close action.
                    ToolbarKt.Toolbar(null, null, null, null, null, null, new CloseItem(false, this.f$0, 3), null, false, null, composer, 0, 959);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) != 2 || !composer.getSkipping()) {
                    // Wraps the callback in ScreenLambda(13, ...), remembered through
                    // rememberComposableLambda under the given key, and hands it to
                    // AnimatedBox.show as its content.
                    AnimatedBox.show(null, 0L, ComposableLambdaKt.rememberComposableLambda(-66876534, true, new ScreenLambda(13, this.f$0), composer, 54), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 8 to 13 differ only in the title resource: charging limit, new charging
            // profile, climate plan edit, auxiliary heating settings, departure timers and air
            // conditioning plans.
            case 8:
                int intValue9 = ((Number) obj2).intValue();
                if ((intValue9 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.charging_limit_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                int intValue10 = ((Number) obj2).intValue();
                if ((intValue10 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.charging_profile_new_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                int intValue11 = ((Number) obj2).intValue();
                if ((intValue11 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.climate_plan_edit_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                int intValue12 = ((Number) obj2).intValue();
                if ((intValue12 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.auxiliary_heating_settings_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                int intValue13 = ((Number) obj2).intValue();
                if ((intValue13 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.departure_timers_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                int intValue14 = ((Number) obj2).intValue();
                if ((intValue14 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.air_conditioning_plans_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                int intValue15 = ((Number) obj2).intValue();
                if ((intValue15 & 3) != 2 || !composer.getSkipping()) {
                    // Works like case 7, but builds the lambda through composableLambda with the
                    // composer as the first argument and ScreenLambda(17, ...). No flags int is
                    // passed to the lambda builder here.
                    AnimatedBox.show(null, 0L, ComposableLambdaKt.composableLambda(composer, -1191619239, true, new ScreenLambda(17, this.f$0)), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 15 to 25 again vary only the title: vehicle report, payment methods, account
            // menu extra, account, legal, plug settings, plug and charge, charging profile,
            // charging profiles, charging profile edit and charging session.
            case 15:
                int intValue16 = ((Number) obj2).intValue();
                if ((intValue16 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.vehicle_report_toolbar, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                int intValue17 = ((Number) obj2).intValue();
                if ((intValue17 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.payment_methods_toolbar, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                int intValue18 = ((Number) obj2).intValue();
                if ((intValue18 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.account_menu_extra, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                int intValue19 = ((Number) obj2).intValue();
                if ((intValue19 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.account_toolbar_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                int intValue20 = ((Number) obj2).intValue();
                if ((intValue20 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.legal_toolbar_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                int intValue21 = ((Number) obj2).intValue();
                if ((intValue21 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.plug_settings_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                int intValue22 = ((Number) obj2).intValue();
                if ((intValue22 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.plug_and_charge_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                int intValue23 = ((Number) obj2).intValue();
                if ((intValue23 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.charging_profile_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                int intValue24 = ((Number) obj2).intValue();
                if ((intValue24 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.charging_profiles_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                int intValue25 = ((Number) obj2).intValue();
                if ((intValue25 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.charging_profile_edit_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                int intValue26 = ((Number) obj2).intValue();
                if ((intValue26 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.charging_session_toolbar, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                int intValue27 = ((Number) obj2).intValue();
                if ((intValue27 & 3) != 2 || !composer.getSkipping()) {
                    // Delegates everything to chargingDialog, passing 0 as its first argument
                    // along with the callback; no Toolbar is drawn in this case.
                    ChargingSessionComposables.chargingDialog(0, this.f$0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                int intValue28 = ((Number) obj2).intValue();
                if ((intValue28 & 3) != 2 || !composer.getSkipping()) {
                    // Has the same shape as case 14, with ScreenLambda(20, ...) and its own lambda
                    // key.
                    AnimatedBox.show(null, 0L, ComposableLambdaKt.composableLambda(composer, -1613105661, true, new ScreenLambda(20, this.f$0)), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Repeats case 21: both draw the plug-and-charge title with a back action.
            case 28:
                int intValue29 = ((Number) obj2).intValue();
                if ((intValue29 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.plug_and_charge_title, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by any id not matched above, including negative values and values above 28.
            default:
                int intValue30 = ((Number) obj2).intValue();
                if ((intValue30 & 3) != 2 || !composer.getSkipping()) {
                    ToolbarKt.Toolbar(null, StringResources_androidKt.stringResource(R.string.subscription_toolbar, composer, 0), null, null, null, null, new BackItem(true, null, this.f$0), null, false, null, composer, 0, 957);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
