package app.charging4

import app.state5.ErrorInfo
import app.state5.Listener

data class ProviderState(
    val providerIcon: Int?,
    val providerName: String,
    val message: String,
    val status: String?,
    val isActivate: Boolean,
    val isDeactivate: Boolean,
    val swapDialogData: DialogData?,
    val isNoticeDialogVisible: Boolean,
    val error: ErrorInfo?
) : Listener {
    /**
     * Labelled "State" like the other screen states; every constructor field appears.
     */
    override fun toString(): String =
        "State(providerIcon=$providerIcon, providerName=$providerName, message=$message, status=$status, " +
            "isActivate=$isActivate, isDeactivate=$isDeactivate, swapDialogData=$swapDialogData, " +
            "isNoticeDialogVisible=$isNoticeDialogVisible, error=$error)"

    /** The state with the error replaced: an activation's failure, or null once it has been shown. */
    fun withError(error: ErrorInfo?): ProviderState = copy(error = error)

    /** The state with the swap dialog shown (data) or closed (null). */
    fun withSwapDialog(data: DialogData?): ProviderState = copy(swapDialogData = data)

    /** The state with the notice dialog shown (after an activation went through) or closed. */
    fun withNoticeDialog(visible: Boolean): ProviderState = copy(isNoticeDialogVisible = visible)
}
