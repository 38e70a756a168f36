/*
 * Keeps a binding to navigation and platform services inside a ViewModel, so actions started
 * outside composition can reach them. bindNavController must run in composition first: it captures
 * the context, activity and clipboard together with the NavController. It builds a new binding
 * only when a different controller arrives. navController reads the controller back and throws
 * while no binding exists, and runWithBinding runs an action only when a binding is present.
 * clearNavController removes the binding, after which actions are dropped until the next bind.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose3

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.navigation.NavController
import compose.resolveActivity
import androidx.lifecycle.ViewModel
import app.compose.LambdaDispatcher
import tordelin.connection.ActionTask
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.runtime.Composer
import app.log.LogCategory
import app.log.LogConfig
import app.log.LogLevel

class NavigatorViewModel : ViewModel() {
    /**
     * Null until bindNavController runs and again after clearNavController; navController and
     * runWithBinding both check it for null.
     */
    var binding: NavigatorBinding? = null

    /** Drops the binding when the bound NavHost leaves the composition. */
    fun clearNavController() {
        binding = null
    }

    fun bindNavController(navController: NavController, composer: Composer, changed: Int) {
        val composerImpl = composer
        composerImpl.startRestartGroup(-1105275159)
        // The flag value 2 or 4 tracks the controller, 4 for a changed instance and 2 for the same
        // one, unless the caller already set these bits.
        val dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(navController)) 4 else 2) or changed
        } else {
            changed
        }
        val withSelf = if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedInstance(this)) 32 else 16) else dirty
        // Skips only when the controller and the view model are both unchanged and the low bit is
        // clear, e.g. changed 0 with the same instances gives 2 or 16 = 18, and 18 and 0x13 is 18.
        if ((withSelf and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val current = binding
            // With the same controller, the existing binding is kept, and the restart block is
            // still registered before returning so the call can repeat on recomposition.
            if (current?.navController == navController) {
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(NavBindingRecompose(this, navController, changed, 0))
                }
                return
            }
            val context = composerImpl.consume(LocalContext) as Context
            // The non-null assertion throws NullPointerException when no activity can be resolved,
            // so no binding is built in that case.
            val registry = resolveActivity(composerImpl)!!
            val clipboardManager = composerImpl.consume(LocalClipboardManager) as ClipboardManager
            // Replaces any earlier binding, so later actions see the new controller together with
            // the current context and clipboard.
            binding = NavigatorBinding(navController, context, registry, clipboardManager)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(NavBindingRecompose(this, navController, changed, 1))
        }
    }

    fun navController(composer: Composer): NavController {
        val composerImpl = composer
        composerImpl.startReplaceableGroup(305413195)
        val current = binding
        if (current != null) {
            val navController = current.navController
            if (navController != null) {
                composerImpl.endReplaceGroup()
                return navController
            }
        }
        // Reached whenever bindNavController has not run yet or the binding has been cleared.
        throw IllegalStateException("ViewModelNavigatorBinding.navController must only used on the @Composable NavHost()")
    }

    fun operationStatus(composer: Composer): OperationRequestStatus {
        val composerImpl = composer
        composerImpl.startReplaceableGroup(673277015)
        // The colour from currentLocalState is resolved inside this replaceable group before the
        // status object is built.
        val color = currentLocalState(composerImpl).resolveColor(composerImpl)
        val status = OperationRequestStatus(this, color, 2)
        composerImpl.endReplaceGroup()
        return status
    }

    fun wrapBlock(block: Function2<Any?, Any?, Any?>): LambdaDispatcher {
        return LambdaDispatcher(17, this, block)
    }

    fun wrapLambda(block: Function1<Any?, Any?>): ActionTask {
        return ActionTask(18, this, block)
    }

    fun runWithBinding(action: Function1<NavigatorBinding, Any?>) {
        val current = binding
        if (current == null) {
            // Without a binding the action is dropped; only the log tag is derived.
            val level = LogLevel.Error
            val category = LogCategory.Kitten
            // For this class the tag becomes NavigatorViewModel: the text before any '$' keeps the
            // outer class, and the text after the last '.' drops the package.
            val className = NavigatorViewModel::class.java.name.substringBefore('$')
            val tag = className.substringAfterLast('.', className)
            if (tag.length != 0) {
                tag.removeSuffix("Kt")
            }
            LogConfig.minLevel
            category.name
            // Ordinals 0 to 4 are accepted; any larger ordinal throws
            // NoWhenBranchMatchedException.
            when (level.ordinal) {
                0, 1, 2, 3, 4 -> LogConfig.minLevel
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            action(current)
        }
    }
}
