@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens2

import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import android.content.Context

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Camera preview composables and array helpers for a packed key/value array trie.
 */
object CameraPreviewUtils {
    @JvmStatic
    fun AnalyzerPreview(
        analyzer: app.barcode.BarcodeAnalyzer,
        cameraSelector: C.p_2?,
        previewState: MutableState<Any?>?,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(89270158)
        val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(analyzer)) 4 else 2) or changed else changed
        val selector: C.p_2?
        val preview: MutableState<Any?>?
        if (((if ((changed and 0x180) == 0) dirty or 0xb0 else dirty or 0x30) and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            selector = cameraSelector
            preview = previewState
        } else {
            composerImpl.R()
            val empty = Composer.Empty
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.skipToGroupEnd()
                selector = cameraSelector
                preview = previewState
            } else {
                // Outside of the forced-defaults path the selector and preview state always use
                // their defaults, whatever was passed.
                selector = C.p_2.c
                var remembered = Kc.a_2.i(composerImpl, -1821761416, -2061779380)
                if (remembered === empty) {
                    remembered = mutableStateOf(C.D_2(1).c(), structuralEqualityPolicy())
                    composerImpl.updateRememberedValue(remembered)
                }
                preview = remembered as MutableState<Any?>
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
            }
            composerImpl.s()
            val context = composerImpl.consume(LocalContext) as Context
            val lifecycleOwner = composerImpl.consume(LocalLifecycleOwner) as LifecycleOwner
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            composerImpl.startReplaceableGroup(1803078190)
            val previewChanged = composerImpl.changed(preview)
            var readyHolder = composerImpl.rememberedValue()
            // The ready callback is rebuilt when the preview state changes, so it never writes to
            // a stale state.
            if (previewChanged || readyHolder === empty) {
                readyHolder = B8.g_2(preview, 5)
                composerImpl.updateRememberedValue(readyHolder)
            }
            val onPreviewViewReady = readyHolder as mu.l_2
            composerImpl.endReplaceGroup()
            ScaledPreview(fillMaxSize, null, onPreviewViewReady, composerImpl, 6)
            composerImpl.startReplaceableGroup(1803083208)
            val inputsChanged = composerImpl.changedInstance(context) or composerImpl.changedInstance(lifecycleOwner) or composerImpl.changedInstance(selector) or
                composerImpl.changed(preview) or composerImpl.changedInstance(analyzer)
            var effectHolder = composerImpl.rememberedValue()
            // Any change in context, lifecycle owner, selector, preview or analyzer creates a new
            // bind callback.
            if (inputsChanged || effectHolder === empty) {
                val bindCamera = D5.b_2(context, lifecycleOwner, selector, preview, analyzer)
                composerImpl.updateRememberedValue(bindCamera)
                effectHolder = bindCamera
            }
            val cameraEffect = effectHolder as mu.l_2
            composerImpl.endReplaceGroup()
            // Rebinds the camera whenever the lifecycle owner or the preview changes.
            u0.e_2.c(lifecycleOwner, preview, cameraEffect, composerImpl)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = A8.c_2(analyzer, selector, preview, changed, 27)
        }
    }

    @JvmStatic
    fun ScaledPreview(
        modifier: Modifier,
        scaleType: Q.i_2?,
        onPreviewViewReady: mu.l_2,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1030349249)
        var dirty = (if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed) or 0x30
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onPreviewViewReady)) 256 else 128)
        }
        var currentScaleType = scaleType
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Scale type is always FILL_CENTER when drawn; the argument only reaches the restart
            // scope.
            currentScaleType = Q.i_2.FILL_CENTER
            composerImpl.startReplaceableGroup(-1795086306)
            val recreate = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
            var factoryHolder = composerImpl.rememberedValue()
            if (recreate || factoryHolder === Composer.Empty) {
                factoryHolder = At.k(13, onPreviewViewReady, currentScaleType)
                composerImpl.updateRememberedValue(factoryHolder)
            }
            val viewFactory = factoryHolder as mu.l_2
            composerImpl.endReplaceGroup()
            z1.j.a((dirty shl 3) and 0x70, 4, modifier, viewFactory, null, composerImpl)
        }
        val finalScaleType = currentScaleType
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = A8.c_2(modifier, finalScaleType, onPreviewViewReady, changed, 28)
        }
    }

    // Returns a copy of the array with a key and a value inserted at the index.
    @JvmStatic
    fun insertPairAt(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
        // Example: size 4 with index 2 gives size 6, with entries 2..3 moved to 4..5.
        val result = arrayOfNulls<Any>(array.size + 2)
        Yt.o_2.k(0, index, 6, array, result)
        // Copies the tail first into index + 2 onward, leaving two free slots for the key and
        // value.
        Yt.o_2.i(index + 2, index, array.size, array, result)
        result[index] = key
        result[index + 1] = value
        return result
    }

    // Returns a copy of the array without the two entries starting at the index.
    @JvmStatic
    fun removePairAt(index: Int, array: Array<Any?>): Array<Any?> {
        // Expects index + 2 ≤ size; otherwise the tail copy runs out of range.
        val result = arrayOfNulls<Any>(array.size - 2)
        Yt.o_2.k(0, index, 6, array, result)
        Yt.o_2.i(index, index + 2, array.size, array, result)
        return result
    }

    // Returns a copy of the array without the entry at the index.
    @JvmStatic
    fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any>(array.size - 1)
        Yt.o_2.k(0, index, 6, array, result)
        Yt.o_2.i(index, index + 1, array.size, array, result)
        return result
    }

    // Five bits of the index starting at the given shift.
    @JvmStatic
    fun indexSegment(index: Int, shift: Int): Int {
        // Example: index 0b1100101 with shift 5 gives 0b11, i.e. 3; each level of the trie uses
        // 32-way branching.
        return (index shr shift) and 0x1f
    }
}
