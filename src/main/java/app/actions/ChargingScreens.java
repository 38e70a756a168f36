/*
 * Renders sample screens and icons with Jetpack Compose. Each case of invoke either builds
 * hard-coded state objects and hands them to a screen composable, or draws a tinted icon. The ten
 * static instances differ only in their index. The holder classes in this package wrap them as
 * ComposableLambda objects, which call invoke with a Composer and a changed-flag integer.
 * Callbacks given to the screens are kept in the composer's remembered slots inside a replace
 * group, so the same instances survive recomposition. The back-arrow vector is built on first use
 * and then kept in a static cache that all later calls share.
 */
package app.actions;

import app.koin.KoinDefinitionLambda;
import app.poi.Availability;
import app.poi.ConnectorGroupMultiple;
import app.poi.ConnectorGroupSingle;
import app.poi.ConnectorOverview;
import app.poi.ContactState;
import app.poi.DetailState;
import app.poi.DrawerListItemState;
import app.poi.NavigationState2;
import app.poi.OpeningHoursSection;
import app.poi.PoiDetails;
import app.poi.PoiDetails3;
import app.poi.PoiState;
import app.poi.PoiViewState;
import app.poi.PowerGroup;
import app.poi.PrimaryButton;
import app.poi.RouteCallback;
import app.poi.State2;
import app.poi.WebsiteState;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui9.ComposeScreensKt;
import app.ui9.FavouriteScreens;
import app.ui9.PhoneDetailsComponents;
import app.ui9.SupportScreens;

import app.ui10.ArrowBackIconCache;
import app.ui10.IconImage;

import material.ComposeErrors;
import material.VectorIcon;

import app.textfield.SwitchState;

import app.theme2.Dimensions;
import app.theme2.SemanticColorDefaults;
import app.theme2.SemanticColors;
import app.theme2.SurfaceStyle;

import app.screens2.AuthScreenKt;

import charging.StartChargingParams;

import app.charging2.LazyProvider;
import app.di.modules3.ModuleDefinition;

import filters.ModifierCompanion;

import app.places2.PriceLevel;

import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.EmptyList;

import basics.FormattedDistance;
import kotlin.Unit;

import colors.Color2;
import colors.ColorConstants;
import colors.ColorFilterHelper;
import colors.ColorPresets;
import colors.SolidBrush;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import painting.Painter;

import graphics.trimpath.HorizontalLine;
import graphics.trimpath.PathNodeBuilder;
import graphics.trimpath.VectorDefaults;
import app.ui10.VectorImage;
import graphics.trimpath.VectorImageBuilder;

import semantics.TestTagModifier;

import layout.ContentScales;

// Composable bodies for previews and icons; the index selects which one runs.
public final class ChargingScreens implements Function2 {
   /**
    * Index 9 has no case of its own and runs the default branch, as would any other index; indices
    * 4 and 5 emit nothing.
    */
   public static final ChargingScreens stationPage = new ChargingScreens(0);
   public static final ChargingScreens closeIcon = new ChargingScreens(1);
   public static final ChargingScreens openingHours = new ChargingScreens(2);
   public static final ChargingScreens chargeIcon = new ChargingScreens(3);
   public static final ChargingScreens emptyPreview = new ChargingScreens(4);
   public static final ChargingScreens EmptyScreen = new ChargingScreens(5);
   public static final ChargingScreens directionsButton = new ChargingScreens(6);
   public static final ChargingScreens backArrow = new ChargingScreens(7);
   public static final ChargingScreens stationItem = new ChargingScreens(8);
   public static final ChargingScreens stationDetail = new ChargingScreens(9);
   /**
    * Fixed at construction and switched on at every call, so a new body needs both a case and a
    * constant with an unused index.
    */
   public final int index;

   public ChargingScreens(int index) {
      this.index = index;
   }

   /**
    * Arguments arrive boxed: the first must be a Composer and the second a Number holding the
    * changed bits, or the casts throw ClassCastException; every branch returns Kotlin's Unit
    * because Function2 needs a return value.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Fetched once before the switch for all branches; the empty sentinel is what
      // rememberedValue returns for a slot that holds nothing yet.
      ColorFilterHelper filterHelper = ColorFilterHelper.INSTANCE;
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      switch (this.index) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // nothing changed: let the composer skip this group
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer skipping = composer;
               // The rest of the group is jumped over only when the composer also reports that it
               // may skip; otherwise the body runs in full even though the flags say nothing
               // changed.
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
                  return unit;
               }
            }

            // Preview data only: these integer ids and strings are fixed values fed straight into
            // the state objects built below.
            List amenityIcons = CollectionUtils2.listOf(new Integer[]{2131231095, 2131231039, 2131231067});
            // One overview per availability value, each pairing an id, a count text and an
            // Availability, e.g. "0/1" with Unavailable, "1/2" with Available and "--/2" with
            // Unknown.
            ConnectorOverview[] overviews = new ConnectorOverview[3];
            Availability unavailable = Availability.Unavailable;
            overviews[0] = new ConnectorOverview(2131231752, "0/1", unavailable);
            Availability available = Availability.Available;
            overviews[1] = new ConnectorOverview(2131231754, "1/2", available);
            Availability unknownAvailability = Availability.Unknown;
            overviews[2] = new ConnectorOverview(2131231745, "--/2", unknownAvailability);
            List connectorOverviews = CollectionUtils2.listOf(overviews);
            StartChargingParams firstParams = new StartChargingParams("donec", null);
            ConnectorGroupSingle firstConnector = new ConnectorGroupSingle(
               "CZ*EXAMPLECAR*123", "Unavailable", 2131231752, false, unavailable, firstParams
            );
            EmptyList emptyList = EmptyList.INSTANCE;
            // A grouped entry that carries a summary text but an empty nested list, so it holds no
            // child groups.
            ConnectorGroupMultiple allChargers = new ConnectorGroupMultiple(
               "All chargers", "1/2 available", 2131231754, available, emptyList
            );
            StartChargingParams lastParams = new StartChargingParams("donec", null);
            // The array is typed RouteCallback, so ConnectorGroupSingle and ConnectorGroupMultiple
            // must both be assignable to it; the list keeps the order single, grouped, single.
            List connectorGroups = CollectionUtils2.listOf(
               new RouteCallback[]{
                  firstConnector,
                  allChargers,
                  new ConnectorGroupSingle("CZ*EXAMPLECAR*789", "Unknown", 2131231745, false, unknownAvailability, lastParams)
               }
            );
            // A single power group holds all three connector groups.
            List powerGroups = CollectionUtils2.singletonListOf(new PowerGroup("420 kW", "ACDC", "69.99/kWh", connectorGroups));
            List paymentMethods = CollectionUtils2.listOf(
               new DrawerListItemState[]{
                  new DrawerListItemState("RFID reader"),
                  new DrawerListItemState("ExampleCar app"),
                  new DrawerListItemState("Payment card", "(Using the terminal at the charging station)"),
                  new DrawerListItemState("Open 24/7")
               }
            );
            WebsiteState website = new WebsiteState("example.com", "https://www.example.com");
            ContactState contact = new ContactState("+420 123 456 789", website);
            // Arguments are positional: the ninth and twelfth are null, and the amenity, overview,
            // power-group and payment lists built above are plugged in here.
            PoiDetails3 details = new PoiDetails3(
               "some id",
               "Da Best Charger",
               "Praha 1",
               "6 km",
               true,
               amenityIcons,
               connectorOverviews,
               powerGroups,
               null,
               true,
               "25",
               null,
               paymentMethods,
               contact,
               true
            );
            PoiState poiState = new PoiState(details, false, false);
            SwitchState switchState = SwitchState.Default;
            Composer impl = composer;
            // Slots inside this group are matched by position, so adding, removing or reordering a
            // remember block changes which stored value each read returns.
            impl.startReplaceGroup(837828541);
            Object cached = impl.rememberedValue();
            // On first composition the callback is created and stored; on later passes the stored
            // instance is found and reused.
            if (cached == empty) {
               cached = new KoinDefinitionLambda(18);
               impl.updateRememberedValue(cached);
            }

            Function1 onSelect = (Function1)cached;
            // Its result is compared with the empty sentinel exactly as rememberedValue's is, and
            // it is given a key distinct from the group started above.
            Object cached2 = ComposeErrors.nextGroup(837829309, impl, false);
            if (cached2 == empty) {
               cached2 = new KoinDefinitionLambda(19);
               impl.updateRememberedValue(cached2);
            }

            Function1 onToggle = (Function1)cached2;
            Object cached3 = ComposeErrors.nextGroup(837832605, impl, false);
            if (cached3 == empty) {
               cached3 = new LazyProvider(25);
               impl.updateRememberedValue(cached3);
            }

            Function0 onDismiss = (Function0)cached3;
            Object cached4 = ComposeErrors.nextGroup(837833693, impl, false);
            if (cached4 == empty) {
               cached4 = new KoinDefinitionLambda(20);
               impl.updateRememberedValue(cached4);
            }

            Function1 onOpen = (Function1)cached4;
            Object cached5 = ComposeErrors.nextGroup(837830493, impl, false);
            if (cached5 == empty) {
               cached5 = new ModuleDefinition(20);
               impl.updateRememberedValue(cached5);
            }

            Function1 onCall = (Function1)cached5;
            Object cached6 = ComposeErrors.nextGroup(837831549, impl, false);
            if (cached6 == empty) {
               // Built with the same constructor argument as the previous slot, yet it is a
               // separate instance stored in its own slot.
               cached6 = new ModuleDefinition(20);
               impl.updateRememberedValue(cached6);
            }

            Function1 onShare = (Function1)cached6;
            // Closes the group opened by startReplaceGroup, so the screen call below runs outside
            // it.
            impl.endReplaceGroup();
            // Hands the sample state, the default switch state and the six remembered callbacks to
            // the drawer screen along with the composer.
            ComposeScreensKt.DrawerContent(poiState, switchState, onSelect, onToggle, onDismiss, onOpen, onCall, onShare, impl, 14380464);
            return unit;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer skipping = composer;
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
                  return unit;
               }
            }

            // The painter is loaded through the composer from a fixed resource id.
            Painter painter = AuthScreenKt.loadPainter(composer, 2131231494);
            CompositionLocal colorsKey = SemanticColorDefaults.style;
            Composer impl = composer;
            // The tint is read from the SemanticColors currently provided under
            // SemanticColorDefaults.style, so the icon follows whichever colour set an ancestor
            // supplies.
            long tint = ((SemanticColors)impl.consume(colorsKey)).getTertiary();
            ColorFilter filter;
            // From API 29 the helper builds the filter from the tint and mode code 5. Below that,
            // a PorterDuffColorFilter is made from the ARGB int and the PorterDuff mode mapped
            // from the same code, so both paths use one mode.
            if (Build.VERSION.SDK_INT >= 29) {
               filter = filterHelper.create(tint, 5);
            } else {
               int argb = ColorPresets.toArgb(tint);
               PorterDuff.Mode mode = ColorPresets.toPorterDuffMode(5);
               filter = new PorterDuffColorFilter(argb, mode);
            }

            // Bundles the tint, the mode code and the platform filter into the single
            // colour-filter value the image takes.
            Color2 colorFilter = new Color2(tint, 5, filter);
            // The modifier applies padding from the provided Dimensions, then adds the
            // "close_icon" test tag that UI tests can look up.
            IconImage.image(
               painter,
               null,
               TestTagModifier.testTag(
                  androidx.compose.foundation.layout.a_2.k(ModifierCompanion.INSTANCE, ((Dimensions)impl.consume(SurfaceStyle.style)).padding),
                  "close_icon"
               ),
               null,
               null,
               0.0F,
               colorFilter,
               composer,
               48,
               56
            );
            return unit;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer skipping = composer;
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
                  return unit;
               }
            }

            // Sample station details: two opening-hour rows and two fuel-price rows, each map
            // built from label and value pairs.
            EmptyList emptyList = EmptyList.INSTANCE;
            Map hours = CollectionUtils.mapOf(
               new FormattedDistance("Mon - Fri", "08:00 - 18:00"), new FormattedDistance("Sat - Sun", "Closed")
            );
            Map fuelPrices = CollectionUtils.mapOf(
               new FormattedDistance("MaxxMotion Super 100plus", "1,87 €/l"), new FormattedDistance("Super 95", "1,63 €/l")
            );
            WebsiteState website = new WebsiteState("www.google.com", "www.google.com");
            ContactState contact = new ContactState("+420 777 666 555", website);
            Boolean isOpen = Boolean.TRUE;
            PoiDetails details = new PoiDetails(
               "Ottostrasse 12 Ottostrasse Ottostrasse Ottostrasse ",
               "Ottostrasse 12, 8005 Zurich, CH",
               "1,87 €/l",
               "1043 km",
               contact,
               isOpen,
               emptyList,
               false,
               hours,
               fuelPrices,
               true
            );
            // The details are wrapped with 4 and two false flags; StateContent also receives two
            // nulls after the callbacks.
            PoiViewState viewState = new PoiViewState(4, details, false, false);
            SwitchState switchState = SwitchState.Default;
            Composer impl = composer;
            // Two remembered callbacks, each in its own slot even though both are created with the
            // same constructor argument.
            impl.startReplaceGroup(2049848578);
            Object cached = impl.rememberedValue();
            if (cached == empty) {
               cached = new ModuleDefinition(20);
               impl.updateRememberedValue(cached);
            }

            Function1 onCall = (Function1)cached;
            Object cached2 = ComposeErrors.nextGroup(2049849378, impl, false);
            if (cached2 == empty) {
               cached2 = new ModuleDefinition(20);
               impl.updateRememberedValue(cached2);
            }

            Function1 onShare = (Function1)cached2;
            impl.endReplaceGroup();
            SupportScreens.StateContent(viewState, switchState, onCall, onShare, null, null, impl, 3504, 48);
            return unit;
         }
         case 3: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer skipping = composer;
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
                  return unit;
               }
            }

            Painter painter = AuthScreenKt.loadPainter(composer, 2131231495);
            CompositionLocal colorsKey = SemanticColorDefaults.style;
            long tint = ((SemanticColors)composer.consume(colorsKey)).getTertiary();
            ColorFilter filter;
            if (Build.VERSION.SDK_INT >= 29) {
               filter = filterHelper.create(tint, 5);
            } else {
               int argb = ColorPresets.toArgb(tint);
               PorterDuff.Mode mode = ColorPresets.toPorterDuffMode(5);
               filter = new PorterDuffColorFilter(argb, mode);
            }

            Color2 colorFilter = new Color2(tint, 5, filter);
            // Uses the same tint and filter path as the close icon, but is drawn with
            // ContentScales.iconScale and no modifier.
            IconImage.image(painter, null, null, null, ContentScales.iconScale, 0.0F, colorFilter, composer, 24624, 44);
            return unit;
         }
         // Emits nothing: after the skip check it returns Unit either way, which lets its lambda
         // serve as empty content in the directions-button case.
         case 4: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer skipping = composer;
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
               }
            }

            return unit;
         }
         // Same as index 4: no content.
         case 5: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer skipping = composer;
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
               }
            }

            return unit;
         }
         case 6: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer skipping = composer;
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
                  return unit;
               }
            }

            // A primary button labelled "directions" with a fixed icon id.
            Integer iconId = 2131231297;
            PrimaryButton button = new PrimaryButton("directions", iconId);
            Composer impl = composer;
            impl.startReplaceGroup(-1195201301);
            Object cached = impl.rememberedValue();
            if (cached == empty) {
               cached = new LazyProvider(25);
               impl.updateRememberedValue(cached);
            }

            Function0 onClick = (Function0)cached;
            impl.endReplaceGroup();
            // The button state pairs the button with the remembered click callback; each callback
            // gets its own replace group opened and closed around its remember block.
            State2 buttonState = new State2(button, onClick, 12);
            impl.startReplaceGroup(-1195200597);
            Object cached2 = impl.rememberedValue();
            if (cached2 == empty) {
               cached2 = new LazyProvider(25);
               impl.updateRememberedValue(cached2);
            }

            Function0 onDismiss = (Function0)cached2;
            impl.endReplaceGroup();
            // The two lambdas from EmptyComposables fill the content slots that ButtonContent
            // takes after the dismiss callback, so nothing is drawn in them.
            FavouriteScreens.ButtonContent(buttonState, onDismiss, EmptyComposables.emptyPreviewLambda, EmptyComposables.emptyScreenLambda, impl, 3504);
            return unit;
         }
         case 7: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer skipping = composer;
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
                  return unit;
               }
            }

            // the arrow vector is built once and cached
            VectorImage arrowBack = ArrowBackIconCache.arrowBack;
            if (arrowBack == null) {
               // The path coordinates below stay within 0 to 24 on both axes, matching the four
               // 24.0 values given here.
               VectorImageBuilder builder = new VectorImageBuilder(
                  "AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96
               );
               int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
               long black = ColorConstants.BLACK;
               SolidBrush fill = new SolidBrush(black);
               // Traced from (20,11): left to x=7.83, relative (+5.59,-5.59) to (13.42,5.41), then
               // to (12,4), (-8,+8) to the tip at (4,12), (+8,+8) to (12,20), (+1.41,-1.41) to
               // (13.41,18.59), then to (7.83,13), right to x=20, up 2 back to (20,11), and
               // closed.
               PathNodeBuilder path = new PathNodeBuilder(0);
               path.moveTo(20.0F, 11.0F);
               // HorizontalLine nodes are appended straight to the builder's own node list, so
               // they fall between the builder's calls in call order; moving one of them changes
               // the shape.
               ArrayList nodes = path.nodes;
               nodes.add(new HorizontalLine(7.83F));
               path.lineToRelative(5.59F, -5.59F);
               path.lineTo(12.0F, 4.0F);
               path.lineToRelative(-8.0F, 8.0F);
               path.lineToRelative(8.0F, 8.0F);
               path.lineToRelative(1.41F, -1.41F);
               path.lineTo(7.83F, 13.0F);
               nodes.add(new HorizontalLine(20.0F));
               path.verticalLineToRelative(-2.0F);
               path.close();
               // The whole node list becomes one path filled with a solid black brush.
               VectorImageBuilder.addPath(builder, nodes, fill);
               arrowBack = builder.build();
               // Stored in a static field, so later calls from any composition reuse this instance
               // and skip rebuilding.
               ArrowBackIconCache.arrowBack = arrowBack;
            }

            CompositionLocal colorsKey = SemanticColorDefaults.style;
            // Drawn with the tertiary colour of the currently provided SemanticColors.
            VectorIcon.icon(arrowBack, null, null, ((SemanticColors)composer.consume(colorsKey)).getTertiary(), composer, 48, 4);
            return unit;
         }
         case 8: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer skipping = composer;
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
                  return unit;
               }
            }

            // Sample data: hours for two days, a price level of 3, and a contact with a website.
            Map hours = CollectionUtils.mapOf(new FormattedDistance("mon", "24h"), new FormattedDistance("fri", "9h - 16h"));
            OpeningHoursSection section = new OpeningHoursSection(hours);
            // PriceLevel.validate runs on the same level before the PriceLevel is built from it.
            PriceLevel.validate(3);
            EmptyList emptyList = EmptyList.INSTANCE;
            WebsiteState website = new WebsiteState("example.com", "https://www.example.com");
            ContactState contact = new ContactState("+420 123 456 789", website);
            PriceLevel priceLevel = new PriceLevel(3);
            // Ten positional values; the long title and the "4.3" and "open" strings are fixed
            // samples.
            NavigationState2 navigationState = new NavigationState2(
               "title with very long text and dawjdwaijd jaiw ",
               "4.3",
               "open",
               section,
               priceLevel,
               "6 km",
               emptyList,
               false,
               contact,
               true
            );
            SwitchState switchState = SwitchState.Default;
            Composer impl = composer;
            impl.startReplaceGroup(1961397327);
            Object cached = impl.rememberedValue();
            if (cached == empty) {
               cached = new KoinDefinitionLambda(21);
               impl.updateRememberedValue(cached);
            }

            Function1 onSelect = (Function1)cached;
            Object cached2 = ComposeErrors.nextGroup(1961398095, impl, false);
            if (cached2 == empty) {
               cached2 = new KoinDefinitionLambda(22);
               impl.updateRememberedValue(cached2);
            }

            Function1 onToggle = (Function1)cached2;
            impl.endReplaceGroup();
            // Hands the state, the default switch state and the two remembered callbacks to the
            // bottom-sheet composable.
            PhoneDetailsComponents.BottomSheetContent(navigationState, switchState, onSelect, onToggle, impl, 3504);
            return unit;
         }
         // Reached for index 9 and for any index without its own case.
         default: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer skipping = composer;
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
                  return unit;
               }
            }

            // Reuses the shared sample partner from ServicePartnerScreenKt instead of building
            // details here.
            DetailState partner = ServicePartnerScreenKt.samplePartner;
            PoiViewState viewState = new PoiViewState(4, partner, false, false);
            SwitchState switchState = SwitchState.Default;
            Composer impl = composer;
            // Six remembered callbacks, two taking no argument and four taking one, each in its
            // own slot of this group.
            impl.startReplaceGroup(446999482);
            Object cached = impl.rememberedValue();
            if (cached == empty) {
               cached = new LazyProvider(25);
               impl.updateRememberedValue(cached);
            }

            Function0 onDismiss = (Function0)cached;
            Object cached2 = ComposeErrors.nextGroup(447000666, impl, false);
            if (cached2 == empty) {
               cached2 = new LazyProvider(25);
               impl.updateRememberedValue(cached2);
            }

            Function0 onBack = (Function0)cached2;
            Object cached3 = ComposeErrors.nextGroup(446997530, impl, false);
            if (cached3 == empty) {
               cached3 = new KoinDefinitionLambda(23);
               impl.updateRememberedValue(cached3);
            }

            Function1 onSelect = (Function1)cached3;
            Object cached4 = ComposeErrors.nextGroup(446998298, impl, false);
            if (cached4 == empty) {
               cached4 = new KoinDefinitionLambda(24);
               impl.updateRememberedValue(cached4);
            }

            Function1 onToggle = (Function1)cached4;
            Object cached5 = ComposeErrors.nextGroup(447001594, impl, false);
            if (cached5 == empty) {
               cached5 = new ModuleDefinition(20);
               impl.updateRememberedValue(cached5);
            }

            Function1 onCall = (Function1)cached5;
            Object cached6 = ComposeErrors.nextGroup(447002394, impl, false);
            if (cached6 == empty) {
               cached6 = new ModuleDefinition(20);
               impl.updateRememberedValue(cached6);
            }

            Function1 onShare = (Function1)cached6;
            impl.endReplaceGroup();
            ServicePartnerScreenKt.showPartnerSheet(
               viewState,
               switchState,
               onDismiss,
               onBack,
               onSelect,
               onToggle,
               onCall,
               onShare,
               null,
               null,
               impl,
               14380464,
               768
            );
            return unit;
         }
      }
   }
}
