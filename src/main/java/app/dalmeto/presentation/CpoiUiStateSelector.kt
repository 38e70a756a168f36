/*
 * A function object that picks one part of a CpoiUiState.
 */
package app.dalmeto.presentation

internal class CpoiUiStateSelector(private val kind: Int) : (CpoiUiState) -> Any? {
    /**
     * Kind 0 yields details. Any other kind, such as selectHeader's 1, yields header.
     */
    override fun invoke(state: CpoiUiState): Any? =
        when (kind) { 0 -> state.details else -> state.header }

    companion object {
        val selectDetails = CpoiUiStateSelector(0)
        val selectHeader = CpoiUiStateSelector(1)
    }
}
