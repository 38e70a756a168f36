/*
 * Shows a CameraX preview that feeds frames to a barcode analyzer, and adds small array helpers.
 * AnalyzerPreview fills in a back-camera selector and a remembered Preview. It renders a
 * PreviewView through ScaledPreview, whose ready callback attaches the Preview's surface provider,
 * and runs bindCamera as a disposable effect. bindCamera binds the preview and an ImageAnalysis to
 * the lifecycle once the camera provider is ready and unbinds everything on dispose, so the
 * composition controls the camera's lifetime. The array helpers copy into a new array and leave
 * their input unchanged, and indexSegment extracts a five-bit slice of an index.
 */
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
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.content.ContextCompat
import app.compose.ComposeCalls

object CameraPreviewUtils {
    @JvmStatic
    fun AnalyzerPreview(
        analyzer: app.barcode.BarcodeAnalyzer,
        cameraSelector: CameraSelector?,
        previewState: MutableState<Any?>?,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer
        composerImpl.startRestartGroup(89270158)
        // Only analyzer's slot (6) is checked with the composer, while the selector and preview
        // slots are filled in without asking it. Skipping therefore needs analyzer unchanged, bit
        // 0 clear and the composer skipping.
        val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(analyzer)) 4 else 2) or changed else changed
        val selector: CameraSelector?
        val preview: MutableState<Any?>?
        if (((if ((changed and 0x180) == 0) dirty or 0xb0 else dirty or 0x30) and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            selector = cameraSelector
            preview = previewState
        } else {
            // startDefaults and endDefaults bracket the evaluation of default arguments. A restart
            // call carries bit 0 in changed, and unless the defaults were invalidated the values
            // passed in are kept.
            composerImpl.startDefaults()
            val empty = Composer.Empty
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                selector = cameraSelector
                preview = previewState
            } else {
                // When defaults are evaluated, both the selector and the preview come from here
                // and replace whatever was passed: the back camera and a remembered state holding
                // a newly built Preview.
                selector = CameraSelector.DEFAULT_BACK_CAMERA
                var remembered = composerImpl.run { startReplaceGroup(-1821761416); startReplaceGroup(-2061779380); rememberedValue() }
                if (remembered === empty) {
                    remembered = mutableStateOf<Any?>(Preview.Builder().build(), structuralEqualityPolicy())
                    composerImpl.updateRememberedValue(remembered)
                }
                preview = remembered as MutableState<Any?>
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
            }
            composerImpl.endDefaults()
            val context = composerImpl.consume(LocalContext) as Context
            val lifecycleOwner = composerImpl.consume(LocalLifecycleOwner) as LifecycleOwner
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            composerImpl.startReplaceableGroup(1803078190)
            // The ready callback is rebuilt only when the preview state object changes. It reads
            // preview.value when it is called, so it attaches whichever Preview the state holds at
            // that moment.
            val previewChanged = composerImpl.changed(preview)
            var readyHolder = composerImpl.rememberedValue()
            if (previewChanged || readyHolder === empty) {
                readyHolder = { view: PreviewView -> (preview!!.value as Preview).setSurfaceProvider(view.surfaceProvider) }
                composerImpl.updateRememberedValue(readyHolder)
            }
            val onPreviewViewReady = readyHolder as (PreviewView) -> Unit
            composerImpl.endReplaceGroup()
            ScaledPreview(fillMaxSize, null, onPreviewViewReady, composerImpl, 6)
            composerImpl.startReplaceableGroup(1803083208)
            // The binding lambda is rebuilt when any of the five inputs changes. The effect
            // restarts only when lifecycleOwner or preview changes, so a new lambda caused by
            // another input waits until one of those keys changes.
            val inputsChanged = composerImpl.changedInstance(context) or composerImpl.changedInstance(lifecycleOwner) or composerImpl.changedInstance(selector) or
                composerImpl.changed(preview) or composerImpl.changedInstance(analyzer)
            var effectHolder = composerImpl.rememberedValue()
            if (inputsChanged || effectHolder === empty) {
                val bindCamera = bindCamera(context, lifecycleOwner, selector, preview, analyzer)
                composerImpl.updateRememberedValue(bindCamera)
                effectHolder = bindCamera
            }
            val cameraEffect = effectHolder as (DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult
            composerImpl.endReplaceGroup()
            // Rebinds the camera whenever the lifecycle owner or the preview changes.
            ComposeCalls.disposableEffect(lifecycleOwner, preview, cameraEffect, composerImpl)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // changed or 1 sets bit 0, which makes the restarted call keep the selector and
            // preview it was given instead of evaluating the defaults again.
            scope.updateScope { nextComposer, _ -> AnalyzerPreview(analyzer, selector, preview, nextComposer, ComposeCalls.changedFlags(changed or 1)) }
        }
    }

    @JvmStatic
    fun ScaledPreview(
        modifier: Modifier,
        scaleType: PreviewView.ScaleType?,
        onPreviewViewReady: (PreviewView) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer
        composerImpl.startRestartGroup(-1030349249)
        // 0x30 fills scaleType's slot without asking the composer. modifier (slot 6) and
        // onPreviewViewReady (slot 0x180) are compared, with the callback compared by instance.
        var dirty = (if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed) or 0x30
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onPreviewViewReady)) 256 else 128)
        }
        var currentScaleType = scaleType
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The scale type is set to FILL_CENTER whenever the body runs, whatever was passed in,
            // and the restart lambda hands that value back.
            currentScaleType = PreviewView.ScaleType.FILL_CENTER
            composerImpl.startReplaceableGroup(-1795086306)
            // Because 0x30 is always set, the first term reads 48 and never equals 32. The factory
            // is therefore recreated only when the callback changed (256) or the slot is empty.
            val recreate = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
            var factoryHolder = composerImpl.rememberedValue()
            if (recreate || factoryHolder === Composer.Empty) {
                // The factory sets the scale type before calling onPreviewViewReady, so the
                // callback receives a view whose scale type is already set.
                factoryHolder = { ctx: Context -> PreviewView(ctx).also { it.scaleType = currentScaleType!!; onPreviewViewReady(it) } }
                composerImpl.updateRememberedValue(factoryHolder)
            }
            val viewFactory = factoryHolder as (Context) -> PreviewView
            composerImpl.endReplaceGroup()
            // (dirty shl 3) and 0x70 moves modifier's slot from the first position to the second,
            // where ComposeCalls.androidView takes its modifier.
            ComposeCalls.androidView(viewFactory, modifier, null, composerImpl, (dirty shl 3) and 0x70, 4)
        }
        val finalScaleType = currentScaleType
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer, _ -> ScaledPreview(modifier, finalScaleType, onPreviewViewReady, nextComposer, ComposeCalls.changedFlags(changed or 1)) }
        }
    }

    // Returns a copy of the array with a key and a value inserted at the index.
    @JvmStatic
    fun insertPairAt(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
        // Requires 0 <= index <= array.size, or copyInto throws IndexOutOfBoundsException. For
        // example, [a, b] with index 1, key k and value v gives [a, k, v, b].
        val result = arrayOfNulls<Any>(array.size + 2)
        array.copyInto(result, 0, 0, index)
        array.copyInto(result, index + 2, index, array.size)
        result[index] = key
        result[index + 1] = value
        return result
    }

    // Returns a copy of the array without the two entries starting at the index.
    @JvmStatic
    fun removePairAt(index: Int, array: Array<Any?>): Array<Any?> {
        // Requires array.size >= 2 and 0 <= index <= size - 2. For example, [a, k, v, b] with
        // index 1 gives [a, b].
        val result = arrayOfNulls<Any>(array.size - 2)
        array.copyInto(result, 0, 0, index)
        array.copyInto(result, index, index + 2, array.size)
        return result
    }

    // Returns a copy of the array without the entry at the index.
    @JvmStatic
    fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
        // Requires a non-empty array and 0 <= index < size. For example, [a, b, c] with index 1
        // gives [a, c].
        val result = arrayOfNulls<Any>(array.size - 1)
        array.copyInto(result, 0, 0, index)
        array.copyInto(result, index, index + 1, array.size)
        return result
    }

    // Five bits of the index starting at the given shift.
    @JvmStatic
    fun indexSegment(index: Int, shift: Int): Int {
        // Always yields a value from 0 to 31. For example, index 35 (binary 100011) gives 3 at
        // shift 0 and 1 at shift 5.
        return (index shr shift) and 0x1f
    }

    /**
     * The camera binding that AnalyzerPreview runs as a DisposableEffect: binds the preview and an
     * image analysis feeding [analyzer] to the lifecycle owner with [selector], and unbinds them
     * when the effect leaves.
     */
    @JvmStatic
    fun bindCamera(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        selector: CameraSelector?,
        preview: MutableState<Any?>?,
        analyzer: app.barcode.BarcodeAnalyzer,
    ): (DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult = { scope ->
        val executor = ContextCompat.getMainExecutor(context)
        val providerFuture = ProcessCameraProvider.getInstance(context)
        val analysis = ImageAnalysis.Builder().build().also { it.setAnalyzer(executor, analyzer) }
        var disposed = false
        providerFuture.addListener({
            // onDispose sets disposed, and checking it here stops a provider that becomes ready
            // after the effect has left from binding the camera again. This listener and the
            // analyzer both run on the main executor.
            if (disposed) return@addListener
            val provider = providerFuture.get()
            // unbindAll first clears any use cases already bound, so running the effect again does
            // not stack bindings. The Preview is read from the state at bind time.
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, selector!!, preview!!.value as Preview, analysis)
        }, executor)
        scope.onDispose {
            disposed = true
            // get() is called only once the future is done, so disposing never waits for the
            // provider. If the provider is not ready yet, the disposed flag stops the listener
            // from binding later.
            if (providerFuture.isDone) providerFuture.get().unbindAll()
        }
    }
}
