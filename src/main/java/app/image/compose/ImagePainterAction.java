/*
 * Replays a call to ChargeStatements.AsyncImageWithPainter with the modifier, painter and drawing
 * options captured at construction, using the composer given to invoke.
 */
package app.image.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImagePainterAction implements Function2 {
    public final Modifier modifier;
    public final AsyncImagePainter painter;
    public final String contentDescription;
    public final G0.d_2 alignment;
    public final Z0.j contentScale;
    public final float alpha;
    public final M0.l_2 colorFilter;
    public final boolean clipToBounds;
    /**
     * Captured flags; invoke ignores its own flag argument and reuses these.
     */
    public final int changed;

    public ImagePainterAction(Modifier modifier, AsyncImagePainter painter, String str, G0.d_2 alignment, Z0.j contentScale, float f, M0.l_2 colorFilter, boolean z, int i) {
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
        ((Integer) obj2).intValue();
        // Setting the lowest bit before u0.e_2.e0 turns 4 into 5, for example; the received
        // Integer is only unboxed.
        int i = this.changed | 1;
        int updatedFlags = u0.e_2.e0(i);
        ChargeStatements.AsyncImageWithPainter(this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.clipToBounds, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
