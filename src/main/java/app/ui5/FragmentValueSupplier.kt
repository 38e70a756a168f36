/*
 * Exposes a fragment action and screen measurements as one no-argument function, so a single class
 * can back several callbacks selected by index.
 */
package app.ui5

import app.screens2.getScreenSize

// Index 0 navigates back; 1 and 2 supply the screen width and height as floats.
internal class FragmentValueSupplier(
    private val fragment: GridDialogFragment,
    private val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        when (index) {
            // This branch has no return of its own, so it falls through to return Unit.
            0 -> fragment.requireActivity().onBackPressed()
            1 -> {
                // requireContext throws if the fragment is not attached. Every index other than 0
                // and 1 takes the height branch below.
                val screenSize = fragment.requireContext().getScreenSize()
                return screenSize.x.toFloat()
            }
            else -> {
                val screenSize = fragment.requireContext().getScreenSize()
                return screenSize.y.toFloat()
            }
        }
        return Unit
    }
}
