/*
 * Defers creating a RecentTransactionsSection, acting as a no-argument factory that holds its five
 * constructor values.
 */
package app.animation2

class TransitionStateFactory(
    private val isExpanded: Boolean,
    private val titleLen: w1.b_2,
    private val infoContent: SectionValue,
    private val onLiveClick: (Any?) -> Any?,
    private val showLive: Boolean
) : () -> Any {

    /**
     * Constructs a new section from the captured values on every call, so repeated calls return
     * distinct objects.
     */
    override fun invoke(): Any {
        return RecentTransactionsSection(
            isExpanded = this.isExpanded,
            titleLen = this.titleLen,
            infoContent = this.infoContent,
            onLiveClick = this.onLiveClick,
            showLive = this.showLive
        )
    }

}
