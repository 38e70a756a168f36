/*
 * Replays a call to ChargeStatements.AsyncImageWithContent with the scope, modifier, painter and
 * drawing options captured at construction, using the composer passed to invoke.
 */
package app.image.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLayoutAction implements Function2 {
    public final RealSubcomposeAsyncImageScope scope;
    public final Modifier modifier;
    public final P0.c_2 painter;
    public final String contentDescription;
    public final G0.d_2 alignment;
    public final Z0.j contentScale;
    public final float alpha;
    public final M0.l_2 colorFilter;
    public final boolean clipToBounds;
    /**
     * Flags captured from the original call; invoke reuses them instead of the ones it receives.
     */
    public final int changed;

    public ImageLayoutAction(RealSubcomposeAsyncImageScope realSubcomposeAsyncImageScope, Modifier modifier, P0.c_2 painter, String str, G0.d_2 alignment, Z0.j contentScale, float f, M0.l_2 colorFilter, boolean z, int i) {
        this.scope = realSubcomposeAsyncImageScope;
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = str;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
        this.clipToBounds = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only checked to be a non-null Integer. The flags come from the
        // captured changed value with its lowest bit set, passed through u0.e_2.e0, so 6 becomes 7
        // before that call.
        int updatedFlags = u0.e_2.e0(this.changed | 1);
        M0.l_2 colorFilter = this.colorFilter;
        boolean z = this.clipToBounds;
        ChargeStatements.AsyncImageWithContent(this.scope, this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, colorFilter, z, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
