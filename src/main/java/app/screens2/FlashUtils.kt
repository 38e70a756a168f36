/*
 * Three unrelated helpers: a composable that emits a single layout node and writes a title,
 * modifier, style and line limit into it; a check of a camera's flash availability that turns
 * errors and missing data into false; and a validity test for form values. SettingItem follows the
 * Compose node protocol. It checks the applier type, creates or reuses the node, then applies each
 * property through setter references, writing maxLines only when it changed. isFlashAvailable logs
 * the reason whenever it answers false because of an exception or a missing key.
 */
package app.screens2

import androidx.compose.runtime.Composer
import android.hardware.camera2.CameraCharacteristics
import android.os.Build

import java.nio.BufferUnderflowException
import java.util.regex.Pattern
import androidx.compose.runtime.Applier
import app.compose.ComposeNodes
import androidx.compose.ui.Modifier
import app.testdrive.FormValue
import app.testdrive.OptionFormValue
import app.testdrive.OptionsFormValue
import app.testdrive.StringFormValue

object FlashUtils {
    @JvmStatic
    fun SettingItem(
        title: String,
        modifier: C2.q_2?,
        style: N2.f_2,
        maxLines: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer
        composerImpl.startRestartGroup(-192911377)
        // The slots are title 6, modifier 0x30, style 0x180 and maxLines 0xc00. A defaulted
        // parameter's slot is filled without asking the composer.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed
        val modifierDefaulted = defaults and 2
        if (modifierDefaulted != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(style)) 256 else 128)
        }
        val maxLinesDefaulted = defaults and 8
        if (maxLinesDefaulted != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.e(maxLines)) 2048 else 1024)
        }
        var currentModifier = modifier
        var currentMaxLines = maxLines
        // 0x493 masks bit 0 and the unchanged bit of each of the four slots. 1170 (0x492) means
        // all four reported unchanged and bit 0 is clear.
        if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.R()
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.skipToGroupEnd()
            } else {
                // An omitted modifier becomes C2.o_2.b and an omitted maxLines becomes
                // Int.MAX_VALUE.
                if (modifierDefaulted != 0) {
                    currentModifier = C2.o_2.b
                }
                if (maxLinesDefaulted != 0) {
                    currentMaxLines = Int.MAX_VALUE
                }
            }
            composerImpl.s()
            val factory = N2.d_2.d
            composerImpl.startReplaceableGroup(-1115894518)
            composerImpl.startReplaceableGroup(1886828752)
            // The node can only be emitted into an applier of type C2.b_2; with any other applier
            // the mismatch is reported and the call throws.
            if (composerImpl.a !is C2.b_2) {
                ComposeNodes.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.U()
            // While inserting, a new node is created from factory. On recomposition the existing
            // node is reused and only the properties that differ are written.
            if (composerImpl.inserting) {
                composerImpl.createNode(C2.r_2(0, factory))
            } else {
                composerImpl.useNode()
            }
            ComposeNodes.set(title, N2.e_2.e, composerImpl)
            ComposeNodes.set(currentModifier, N2.e_2.f, composerImpl)
            ComposeNodes.set(style, N2.e_2.g, composerImpl)
            val setMaxLines = N2.e_2.h
            // maxLines is compared with the value remembered from the last composition and written
            // to the node only on insertion or when it changes; for example, 3 followed by 3 again
            // writes once.
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentMaxLines) {
                composerImpl.updateRememberedValue(currentMaxLines)
                composerImpl.c(currentMaxLines, setMaxLines)
            }
            U4.r_2.u(composerImpl, true, false, false)
        }
        val finalModifier = currentModifier
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda passes back the resolved modifier and line limit together with
            // the original flags.
            scope.d = C2.t_2(title, finalModifier, style, currentMaxLines, changed, defaults)
        }
    }

    @JvmStatic
    fun isFlashAvailable(characteristics: l3.O_2): Boolean {
        // A BufferUnderflowException while reading the key counts as no flash. If
        // y.j.a.e(y.o_2::class.java) is non-null the event goes to Yt.C_2.a; otherwise it is
        // logged with the exception through Yt.C_2.c.
        val info: Boolean? = try {
            characteristics.a(CameraCharacteristics.FLASH_INFO_AVAILABLE)
        } catch (exception: BufferUnderflowException) {
            if (y.j.a.e(y.o_2::class.java) != null) {
                Yt.C_2.a(
                    "FlashAvailability", String.format(
                        "Device is known to throw an exception while checking flash availability. " +
                                "Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                        Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                    )
                )
            } else {
                Yt.C_2.c(
                    "FlashAvailability", String.format(
                        "Exception thrown while checking for flash availability on device not known to " +
                                "throw exceptions during this check. Please file an issue at " +
                                "https://issuetracker.google.com/issues/new?component=618491&template=1257717 " +
                                "with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is " +
                                "not available.",
                        Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                    ),
                    exception
                )
            }
            false
        }
        // A null result means the key was absent, which is logged and also answered false, so only
        // an explicit true yields true.
        if (info == null) {
            Yt.C_2.t(
                "FlashAvailability",
                "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
            )
        }
        return info ?: false
    }

    /**
     * Option values fail only when mandatory and null, and multi-option values only when mandatory
     * and empty. Any other FormValue type always passes.
     */
    @JvmStatic
    fun matchesFilter(formValue: FormValue<*>): Boolean = with(formValue) { when (this) {
        is StringFormValue -> {
            val definition = field
            val required = definition.mandatory
            val input = value
            val filled = !(required && input.length <= 0)
            val regex = definition.validation
            // An empty optional value is not checked against the pattern.
            val matches = if (regex != null && (definition.mandatory || input.length != 0)) {
                // matches() requires the whole input to fit the pattern. An invalid pattern makes
                // Pattern.compile throw PatternSyntaxException on every call.
                Pattern.compile(regex).matcher(input).matches()
            } else {
                true
            }
            // For example, take the pattern [0-9]+. A mandatory field with "" fails on filled, an
            // optional field with "" passes because the pattern is skipped, and an optional "a1"
            // fails the full match.
            filled && matches
        }
        is OptionFormValue -> !(field.mandatory && value == null)
        is OptionsFormValue -> !(field.mandatory && (value as Collection<*>).isEmpty())
        else -> true
    }
    }

}
