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
}
