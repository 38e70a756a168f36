/*
 * Blocks on the given future, casts its result, and builds an analysis object from a configuration
 * holding a 1280x720 size and a zero option, handing it the context-derived value and the camera
 * control. It then calls d() and a() on the future's result, passing the lifecycle owner, the
 * selector, the use case held in the state and the new analysis object. The future's result is
 * read before the configuration is built.
 */
package camera.session

import C.D_2
import C.d0_2
import C.p_2
import E.G_2
import E.J_2
import E.V_2
import O1.g_2
import P.e_2
import android.content.Context
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import app.database.LogCategory
import app.database.LogConfig
import app.database.LogLevel
import camera.control.CameraControl
import com.google.common.util.concurrent.ListenableFuture
import u0.W_2

class CameraSessionBinder(
    future: H.b_2,
    private val lifecycleOwner: LifecycleOwner,
    private val selector: p_2,
    private val useCaseState: W_2<*>,
    private val control: CameraControl,
    private val context: Context
) : Runnable {

    private val future: ListenableFuture<*> = future

    override fun run() {
        // get() blocks the thread running run() until the future completes, and a failed future
        // throws here, outside the try, so that error leaves run().
        val result = future.get() as e_2
        val useCase = useCaseState.value as d0_2

        val builder = D_2(0)
        val size = Size(1280, 720)
        val options = builder.b
        options.j(J_2.m0, size)
        options.j(G_2.e, 0)

        val config = G_2(V_2.a(options))
        J_2.O(config)

        val analysis = C.G_2(config)
        analysis.D(g_2.d(context), control)

        // d() runs before a(), and both sit in the same try, so a failure in either is logged with
        // its stack trace and not rethrown.
        try {
            result.d()
            result.a(lifecycleOwner, selector, useCase, analysis)
        } catch (e: Exception) {
            android.util.Log.e("CameraSessionBinder", "Binding camera use cases failed", e)
            val err = LogLevel.Error
            val cat = LogCategory.Kitten
            val className = xu.p_2.a0(e_2::class.java.name, '$')
            val fname = xu.p_2.Z('.', className, className)
            if (fname.length != 0) {
                xu.p_2.P(fname, "Kt")
            }
            LogConfig.minLevel
            cat.name

            when (err.ordinal) {
                0, 1, 2, 3, 4 -> LogConfig.minLevel
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
