/*
 * Composable content block that hands the current layout value to a size holder and then runs the
 * caller's content inside a RealSubcomposeAsyncImageScope. The constructor captures everything the
 * scope needs, and invoke reads the layout scope, composer and change flags from its three
 * arguments on each composition of the block.
 */
package app.image.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ImageContentAction implements Function3 {
    public final X8.h_2 sizeStrategy;
    public final Function3 content;
    public final AsyncImagePainter painter;
    public final String contentDescription;
    public final G0.d_2 alignment;
    public final Z0.j contentScale;
    public final float alpha;
    public final M0.l_2 colorFilter;
    public final boolean clipToBounds;

    public ImageContentAction(X8.h_2 sizeStrategy, ComposableLambda composable, AsyncImagePainter asyncImagePainter, String str, G0.d_2 alignment, Z0.j contentScale, float f, M0.l_2 colorFilter, boolean z) {
        this.sizeStrategy = sizeStrategy;
        this.content = composable;
        this.painter = asyncImagePainter;
        this.contentDescription = str;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
        this.clipToBounds = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.c_2 layoutScope = (androidx.compose.foundation.layout.c_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        ComposerImpl composerImpl;
        // When bits 1 to 3 of the flags (mask 14) are unset, they are filled with 4 if the
        // composer reports a changed layout scope, else with 2. The body is skipped only when the
        // flags masked with 91 equal 18 and composerImpl.A() returns true. For example, 16 with an
        // unchanged scope gives 18 and may skip, while 16 with a changed scope gives 20, which
        // masks to 16 and runs.
        if ((((intValue & 14) == 0 ? intValue | (((ComposerImpl) composer).changed(layoutScope) ? 4 : 2) : intValue) & 91) != 18 || !(composerImpl = (ComposerImpl) composer).A()) {
            ViewModelHost host = (ViewModelHost) this.sizeStrategy;
            long constraintsValue = layoutScope.b;
            // The host's state receives layoutScope.b, wrapped in w1.a_2, before the content runs,
            // so readers of that flow see the value of this pass.
            MutableStateFlow constraintsState = host.state;
            w1.a_2 constraints = new w1.a_2(constraintsValue);
            constraintsState.getClass();
            constraintsState.l(null, constraints);
            M0.l_2 colorFilter = this.colorFilter;
            boolean z = this.clipToBounds;
            AsyncImagePainter asyncImagePainter = this.painter;
            String str = this.contentDescription;
            G0.d_2 alignment = this.alignment;
            Z0.j contentScale = this.contentScale;
            float f = this.alpha;
            RealSubcomposeAsyncImageScope realSubcomposeAsyncImageScope = new RealSubcomposeAsyncImageScope(
                    layoutScope,
                    asyncImagePainter,
                    str,
                    alignment,
                    contentScale,
                    f,
                    colorFilter,
                    z
            );
            // The content is invoked with no change flags set.
            Integer changedFlags = 0;
            this.content.invoke(realSubcomposeAsyncImageScope, composer, changedFlags);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
