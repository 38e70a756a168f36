/*
 * Replays a call to ChargeStatements.AsyncImageWithLayout with the state, description, modifier,
 * callbacks and drawing options captured at construction, using the composer given to invoke.
 * Unlike ImageLayoutAction2 it carries no content lambda, so the composer follows clipToBounds
 * directly.
 */
package app.image.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui2.MultiCaseLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageSizeAction implements Function2 {
    public final KeyStatus state;
    public final String contentDescription;
    public final Modifier modifier;
    public final Function1 onLoading;
    /**
     * Always the MultiCaseLambda the constructor receives, which is why invoke can cast it back.
     */
    public final Function1 onError;
    public final G0.d_2 alignment;
    public final Z0.j contentScale;
    public final float alpha;
    public final M0.l_2 colorFilter;
    /**
     * Plain int argument forwarded as it is, separate from the two flag words.
     */
    public final int changed;
    public final boolean clipToBounds;
    public final int changedFlags;
    public final int changedFlags2;

    public ImageSizeAction(KeyStatus keyStatus, String str, Modifier modifier, Function1 function1, MultiCaseLambda multiCaseLambda, G0.d_2 alignment, Z0.j contentScale, float f, M0.l_2 colorFilter, int i, boolean z, int i2, int i3) {
        this.state = keyStatus;
        this.contentDescription = str;
        this.modifier = modifier;
        this.onLoading = function1;
        this.onError = multiCaseLambda;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
        this.changed = i;
        this.clipToBounds = z;
        this.changedFlags = i2;
        this.changedFlags2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first flag word gets its lowest bit set before u0.e_2.e0, so 2 becomes 3; the second
        // goes through without that bit.
        int updatedFlags = u0.e_2.e0(this.changedFlags | 1);
        int updatedFlags2 = u0.e_2.e0(this.changedFlags2);
        boolean z = this.clipToBounds;
        MultiCaseLambda multiCaseLambda = (MultiCaseLambda) this.onError;
        ChargeStatements.AsyncImageWithLayout(this.state, this.contentDescription, this.modifier, this.onLoading, multiCaseLambda, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.changed, z, composer, updatedFlags, updatedFlags2);
        return Unit.INSTANCE;
    }
}
