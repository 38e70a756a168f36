/*
 * Restart block for composables that take a single List. invoke casts the Composer, unboxes the
 * Integer only to fail on null, and calls the composable picked by classId with the stored list
 * and updateChangedFlags(changed | 1). There are twelve branches: ids 0 to 10, plus a default for
 * every other value.
 */
package app.actions;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui9.ChargingScreensKt;
import app.ui9.ComposeScreensKt;
import app.ui9.ProgressIndicator;
import app.ui9.ReviewComponents;

import app.ui10.CompactHashingKt;

import app.ui2.ServiceDetailsKt;
import app.ui.theme.VehicleStatusCardKt;
import app.schedule.OpeningHoursHelper;
import app.map2.MapComposables;
import app.screens2.TariffComponents;

import app.sections.ItemListSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    // Selects the composable that invoke() calls.
    public final int classId;
    /**
     * Passed through unchanged to the chosen composable. Only id 2 needs a specific List
     * implementation.
     */
    public final List items;
    public final int changed;

    /**
     * Parameters run changed, classId, list. Mixing up the two ints still compiles but renders the
     * wrong composable with the wrong flags.
     */
    public ListLambda(int i, int i2, List list) {
        this.classId = i2;
        this.items = list;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.classId) {
            case 0:
                num.intValue();
                List list = this.items;
                // changed | 1 sets the force bit, so a stored 4 is passed on as 5 before
                // updateChangedFlags adjusts it.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeScreensKt.ListWithTitle(list, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                List list2 = this.items;
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReviewComponents.renderReviewList(list2, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                // getClass() serves only as the null check.
                num.getClass();
                List list3 = this.items;
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The cast needs an ArrayList. Any other List, such as an immutable one, throws
                // ClassCastException here at recomposition.
                ProgressIndicator.show((ArrayList) list3, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                List list4 = this.items;
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ServiceDetailsKt.ItemList(list4, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                List list5 = this.items;
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VehicleStatusCardKt.StatusItemList(list5, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                List list6 = this.items;
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 3, 5 and 10 and the default all call a member named ItemList, but each
                // lives in a different class. The class, not the name, decides the output.
                CompactHashingKt.ItemList(list6, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                List list7 = this.items;
                int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OpeningHoursHelper.showOpeningHours(list7, composer, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                List list8 = this.items;
                int iUpdateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ItemListSection.render(list8, composer, iUpdateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                List list9 = this.items;
                int iUpdateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapComposables.PolylinesContent(list9, composer, iUpdateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                List list10 = this.items;
                int iUpdateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 9 and 10 share ChargingScreensKt and differ only in the member called.
                ChargingScreensKt.StringList(list10, composer, iUpdateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                List list11 = this.items;
                int iUpdateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChargingScreensKt.ItemList(list11, composer, iUpdateChangedFlags11);
                return Unit.INSTANCE;
            // Covers id 11 and any unlisted value, sending them to TariffComponents.
            default:
                num.intValue();
                List list12 = this.items;
                int iUpdateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TariffComponents.ItemList(list12, composer, iUpdateChangedFlags12);
                return Unit.INSTANCE;
        }
    }
}
