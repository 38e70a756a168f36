package common;

import androidx.compose.runtime.Composer;
import app.tariff3.TariffConditionGroup;
import app.ui9.TariffDetailsScreens;

/** A tariff's condition group (TariffDetailsScreens.TariffConditionsGroup) for lazy-list item code that holds the composer itself. */
public final class TariffConditionRows {
    private TariffConditionRows() {
    }

    public static void conditionGroup(TariffConditionGroup group, int index, String testTag, float titleSpacing, Composer composer, int changed) {
        TariffDetailsScreens.TariffConditionsGroup(group, index, testTag, titleSpacing, composer, changed);
    }
}
