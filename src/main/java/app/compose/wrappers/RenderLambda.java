/*
 * Restart lambda that re-invokes one of five composables with the arguments it was built with.
 * Four constructors fill the same eight fields, and each field's meaning depends on variant.
 * invoke casts each field back to the type that variant's target takes. Each branch sets bit 1 of
 * the stored changed mask through updateChangedFlags and passes the default mask unchanged.
 * Variant 3 is the exception: there the roles of the two ints swap.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;

import app.ui.effects.ItemContent;

import app.ui.session.FilterOption;

import app.valvaria.Item;

import okhttp3.HttpUrl;

import app.battery.DimensionHolder;

import app.render.Render;

import app.ui9.DemoRouteKt;

import app.ui9.SettingRowItem;

import app.ui10.TodoDetailScreenKt;

import app.map7.RouteEditScreens;

import theme.ThemeScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RenderLambda implements Function2 {
    /**
     * Chooses the branch in invoke. The constructors fix 0, 3 and 4, and the generic constructor
     * takes the value from its last argument. Any value other than 0 to 3 reaches SettingRow.
     */
    public final int variant;
    /**
     * Holds a Modifier in variants 0, 2, 3 and 4, and a title String in variant 1.
     */
    public final Object $viewModel;
    /**
     * Holds a FilterOption in variant 0, a String in variants 1, 2 and 4, and an ItemContent in
     * variant 3.
     */
    public final Object $summary;
    public final Object $option;
    /**
     * Normally the caller's changed mask; in variant 3 it is instead a plain int argument of
     * routeItemName.
     */
    public final int $$changed;
    public final Object $content;
    public final boolean $enabled;
    /**
     * The default-arguments mask, passed through unchanged, except in variant 3, where it carries
     * the changed mask.
     */
    public final int $$default;

    public RenderLambda(Modifier modifier, FilterOption filterOption, boolean z, Function1 function1, Function1 function12, int i, int i2) {
        this.variant = 0;
        this.$viewModel = modifier;
        this.$summary = filterOption;
        this.$enabled = z;
        this.$option = function1;
        this.$content = function12;
        this.$$changed = i;
        this.$$default = i2;
    }

    // i3 chooses the variant for the generic shapes (String title and Object slots)
    public RenderLambda(Object obj, String str, Object obj2, boolean z, Object obj3, int i, int i2, int i3) {
        this.variant = i3;
        this.$viewModel = obj;
        this.$summary = str;
        this.$option = obj2;
        this.$enabled = z;
        this.$content = obj3;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Variant 3: i is routeItemName's own int argument and i2 is its changed mask.
     */
    public RenderLambda(Modifier modifier, ItemContent itemContent, Item item, int i, Function0 function0, boolean z, int i2) {
        this.variant = 3;
        this.$viewModel = modifier;
        this.$summary = itemContent;
        this.$option = item;
        this.$$changed = i;
        this.$content = function0;
        this.$enabled = z;
        this.$$default = i2;
    }

    /**
     * Variant 4: the string, URL and DimensionHolder go to $summary, $option and $content, and the
     * Modifier to $viewModel. invoke then reorders them to SettingRow's parameter order.
     */
    public RenderLambda(String str, HttpUrl httpUrl, DimensionHolder dimensionHolder, Modifier modifier, boolean z, int i, int i2) {
        this.variant = 4;
        this.$summary = str;
        this.$option = httpUrl;
        this.$content = dimensionHolder;
        this.$viewModel = modifier;
        this.$enabled = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                // Example: built with i 8 and i2 0, this passes updateChangedFlags(9) as the
                // changed mask and 0 as the default mask.
                TodoDetailScreenKt.TodoItemRow((Modifier) this.$viewModel, (FilterOption) this.$summary, this.$enabled, (Function1) this.$option, (Function1) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
            case 1:
                ((Integer) obj2).intValue();
                ThemeScreens.ActionCard((String) this.$viewModel, (String) this.$summary, (Function0) this.$option, this.$enabled, (String) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
            case 2:
                ((Integer) obj2).intValue();
                DemoRouteKt.ActionSurface((Modifier) this.$viewModel, (String) this.$summary, (Render) this.$option, this.$enabled, (Function0) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
            case 3:
                // here $$changed carries a plain argument and $$default the changed flags
                ((Integer) obj2).getClass();
                // Example: with i 3 and i2 0, routeItemName gets 3 as its argument and
                // updateChangedFlags(1) as its mask.
                RouteEditScreens.routeItemName((Modifier) this.$viewModel, (ItemContent) this.$summary, (Item) this.$option, this.$$changed, (Function0) this.$content, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                break;
            default:
                ((Integer) obj2).intValue();
                // Reached by variant 4 and by any variant below 0 or above 3.
                SettingRowItem.SettingRow((String) this.$summary, (HttpUrl) this.$option, (DimensionHolder) this.$content, (Modifier) this.$viewModel, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
        }
        // Unit is returned whichever branch ran.
        return Unit.INSTANCE;
    }
}
