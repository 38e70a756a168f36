/*
 * Draws one of three content slots for the map tagged poi_picker_map in Compose, chosen by the
 * kind fixed at construction. Each call receives a Composer and a changed-flags number. In every
 * branch, if the low two bits of that number equal 2 and A() returns true, it calls P() and
 * returns early. Otherwise kind 0 draws an overview screen and a route filter according to two
 * ConnectorState flags. Kind 1 draws a section matched to the place category, and other kinds draw
 * the chargers section.
 */
package app.map3;

import kotlin.Unit;

import app.climate5.ConnectorState;

import app.places2.PlaceCategory;

import app.screens2.ChargingSessionDetail;
import app.screens2.OverviewScreensKt;

import app.ui9.ChargerSections;
import app.ui9.MapLayoutConstants;
import app.ui9.OverviewSections;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class MapPickerContent implements Function2 {
    public final /* synthetic */ int kind;
    public final ConnectorState state;

    public /* synthetic */ MapPickerContent(ConnectorState connectorState, int i) {
        this.kind = i;
        this.state = connectorState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // The mask keeps the two lowest bits: a flags value of 6 gives 6 & 3 = 2 and
                // reaches the A() check, while 7 gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.A()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                ((ComposerImpl) composer).W(1792359541);
                ConnectorState connectorState = this.state;
                if (connectorState.showEvraNex) {
                    OverviewScreensKt.EvraNexScreen(54, null, "poi_picker_map", (ComposerImpl) composer);
                }
                ((ComposerImpl) composer).r(false);
                // The route filter sits outside that bracket and depends only on its own flag, so
                // both, either or neither screen may appear.
                if (connectorState.showRouteFilter) {
                    ChargingSessionDetail.FilterRoute(null, (ComposerImpl) composer, 6);
                }
                break;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.A()) {
                        composerImpl2.P();
                        return Unit.INSTANCE;
                    }
                }
                PlaceCategory placeCategory = this.state.category;
                // A null category maps to -1 and goes to the default branch. Ordinals 1 and 2 draw
                // the pay-to-fuel section, and 3 and 4 draw the view-model content.
                switch (placeCategory != null ? placeCategory.ordinal() : -1) {
                    case 1:
                    case 2:
                        ((ComposerImpl) composer).W(-2122797656);
                        OverviewSections.PayToFuelSection("poi_picker_map", (ComposerImpl) composer, 6);
                        ((ComposerImpl) composer).r(false);
                        break;
                    case 3:
                    case 4:
                        ((ComposerImpl) composer).W(-2122792120);
                        MapLayoutConstants.ViewModelContent("poi_picker_map", (ComposerImpl) composer, 6);
                        ((ComposerImpl) composer).r(false);
                        break;
                    // Even when nothing is drawn, this branch opens and closes its own W/r pair,
                    // so every category emits a matching pair.
                    default:
                        ((ComposerImpl) composer).W(-1381932384);
                        ((ComposerImpl) composer).r(false);
                        break;
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    if (composerImpl3.A()) {
                        composerImpl3.P();
                        return Unit.INSTANCE;
                    }
                }
                // The direct comparison with Chargers means a null category draws nothing here.
                if (this.state.category == PlaceCategory.Chargers) {
                    ChargerSections.ChargersSection("poi_picker_map", composer, 6);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
