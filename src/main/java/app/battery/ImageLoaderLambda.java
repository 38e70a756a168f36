/*
 * Re-runs ImageKt.LoadImage from values captured at construction when called with a Composer:
 * sixteen arguments, from uri to animated in constructor order, followed by the composer and three
 * int masks. The constructor's last int goes to id, which only picks between two branches making
 * the same call, so id does not change the result. The int second argument of invoke is unboxed
 * and ignored, so it must be an Integer.
 */
package app.battery;

import android.net.Uri;
import app.ui9.ImageKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.Modifier;
import graphics.Brush;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import media.BffRetrofitQualifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import theme.ThemeData;

public final class ImageLoaderLambda implements Function2 {
    public final Uri uri;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onLoad;
    public final Function0 onError;
    public final BffRetrofitQualifier qualifier;
    public final boolean cacheable;
    public final String url;
    public final ColorFilter filter;
    public final ThemeData theme;
    public final List list;
    /**
     * The three brushes are forwarded by reference in primary, secondary, tertiary order.
     */
    public final Brush primaryBrush;
    public final Brush secondaryBrush;
    public final Brush tertiaryBrush;
    public final boolean clipped;
    public final boolean animated;
    /**
     * First mask, the only one with bit 1 forced on before updateChangedFlags.
     */
    public final int changed;
    /**
     * Second mask, passed through updateChangedFlags with no bit added.
     */
    public final int changed2;
    /**
     * Forwarded to LoadImage exactly as stored.
     */
    public final int defaultFlags;
    public final int id;

    public ImageLoaderLambda(Uri uri, Modifier modifier, Function0 onClick, Function0 onLoad, Function0 onError, BffRetrofitQualifier qualifier, boolean cacheable, String url, ColorFilter filter, ThemeData theme, List list, Brush primaryBrush, Brush secondaryBrush, Brush tertiaryBrush, boolean clipped, boolean animated, int changed, int changed2, int defaultFlags, int i) {
        this.id = i;
        this.uri = uri;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLoad = onLoad;
        this.onError = onError;
        this.qualifier = qualifier;
        this.cacheable = cacheable;
        this.url = url;
        this.filter = filter;
        this.theme = theme;
        this.list = list;
        this.primaryBrush = primaryBrush;
        this.secondaryBrush = secondaryBrush;
        this.tertiaryBrush = tertiaryBrush;
        this.clipped = clipped;
        this.animated = animated;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cast before the switch, so a non-Composer first argument throws ClassCastException
        // whatever id holds.
        Composer composer = (Composer) p1;
        switch (this.id) {
            case 0: {
                ((Integer) p2).intValue();
                // With a stored changed of 2 and changed2 of 5, LoadImage receives
                // updateChangedFlags(3) and updateChangedFlags(5).
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
                ImageKt.LoadImage(this.uri, this.modifier, this.onClick, this.onLoad, this.onError, this.qualifier, this.cacheable, this.url, this.filter, this.theme, this.list, this.primaryBrush, this.secondaryBrush, this.tertiaryBrush, this.clipped, this.animated, composer, changed, changed2, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Any id other than 0 reaches this branch and repeats the same call with the same
            // masks.
            default: {
                ((Integer) p2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
                ImageKt.LoadImage(this.uri, this.modifier, this.onClick, this.onLoad, this.onError, this.qualifier, this.cacheable, this.url, this.filter, this.theme, this.list, this.primaryBrush, this.secondaryBrush, this.tertiaryBrush, this.clipped, this.animated, composer, changed3, changed4, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
