package app.navigation;

import app.actions.ModuleLambda;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;


/**
 * A {@code Function0} that performs one fixed navigation command on the given navigator
 * when invoked: navigating to a route, or popping the back stack.
 */
public final class NavigateAction implements Function0 {
    /**
     * The navigation controller that executes the routing commands.
     */
    public final NavController navigator;
    /**
     * Selects which navigation operation this instance performs.
     */
    public final int caseIndex;

    /**
     * Constructs a new instance of {@code NavigateAction}.
     *
     * @param targetNavigator The navigation controller instance used to execute commands.
     * @param caseIndex Selects which navigation operation is executed when {@code invoke()} is called.
     */
    public NavigateAction(NavController targetNavigator, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = targetNavigator;
    }

    /**
     * Executes the navigation operation selected by {@code caseIndex}.
     *
     * @return The singleton instance of {@link Unit}.
     */
    @Override
    public final Object invoke() {
        // Each case runs one fixed command; the route strings must match the destinations
        // registered with the navigator, or navigation to them fails.
        NavController navigationEntry = navigator;
        // Case 6 pops the back stack; all other cases navigate to a fixed route.

        switch(this.caseIndex) {
            // Case 0 and cases 2 and 5 pass explicit route options; every other route case uses
            // navigateDefault with null options and the mask value 6.
            case 0: {
                ModuleLambda bottomSheetHandler = new ModuleLambda(16);
                navigationEntry.navigate("/overview", (Function1) bottomSheetHandler);

                return Unit.INSTANCE;
            }
            case 1:
                navigationEntry.navigate("/subscribe");
                return Unit.INSTANCE;
            case 2: {
                navigation.actions.NavigateAction cd = new navigation.actions.NavigateAction(navigationEntry, 2);
                navigationEntry.navigate("KOLA_WIZARD_ONBOARDING_ROUTE", cd);

                return Unit.INSTANCE;
            }
            case 3:
                navigationEntry.navigate("KOLA_WIZARD_ROUTE");
                return Unit.INSTANCE;
            case 4:
                navigationEntry.navigate("KOLA_WIZARD_SUCCESS_ROUTE");
                return Unit.INSTANCE;
            case 5: {
                navigation.actions.NavigateAction cd = new navigation.actions.NavigateAction(navigationEntry, 3);
                navigationEntry.navigate("KOLA_OVERVIEW_ROUTE", cd);

                return Unit.INSTANCE;
            }
            // This is the only case that does not navigate forward; it pops the back stack
            // instead.
            case 6:
                navigationEntry.popBackStack();
                return Unit.INSTANCE;
            case 7:
                navigationEntry.navigate("MULTIPLE_FIXED_RATE_PRICE_SELECTION");
                return Unit.INSTANCE;
            case 8:
                navigationEntry.navigate("MULTIPLE_FIXED_RATE_SETUP_PRICE");
                return Unit.INSTANCE;
            case 9:
                navigationEntry.navigate("SETUP_CURRENCY");
                return Unit.INSTANCE;
            case 10:
                navigationEntry.navigate("FIXED_RATE_ENTER_PRICE");
                return Unit.INSTANCE;
            case 11:
                navigationEntry.navigate("MULTIPLE_FIXED_RATE_SEASONS_SELECTION");
                return Unit.INSTANCE;
            case 12:
                navigationEntry.navigate("MULTIPLE_FIXED_RATE_DAYS_SELECTION");
                return Unit.INSTANCE;
            case 13:
                navigationEntry.navigate("MULTIPLE_FIXED_RATE_SETUP_SEASONS");
                return Unit.INSTANCE;
            // Any caseIndex outside 0 to 13, including negative values, falls through to the
            // setup-days route, so a wrong index still navigates without an error.
            default:
                navigationEntry.navigate("MULTIPLE_FIXED_RATE_SETUP_DAYS");
                return Unit.INSTANCE;
        }
    }
}
