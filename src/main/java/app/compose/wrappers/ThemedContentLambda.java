/*
 * Re-runs one of many parameterless screen composables when Compose restarts a scope. Each
 * instance stores a variant number and the caller's changed mask. invoke switches on the variant
 * to pick the composable. Every branch sets the lowest bit of the stored mask and passes it
 * through RecomposeScopeImplKt.updateChangedFlags together with the Composer. This gives each
 * screen the same call shape, so one class serves all of them.
 */
package app.compose.wrappers;

import app.fuel.level.FuelLevelMapper;

import app.koin2.PaymentMethodsScreenKt;

import app.ui9.ZensaniaScreensKt;

import app.viewmodel6.InvoiceScreens;

import app.ui10.AccountScreenKt;

import app.ui10.AddressSelectionScreens;

import app.ui10.AppScreens;

import app.ui10.CallPhoneScreens;

import app.ui10.CompactHashingKt;

import app.ui10.ConsentComposables;

import app.ui10.LicensePlateScreenKt;

import app.ui10.PaymentScreens;

import app.ui10.SearchBarRenderer;

import app.ui10.SessionsScreenKt;

import app.ui10.SetUtilsKt;

import app.ui10.SubscriptionsScreenKt;

import app.ui10.TodoDetailScreenKt;

import theme.ThemeScreens;

import details.DetailScreens;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

/**
 * One instance covers a single screen, fixed at construction; nothing in it changes afterwards.
 */
public final class ThemedContentLambda implements Function2 {
    /**
     * Picks the switch branch in invoke; there is no range check, so an unmatched number still
     * calls a composable.
     */
    public final int variant;
    /**
     * The mask the composable had when this lambda was made; at call time it is only ORed with 1,
     * so 4 becomes 5.
     */
    public final int $$changed;

    /**
     * The first int is the changed mask and the second is the variant. So new
     * ThemedContentLambda(4, 19) re-runs ThemeScreens.Screen with updateChangedFlags(5).
     */
    public ThemedContentLambda(int i, int i2) {
        this.variant = i2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // variant selects which composable this restart lambda calls again
        int i = this.variant;
        // The second argument must be an Integer, or the cast throws. Its value is read and
        // dropped, because every branch uses the stored mask instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Variants 2 and 3 both call CallPhoneScreen, and 27 and 28 both call ZensaniaScreen; any
        // value outside 0 to 28 falls to the invoices route.
        switch (i) {
            case 0:
                // Example: a stored mask of 0 becomes updateChangedFlags(1), here and in every
                // other branch.
                TodoDetailScreenKt.TodoDetailScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                TodoDetailScreenKt.TodoInfoSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 2:
                CallPhoneScreens.CallPhoneScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 3:
                CallPhoneScreens.CallPhoneScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            // Variant 4 calls CallPhonePreview, not the CallPhoneScreen reached by 2 and 3.
            case 4:
                CallPhoneScreens.CallPhonePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            // Variants 5 and 6 both call into PaymentMethodsScreenKt.
            case 5:
                PaymentMethodsScreenKt.SectionHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 6:
                PaymentMethodsScreenKt.PaymentMethodsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 7:
                AddressSelectionScreens.addressEntryScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 8:
                PaymentScreens.PaymentScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 9:
                ConsentComposables.ConsentScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 10:
                SessionsScreenKt.showMainScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 11:
                LicensePlateScreenKt.LicensePlateScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 12:
                CompactHashingKt.ScreenWithViewModel(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 13:
                SearchBarRenderer.SearchBarContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 14:
                AccountScreenKt.AccountScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 15:
                SetUtilsKt.EmptyStateScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            // Variants 16 and 17 both call into AppScreens.
            case 16:
                AppScreens.ViewModelScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 17:
                AppScreens.SkeletonPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 18:
                SubscriptionsScreenKt.SubscriptionsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 19:
                ThemeScreens.Screen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            // Variants 20 and 21 both call into DetailScreens, and 22 and 23 both call into
            // FuelLevelMapper.
            case 20:
                DetailScreens.DetailScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 21:
                DetailScreens.DetailContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 22:
                FuelLevelMapper.FuelLevelPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 23:
                FuelLevelMapper.FuelLevelContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            // Variants 24 to 28 all call into ZensaniaScreensKt, ending with the two duplicate
            // ZensaniaScreen branches.
            case 24:
                ZensaniaScreensKt.PlaceholderScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 25:
                ZensaniaScreensKt.LoadingContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 26:
                ZensaniaScreensKt.UnavailableContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 27:
                ZensaniaScreensKt.ZensaniaScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 28:
                ZensaniaScreensKt.ZensaniaScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                // Also reached by any negative variant.
                InvoiceScreens.InvoicesOverviewRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        // Unit is returned whichever branch ran, so the lambda fits Compose's restart slot.
        return Unit.INSTANCE;
    }
}
