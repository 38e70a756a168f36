/*
 * Builds the plans screen from a view model resolved through Koin and wires its back and
 * view-plans callbacks into a scaffold with a top bar, content and a bottom bar. Alongside it are
 * a placeholder composable that emits one bare node, a recursive search for that same node type in
 * a tree of children, and a camera id chooser driven by lens-facing lookups.
 */
@file:JvmName("PlanScreens")
package app.ui9

import app.ui10.ActiveLifecycleEffect
import android.hardware.camera2.CameraCharacteristics
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import app.charging4.DetailViewModel
import app.charging4.onBack
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem

/**
 * Emits a single childless node into the tree.
 */
@Composable
@JvmName("PlaceholderScreen")
fun PlanPlaceholderScreen() {
    ComposeNode<E2.C_2, C2.b_2>(factory = { E2.C_2() }, update = {})
}

@Composable
fun PlansScreen() {
    // ActiveLifecycleEffect gets the same instance whose methods become the scaffold callbacks
    // below.
    val viewModel = koinViewModel<DetailViewModel>()
    ActiveLifecycleEffect(viewModel)
    PlansScaffold(
        onBackClick = viewModel::onBack,
        onViewPlansClick = viewModel::onViewPlans
    )
}

@Composable
fun PlansScaffold(
    onBackClick: () -> Unit = {},
    onViewPlansClick: () -> Unit = {}
) {
    Scaffold(
        topBar = { PlansTopBar(onBackClick) },
        bottomBar = { PlansBottomBar(onViewPlansClick) }
    ) { padding ->
        PlansContent(padding)
    }
}

/**
 * Picks the other camera id when both "0" and "1" exist and the requested
 * lens facing is already taken by the usual camera for it.
 */
@Throws(w.f_2::class)
fun selectCameraId(input: w.v_2, deviceId: Int?, front: List<String>): String? {
    // A null id returns before any camera lookup, so input is never queried.
    if (deviceId == null) return null
    if (front.contains("0") && front.contains("1")) {
        when (deviceId) {
            // Trace: deviceId 1 with camera "0" reporting LENS_FACING 1 yields "1", and any other
            // value yields null; ids other than 0 and 1, or a list lacking "0" or "1", also yield
            // null.
            1 -> return if (input.b("0").a(CameraCharacteristics.LENS_FACING) == 1) {
                "1"
            } else {
                null
            }

            0 -> return if (input.b("1").a(CameraCharacteristics.LENS_FACING) == 0) {
                "0"
            } else {
                null
            }

            else -> return null
        }
    }
    return null
}

fun containsTerminalNode(children: C2.l_2): Boolean {
    if (children is E2.C_2) {
        return true
    }
    // Only containers with children are searched, depth-first, and the search returns at the first
    // match.
    if (children is C2.n_2 && children.c.isNotEmpty()) {
        for (child in children.c) {
            if (containsTerminalNode(child)) {
                return true
            }
        }
    }
    return false
}

@Composable
private fun PlansTopBar(onBackClick: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBackClick))
}
