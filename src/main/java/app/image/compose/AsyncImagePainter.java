/*
 * Paints an asynchronously loaded image by moving through PainterState values. B() creates a
 * coroutine scope on its first call and then either publishes a placeholder LoadingState at once
 * or hands a LoadImageAction to that scope; p() and t() clear the scope so a later B() starts
 * over. updateState runs each state through transform, publishes it, and chooses the painter to
 * draw, which is an ImageEffect when the result resolves to Z8.b_2. It also forwards B() and t()
 * to painters that implement u0.s0_2, and e() and f() read the chosen painter.
 */
package app.image.compose;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Trace;

import app.di.modules3.ModuleDefinition;

import Eu.F_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

public final class AsyncImagePainter extends P0.c_2 implements u0.s0_2 {
    /**
     * Default transform applied by updateState to each incoming state; the transform field can
     * replace it.
     */
    public static final ModuleDefinition DEFAULT_TRANSFORM = new ModuleDefinition(27);

    /**
     * Null until B() runs and again after p() or t(); B() only acts while it is null, so repeated
     * calls do nothing.
     */
    public Gu.c_2 scope;

    public P0.c_2 painter;

    public Function1 onState;

    /**
     * When true, B() builds the placeholder state itself instead of starting a load.
     */
    public boolean remembered;

    public final MutableStateFlow alphaState;

    /**
     * Holds the painter that e() and f() read; updateState writes it together with the painter
     * field.
     */
    public final MutableState colorFilterState;

    public final u0.a0_2 alphaStore;

    /**
     * Holds the M0.l_2 value stored by b(), passed as the last argument of d() when drawing;
     * starts null.
     */
    public final MutableState sizeState;

    public PainterState stateValue;

    public Function1 transform;

    public Z0.j filterQuality;

    public int sampling;

    public final MutableState painterState;

    public final MutableState imageLoader;

    public final MutableState requestState;

    public AsyncImagePainter(W8.i_2 imageRequest, L8.h_2 loader) {
        long b = L0.f_2.b;
        this.alphaState = F_2.c(new L0.f_2(b));

        u0.Q_2 policy = u0.Q_2.i;

        this.colorFilterState = u0.e_2.Q(null, policy);

        this.alphaStore = u0.e_2.O(1.0F);

        this.sizeState = u0.e_2.Q(null, policy);

        this.stateValue = EmptyPainterState.INSTANCE;
        this.transform = DEFAULT_TRANSFORM;
        this.filterQuality = Z0.i_2.b;
        this.sampling = 1;

        this.painterState = u0.e_2.Q(EmptyPainterState.INSTANCE, policy);
        this.imageLoader = u0.e_2.Q(imageRequest, policy);
        this.requestState = u0.e_2.Q(loader, policy);
    }

    @Override
    public final void B() {
        Trace.beginSection("AsyncImagePainter.onRemembered");
        try {
            if (this.scope == null) {
                Bu.C0_2 job = Bu.G_2.e();
                Iu.e_2 dispatcher = Bu.Q_2.a;
                Gu.c_2 newScope = this.scope = Bu.G_2.b(app.ui9.R6_2.k(job, Gu.m_2.a.h));
                P0.c_2 currentPainter = this.painter;
                P0.c_2 noPainter = null;
                u0.s0_2 observer;
                // A painter set before this call receives B() too, when it implements u0.s0_2.
                if (currentPainter instanceof u0.s0_2) {
                    observer = (u0.s0_2) currentPainter;
                } else {
                    observer = null;
                }
                if (observer != null) {
                    observer.B();
                }
                if (this.remembered) {
                    // Show the request's placeholder directly instead of launching a load
                    W8.h_2 builder = W8.i_2.a((W8.i_2) this.imageLoader.getValue());
                    builder.b = ((L8.m_2) (L8.h_2) this.requestState.getValue()).b;
                    builder.O = null;
                    W8.i_2 request = builder.a();
                    Drawable placeholder = request.M.j;
                    // A null drawable from a9.d_2.b yields a LoadingState with a null painter.
                    Drawable drawable = a9.d_2.b(request, request.G, request.F, placeholder);
                    P0.c_2 placeholderPainter = drawable != null ? toPainter(drawable) : noPainter;
                    updateState(new LoadingState(placeholderPainter));
                } else {
                    // Otherwise the load runs as a LoadImageAction handed to Bu.G_2.D with the
                    // fresh scope.
                    Bu.G_2.D(newScope, null, null, new LoadImageAction(this, null), 3);
                }
            }
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final boolean a(float alpha) {
        this.alphaStore.g(alpha);
        return true;
    }

    @Override
    public final boolean b(M0.l_2 colorFilter) {
        this.sizeState.setValue(colorFilter);
        return true;
    }

    @Override
    public final long e() {
        P0.c_2 currentPainter = (P0.c_2) this.colorFilterState.getValue();
        // Falls back to L0.f_2.c while no painter is set, for example before the first
        // updateState.
        return currentPainter != null ? currentPainter.e() : L0.f_2.c;
    }

    @Override
    public final void f(O0.d_2 drawScope) {
        long f1 = drawScope.f();
        L0.f_2 f_ = new L0.f_2(f1);
        MutableStateFlow alphaFlow = this.alphaState;
        alphaFlow.getClass();
        alphaFlow.l(null, f_);

        P0.c_2 currentPainter = (P0.c_2) this.colorFilterState.getValue();
        if (currentPainter != null) {
            currentPainter.d(drawScope, drawScope.f(), this.alphaStore.e(), (M0.l_2) this.sizeState.getValue());
        }
    }

    public final P0.c_2 toPainter(Drawable drawable) {
        P0.c_2 painter;

        // Bitmaps go through app.screens2.G4_2.a with the current sampling. Any other drawable is
        // wrapped after mutate(), which gives it its own state so that changes made through the
        // wrapper don't reach drawables sharing the same constant state.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            painter = app.screens2.G4_2.a(new M0.e_2(bitmap), this.sampling);
        } else {
            painter = new u9.b_2(drawable.mutate());
        }
        return painter;
    }

    public final void updateState(PainterState state) {
        PainterState previousState = this.stateValue;
        // transform may replace the state; everything below, including onState, sees only the
        // transformed one.
        PainterState transformedState = (PainterState) this.transform.invoke(state);
        this.stateValue = transformedState;
        this.painterState.setValue(transformedState);

        boolean z = transformedState instanceof SuccessState;

        u0.s0_2 rememberObserver = null;
        P0.c_2 transition;

        resolve: {
            W8.j imageResult;
            if (z) {
                imageResult = ((SuccessState) transformedState).result;
            } else {
                if (!(transformedState instanceof ErrorState)) {
                    transition = null;
                    break resolve;
                }
                imageResult = ((ErrorState) transformedState).result;
            }

            // The result's b().m resolves against ChargeStatements.transitionTarget, and only a
            // Z8.b_2 answer leads to an ImageEffect.
            Z8.f_2 resolveResult = imageResult.b().m.a(ChargeStatements.transitionTarget, imageResult);

            if (resolveResult instanceof Z8.b_2) {
                P0.c_2 previousPainter = previousState.painter();
                // The old painter feeds the effect only when leaving a LoadingState; otherwise the
                // effect starts from null.
                P0.c_2 oldPainter = previousState instanceof LoadingState ? previousPainter : null;

                P0.c_2 newPainter = transformedState.painter();
                Z0.j filterQuality = this.filterQuality;
                Z8.b_2 success = (Z8.b_2) resolveResult;

                boolean isPlaceholderMemoryCacheKey = !(imageResult instanceof W8.o_2) || !((W8.o_2) imageResult).g;

                boolean isSampled = success.d;
                int sampleSize = success.c;

                transition = new ImageEffect(
                        oldPainter,
                        newPainter,
                        filterQuality,
                        sampleSize,
                        isPlaceholderMemoryCacheKey,
                        isSampled);
            } else {
                transition = null;
            }
        }

        // Without an effect the state's own painter is drawn, which is null for EmptyPainterState.
        if (transition == null) {
            transition = transformedState.painter();
        }

        this.painter = transition;
        this.colorFilterState.setValue(transition);

        // Compares the state painters, not the effect, so forwarding runs only while a scope is
        // active and the underlying painter actually changed. The old painter gets t() before the
        // new one gets B().
        if (this.scope != null && previousState.painter() != transformedState.painter()) {

            u0.s0_2 oldObserver;

            P0.c_2 oldPainter2 = previousState.painter();
            if (oldPainter2 instanceof u0.s0_2) {
                oldObserver = (u0.s0_2) oldPainter2;
            } else {
                oldObserver = null;
            }

            if (oldObserver != null) {
                oldObserver.t();
            }

            P0.c_2 p3 = transformedState.painter();

            if (p3 instanceof u0.s0_2) {
                rememberObserver = (u0.s0_2) p3;
            }

            if (rememberObserver != null) {
                rememberObserver.B();
            }
        }

        Function1 function1 = this.onState;
        if (function1 != null) {
            function1.invoke(transformedState);
        }
    }

    @Override
    public final void p() {
        Gu.c_2 coroutineScope = this.scope;
        u0.s0_2 rememberObserver = null;
        // Passes the scope to Bu.G_2.h and clears the field so the next B() builds a new one; the
        // current painter then receives p().
        if (coroutineScope != null) {
            Bu.G_2.h(coroutineScope, null);
        }
        this.scope = null;
        P0.c_2 painter = this.painter;
        if (painter instanceof u0.s0_2) {
            rememberObserver = (u0.s0_2) painter;
        }
        if (rememberObserver != null) {
            rememberObserver.p();
        }
    }

    @Override
    public final void t() {
        Gu.c_2 coroutineScope = this.scope;
        u0.s0_2 rememberObserver = null;
        // Same teardown as p(), except that the painter receives t().
        if (coroutineScope != null) {
            Bu.G_2.h(coroutineScope, null);
        }
        this.scope = null;
        P0.c_2 painter = this.painter;
        if (painter instanceof u0.s0_2) {
            rememberObserver = (u0.s0_2) painter;
        }
        if (rememberObserver != null) {
            rememberObserver.t();
        }
    }
}
