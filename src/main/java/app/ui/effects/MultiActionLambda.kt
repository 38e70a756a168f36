/*
 * Packs many small one-argument callbacks into one class. The constructor stores up to three
 * captured values and a selector, and invoke casts those captures and its own argument to the
 * types the chosen branch expects, then runs that branch. Selector 0 is the per-frame step that
 * FloatAnimationCoroutine uses; it writes elapsed-time results into shared Ref objects. Selectors
 * 2 and 3 cooperate through the same collection on the drag-and-drop manager. The two secondary
 * constructors fix the selector at 26 and 25, and a capture of the wrong runtime type fails only
 * when invoke runs.
 */
package app.ui.effects

import Bu.G_2
import L2.K_2
import L2.M_2
import M0.H_2
import M0.J_2
import M0.Q_2
import U.I_2
import V.g0_2
import X.B0_2
import Z0.U_2
import Z0.V_2
import a0.X_2
import a0.Y_2
import a0.Z_2
import a0.c0_2
import a0.d0_2
import a0.f0_2
import android.text.style.URLSpan
import android.view.DragEvent
import b1.l0
import b1.m0
import c1.o0
import h0.w0_2
import java.util.concurrent.atomic.AtomicReference
import app.privorio.detail.P0_2
import app.privorio.detail.Q0_2
import app.privorio.detail.X2_2
import app.privorio.detail.b0_2
import app.privorio.detail.r2_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.screens2.k3_2
import app.screens2.l4_2
import app.screens2.n3_2
import app.screens2.p3_2
import app.screens2.q4_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

/**
 * The meaning of arg1 to arg3 is set only by the selector, and each branch casts them on its own,
 * so one instance serves exactly one branch.
 */
class MultiActionLambda(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val selector: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the selector-26 callback. The handler is later invoked as a one-argument function
     * with the failure cause, and app.flow11.L_2.d receives each drained element.
     */
    constructor(handler: b0.x_2?, channelHolder: Kw.a_2?) : this(handler, channelHolder, app.flow11.L_2.d, 26)

    /**
     * Builds the selector-25 callback, with popup, onDismiss and layoutDirection as arg1, arg2 and
     * arg3.
     */
    constructor(popup: p0.i_2?, onDismiss: Function0<*>?, tag: String?, layoutDirection: w1.l_2?) :
        this(popup, onDismiss, layoutDirection, 25)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each branch returns its own result: Unit, true, a traversal action or a newly built
        // object. The else branch catches every selector above 27 and any negative one.
        return when (selector) {
            0 -> {
                // The first frame only records its time; later frames update the value
                val time = (value as Number).toLong()
                val lastTime = arg1 as Ref.LongRef
                // Elapsed time is measured from the first recorded frame, not from the previous
                // one. For example, a first frame at 16000 stores 16000, and a frame at 16048 then
                // passes 48 to valueAt. A frame time of exactly 0 would count as not yet recorded.
                val old = lastTime.element
                if (old == 0L) {
                    lastTime.element = time
                } else {
                    val animation = arg3 as ItemContent
                    val newVal = animation.valueAt(time - old, animation.initialVelocity)
                    (arg2 as Ref.FloatRef).element = newVal
                }
                Unit
            }

            1 -> {
                val holder = arg1 as D0.j
                // A repeated key is rejected before a or b is touched, so a duplicate leaves both
                // collections unchanged; otherwise the key moves from a into b.
                if (holder.b.containsKey(arg2)) {
                    throw IllegalArgumentException("Key $arg2 was used multiple times ")
                }
                holder.a.remove(arg2)
                val registry = arg3 as D0.h_2
                holder.b.put(arg2, registry)
                D0.i_2(registry, holder, arg2, 0)
            }

            2 -> {
                val node = value as I0.d_2
                val accepted = arg1 as Ref.BooleanRef
                val previous = accepted.element
                val updateSelection = node.P0(arg2 as nd.c_2)
                if (updateSelection) {
                    ((b1.f_2.A(arg3 as I0.d_2) as c1.s_2).dragAndDropManager as o0).c.add(node)
                }
                // The OR keeps accepted true once any node in the traversal has returned true from
                // P0, and each accepting node is recorded for selector 3.
                accepted.element = previous or updateSelection
                true
            }

            3 -> {
                val node = value as m0
                if (node is I0.d_2) {
                    // Only nodes that selector 2 recorded are candidates. The first one for which
                    // qa.g_2.g accepts the event's x and y is stored in arg1, and the traversal
                    // stops there.
                    if (((b1.f_2.A(arg2 as I0.d_2) as c1.s_2).dragAndDropManager as o0).c.contains(node)) {
                        val event = (arg3 as nd.c_2).e as DragEvent
                        if (qa.g_2.g(node, k3_2.b(event.x, event.y))) {
                            (arg1 as Ref.ObjectRef<Any?>).element = node
                            return l0.CancelTraversal
                        }
                    }
                }
                l0.ContinueTraversal
            }

            4 -> {
                val limiter = arg1 as M_2
                val request = arg2 as K_2
                // The atomic update runs only when the comparison is negative, but the G_2.D call
                // below runs in both cases.
                if (yu.a_2.c(limiter.a(), request.b) < 0) {
                    val reference = limiter.e as AtomicReference<Any?>
                    val update = Ed.u_2(request.b, 1)
                    // Retries until the transformed value is stored atomically
                    outer@ while (true) {
                        val current = reference.get()
                        val next = update.invoke(current)
                        // The inner loop repeats the same compareAndSet only while the reference
                        // still holds current. Once another thread changes it, the outer loop
                        // computes next again from the fresh value, so update is never applied to
                        // a stale value.
                        do {
                            if (reference.compareAndSet(current, next)) {
                                break@outer
                            }
                        } while (reference.get() === current)
                    }
                }
                G_2.D(limiter, null, null, L2.F_2(arg3 as L2.j, null), 3)
                Unit
            }

            5 -> {
                D0.i_2(arg1 as E0.v_2<Any?>, arg2, arg3 as U.n_2)
            }

            6 -> {
                val scope = value as J_2
                val alpha = arg1 as State<*>?
                scope.b(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
                val scale = arg2 as State<*>?
                scope.h(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                scope.i(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                val origin = arg3 as State<*>?
                scope.o(if (origin != null) (origin.value as Q_2).a else Q_2.b)
                Unit
            }

            7 -> {
                val ordinal = (value as U.A_2).ordinal
                var offset: Q_2? = null
                // Ordinals 0 and 2 leave offset null and give Q_2.b. Ordinal 1 uses arg1, which
                // falls back to Q_2.b when it is null. Any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw Bu.x_2()
                        }
                    } else {
                        offset = arg1 as Q_2?
                    }
                }
                Q_2(if (offset != null) offset.a else Q_2.b)
            }

            8 -> {
                val rawScrolled = (value as Number).toFloat()
                // The delta is sign-flipped before arg2 consumes it and flipped back afterwards.
                // For example, with raw 10 and factor -1, a consumer that returns -4 gives a
                // scrolled value of 4, and since 4 < 10 the error goes to arg3. A return of -10
                // gives 10, and nothing is reported.
                val scrollFactor = if ((arg1 as X.q_2).s) 1.0f else -1.0f
                val scrolled = (arg2 as B0_2).a(scrollFactor * rawScrolled) * scrollFactor
                if (Math.abs(scrolled) < Math.abs(rawScrolled)) {
                    val e = G_2.a(
                        "Scroll animation cancelled because scroll was not consumed ($scrolled < $rawScrolled)",
                        null
                    )
                    (arg3 as Bu.l0).a(e)
                }
                Unit
            }

            9 -> {
                val scope = value as U_2
                val node = arg1 as X_2
                val placeable = arg2 as V_2
                val density = arg3 as Z0.M_2
                // Branches 9 and 11 differ only in which boolean field chooses between U_2.g and
                // U_2.d; both convert q and r through density.r0 first.
                if (node.s) {
                    U_2.g(scope, placeable, density.r0(node.q), density.r0(node.r))
                } else {
                    U_2.d(scope, placeable, density.r0(node.q), density.r0(node.r))
                }
                Unit
            }

            10 -> {
                val scope = value as U_2
                val node = arg1 as Y_2
                // The Long packs two ints, with the high 32 bits first and the low 32 bits second.
                // For example, 0x0000000A_00000014 splits into 10 and 20, and a low word of
                // 0xFFFFFFFF becomes -1 through toInt.
                val rawOffset = (node.q.invoke(arg2 as Z0.M_2) as w1.i_2).a
                if (node.r) {
                    U_2.h(
                        scope,
                        arg3 as V_2,
                        (rawOffset shr 32).toInt(),
                        (rawOffset and 0xffffffffL).toInt()
                    )
                } else {
                    U_2.k(
                        scope,
                        arg3 as V_2,
                        (rawOffset shr 32).toInt(),
                        (rawOffset and 0xffffffffL).toInt(),
                        null,
                        12
                    )
                }
                Unit
            }

            11 -> {
                val scope = value as U_2
                val node = arg1 as Z_2
                val placeable = arg2 as V_2
                val density = arg3 as Z0.M_2
                if (node.u) {
                    U_2.g(scope, placeable, density.r0(node.q), density.r0(node.r))
                } else {
                    U_2.d(scope, placeable, density.r0(node.q), density.r0(node.r))
                }
                Unit
            }

            12 -> {
                val scope = value as U_2
                val node = arg3 as c0_2
                val padding = node.q
                val measureScope = arg2 as Z0.M_2
                // Only the first coordinate depends on the layout direction; the second comes from
                // d() alone.
                val x = measureScope.r0(padding.b(measureScope.layoutDirection))
                val y = measureScope.r0(node.q.d())
                U_2.d(scope, arg1 as V_2, x, y)
                Unit
            }

            13 -> {
                val scope = value as U_2
                val layoutDirection = (arg3 as Z0.M_2).layoutDirection
                (arg1 as f0_2).d(scope, arg2 as d0_2, 0, layoutDirection)
                Unit
            }

            14 -> {
                val span = value as URLSpan
                (arg1 as Ref.BooleanRef).element = true
                val builder = arg2 as j1.c_2
                val range = arg3 as IntRange
                builder.a("com.aghajari.compose.text.urlAnnotation", span.url, range.first, range.last)
                Unit
            }

            15 -> {
                val index = (value as Number).toInt()
                val itemProvider = (arg1 as Function0<*>).invoke() as c0.D_2
                // The provider is fetched again on every call, so the bound tracks the current
                // item count. With 5 items, index 5 throws and index 4 proceeds.
                if (index < 0 || index >= itemProvider.b()) {
                    throw IllegalArgumentException(
                        "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.b()})"
                    )
                }
                val scroll = c0.Q_2(arg3 as b0.b_2, index, null)
                G_2.D(arg2 as CoroutineScope, null, null, scroll, 3)
                true
            }

            16 -> {
                val entries = arg1 as E0.v_2<Any?>
                val entry = arg2 as b4.l_2
                // The entry is added before D0.i_2 receives the collection, so the call sees it
                // included.
                entries.add(entry)
                D0.i_2(arg3 as c4.m_2, entry, entries, 2)
            }

            17 -> {
                val callback = arg3 as d.b_2
                (arg1 as c.F_2).a(arg2 as androidx.lifecycle.w_2, callback)
                A1.b_2(callback, 10)
            }

            18 -> {
                val newValue = value as p1.u_2
                (arg2 as MutableState<Any?>).value = newValue
                val lastText = arg3 as MutableState<Any?>
                // The change is computed before lastText is overwritten, which is why the order of
                // these lines matters. If lastText holds "abc" and the new value's a.d is also
                // "abc", arg2 is still updated but arg1 is not called.
                val pathChanged = (lastText.value as String?) != newValue.a.d
                val annotated = newValue.a
                lastText.value = annotated.d
                if (pathChanged) {
                    (arg1 as Function1<Any?, Any?>).invoke(annotated.d)
                }
                Unit
            }

            19 -> {
                val drawScope = value as O0.d_2
                val state = arg1 as w0_2
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.k0().n()
                    val textValue = arg2 as p1.u_2
                    val collapsed = j1.C_2.b(textValue.b)
                    val textLayout = layoutResult.a
                    // The highlight path is built only when the selection is not collapsed and its
                    // two ends map through offsetMapping.q to different offsets. The bounds check
                    // then applies to the mapped offsets, against the length of intrinsics.e.d.
                    if (!collapsed) {
                        val selection = textValue.b
                        val rangeStart = j1.C_2.e(selection)
                        val offsetMapping = arg3 as p1.o_2
                        val actualStart = offsetMapping.q(rangeStart)
                        val actualEnd = offsetMapping.q(j1.C_2.d(selection))
                        if (actualStart != actualEnd) {
                            val paragraphs = textLayout.b
                            val intrinsics = paragraphs.a
                            if (actualStart < 0 || actualStart > actualEnd ||
                                actualEnd > (intrinsics.e as j1.e_2).d.length
                            ) {
                                throw IllegalArgumentException(
                                    "Start($actualStart) or End($actualEnd) is out of range [0.." +
                                        "${(intrinsics.e as j1.e_2).d.length}), or start > end!"
                                )
                            }
                            val path: M0.h_2
                            if (actualStart == actualEnd) {
                                path = H_2.h()
                            } else {
                                path = H_2.h()
                                l4_2.f(
                                    paragraphs.h,
                                    q4_2.a(actualStart, actualEnd),
                                    j1.i_2(path, actualStart, actualEnd, 0)
                                )
                            }
                            canvas.i(path, state.v)
                        }
                    }
                    val hasVisualOverflow = textLayout.d()
                    val layoutInput = textLayout.a
                    val needsClipping = hasVisualOverflow && !u1.s_2.a(layoutInput.f, 3)
                    if (needsClipping) {
                        // The size Long packs two ints in its high and low 32 bits, which are
                        // split in the same way as in branch 10.
                        val size = textLayout.c
                        val bounds = n3_2.c(
                            L0.c_2.b,
                            p3_2.a((size shr 32).toInt(), (size and 0xffffffffL).toInt())
                        )
                        // The e() call and the clip happen only under needsClipping, and the
                        // finally block calls t() under the same condition, so the two stay paired
                        // even if drawing throws.
                        canvas.e()
                        M0.q_2.d(canvas, bounds)
                    }
                    val spanStyle = layoutInput.b.a
                    val foreground = spanStyle.a
                    val decoration = spanStyle.m ?: u1.j.b
                    val shadow = spanStyle.n ?: M0.L_2.d
                    val drawStyle = spanStyle.p ?: O0.g_2.a
                    try {
                        val brush = foreground.c()
                        if (brush != null) {
                            // When the foreground is the u1.m_2.a instance, the brush path uses
                            // alpha 1.0f and the colour path uses M0.s_2.b instead of reading them
                            // from the foreground.
                            val alpha = if (foreground !== u1.m_2.a) foreground.a() else 1.0f
                            j1.j.b(textLayout.b, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== u1.m_2.a) foreground.b() else M0.s_2.b
                            j1.j.a(textLayout.b, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (needsClipping) {
                            canvas.t()
                        }
                    }
                }
                Unit
            }

            20 -> {
                val operations = value as List<*>
                val oldValue = (arg3 as Ref.ObjectRef<*>).element as p1.y_2?
                val newValue = (arg1 as G4.d_2).i(operations)
                // The previous value, if one exists, is given the new one before arg2 receives it;
                // a null previous value skips that step.
                oldValue?.a(null, newValue)
                (arg2 as Function1<Any?, Any?>).invoke(newValue)
                Unit
            }

            21 -> {
                val result = b0_2(value as k0.c0_2, arg2 as V.m_2, arg3 as Function1<Any?, Any?>)
                // The b property is assigned after construction rather than passed to the b0_2
                // constructor.
                result.b = arg1 as w1.b_2
                result
            }

            22 -> {
                val receiver = value as h1.k
                h1.r_2.e.a(receiver, arg1 as String?)
                val sheetState = arg2 as P0_2
                // The dismiss action is registered only while the sheet's state equals Q0_2.Open;
                // otherwise only arg1 is applied through h1.r_2.e.
                if ((sheetState.a.g as MutableState<*>).value as Q0_2 == Q0_2.Open) {
                    val dismiss = C1.o_2(25, sheetState, arg3 as Gu.c_2)
                    receiver.i(h1.j.s, h1.a_2(null, dismiss))
                }
                Unit
            }

            23 -> {
                val scope = value as J_2
                val animation = arg2 as g0_2
                // Unlike branch 6, this branch has no null fallbacks, and the single k value of
                // the g0_2 drives both h and i.
                scope.h((animation.k.value as Number).toFloat())
                scope.i((animation.k.value as Number).toFloat())
                scope.b(((arg3 as State<*>).value as Number).toFloat())
                scope.o(((arg1 as MutableState<*>).value as Q_2).a)
                Unit
            }

            24 -> {
                val task = X2_2(arg2 as r2_2, arg3 as MutableState<Any?>, null)
                G_2.D(arg1 as CoroutineScope, null, null, task, 3)
                Unit
            }

            25 -> {
                val popup = arg1 as p0.i_2
                val layoutParams = popup.o
                // The popup is added to popup.n with its own o layout parameters before popup.i
                // receives the dismiss function and the layout direction.
                popup.n.addView(popup, layoutParams)
                popup.i(arg2 as Function0<*>, arg3 as w1.l_2)
                A1.b_2(popup, 14)
            }

            26 -> {
                val cause = value as Throwable
                (arg1 as Function1<Any?, Any?>).invoke(cause)
                // arg1 sees the cause first, then holder.f.m receives it with false, and only
                // after that is the buffer drained.
                val holder = arg2 as Kw.a_2
                (holder.f as Du.l_2).m(cause, false)
                // Hands every element still buffered in the channel to the callback
                do {
                    val element = Du.s_2.b((holder.f as Du.l_2).j())
                    // The loop stops at the first j() result that Du.s_2.b maps to null. Each
                    // non-null element goes to arg3 together with the same cause.
                    val optionRes = if (element != null) {
                        (arg3 as Function2<Any?, Any?, Any?>).invoke(element, cause)
                        Unit
                    } else {
                        null
                    }
                } while (optionRes != null)
                Unit
            }

            27 -> {
                val time = (value as Number).toLong()
                val start = arg1 as Long?
                val end = arg2 as Long?
                val callback = arg3 as Function2<Any?, Any?, Any?>
                // Only the case where start is set and end is null can report a pair. For example,
                // with start 100, time 150 gives (100, 150) and time 90 gives (90, null). When
                // both values are set, or neither is, the result is always (time, null).
                if (start == null && end == null || start != null && end != null) {
                    callback.invoke(time, null)
                } else if (start != null && time >= start) {
                    callback.invoke(start, time)
                } else {
                    callback.invoke(time, null)
                }
                Unit
            }

            else -> {
                val canvas = (value as O0.d_2).k0().n()
                val holder = arg1 as z1.h_2
                // The value 8 is View.GONE, so a gone view is skipped entirely. The x flag is set
                // only while drawing runs, and it is still reset when no owner is found and
                // nothing is drawn.
                if (holder.view.visibility != 8) {
                    holder.x = true
                    val owner = (arg2 as androidx.compose.ui.node.a_2).l as? c1.s_2
                    if (owner != null) {
                        val nativeCanvas = M0.d_2.a(canvas)
                        owner.`getAndroidViewsHandler$ui_release`()
                        (arg3 as z1.h_2).draw(nativeCanvas)
                    }
                    holder.x = false
                }
                Unit
            }
        }
    }
}
