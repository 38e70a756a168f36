/*
 * Re-runs ImageKt.ImageWithCallbacks from values captured at construction when called with a
 * Composer, so the image call can be made again with its original arguments. The constructor
 * stores each argument in a same-named field, with its last int going to id; invoke forwards the
 * fourteen values from uri to error in constructor order, then the composer and three int masks.
 * The id only chooses between two switch branches that make the same call, and the int second
 * argument of invoke is unboxed and ignored.
 */
package app.battery;

import android.net.Uri;
import app.ui9.ImageKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import media.BffRetrofitQualifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import theme.ThemeData;

public final class ImageLambda implements Function2 {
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
    public final boolean showPlaceholder;
    public final Function2 placeholder;
    public final Function2 error;
    /**
     * First changed mask, the only one that gets bit 1 forced on before updateChangedFlags.
     */
    public final int changed;
    /**
     * Second changed mask, passed through updateChangedFlags with no bit added.
     */
    public final int changed2;
    /**
     * Forwarded to ImageWithCallbacks exactly as stored in both branches.
     */
    public final int defaultFlags;
    public final int id;

    public ImageLambda(Uri uri, Modifier modifier, Function0 onClick, Function0 onLoad, Function0 onError, BffRetrofitQualifier qualifier, boolean cacheable, String url, ColorFilter filter, ThemeData theme, List list, boolean showPlaceholder, Function2 placeholder, Function2 error, int changed, int changed2, int defaultFlags, int i) {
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
        this.showPlaceholder = showPlaceholder;
        this.placeholder = placeholder;
        this.error = error;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The composer is cast once, before the switch, so a non-Composer first argument throws
        // ClassCastException for every id.
        Composer composer = (Composer) p1;
        switch (this.id) {
            case 0: {
                ((Integer) p2).intValue();
                // With a stored changed of 4 and changed2 of 0, the call receives
                // updateChangedFlags(5) and updateChangedFlags(0).
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
                ImageKt.ImageWithCallbacks(this.uri, this.modifier, this.onClick, this.onLoad, this.onError, this.qualifier, this.cacheable, this.url, this.filter, this.theme, this.list, this.showPlaceholder, this.placeholder, this.error, composer, changed, changed2, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Every id except 0 comes here and makes the identical call with the same masks.
            default: {
                ((Integer) p2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
                ImageKt.ImageWithCallbacks(this.uri, this.modifier, this.onClick, this.onLoad, this.onError, this.qualifier, this.cacheable, this.url, this.filter, this.theme, this.list, this.showPlaceholder, this.placeholder, this.error, composer, changed3, changed4, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
