package app.viewmodel5

import app.render.Render
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * The home screen's state (PresenterViewModel's): the ordered car's renders (one a panel of
 * SubtitleDecoderFactory.unmodifiedPanelTypes), its name and VIN, whether its activation can be started or continued (ActivationStatus.isEnabledState) and its activation status
 * text, the render shown, the loading and refreshing flags, whether the contact route shows, and the error that
 * replaces the screen. The fields stand in the order the view model's constructor and its copies (StateEmitter,
 * ResetFlagAction) pass them.
 */
data class ErrorState(
    val items: List<Render>,
    val title: String,
    val vin: String?,
    val isActivationEnabled: Boolean,
    val activationStatus: String,
    val selectedItem: Int,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val showContact: Boolean,
    val error: ErrorInfo?,
) : Listener {
    companion object {
        /**
         * The copy the Java callers make by position (the release build's copy$default, which passes no render index):
         * a set bit i of [mask] (i = the field's place in the constructor) keeps the state's own value of that field.
         */
        @JvmStatic
        fun copy(
            state: ErrorState,
            items: List<Render>?,
            title: String?,
            vin: String?,
            isActivationEnabled: Boolean,
            activationStatus: String?,
            isLoading: Boolean,
            isRefreshing: Boolean,
            showContact: Boolean,
            error: ErrorInfo?,
            mask: Int,
        ): ErrorState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return ErrorState(
                items = if (keep(0)) state.items else items.orEmpty(),
                title = if (keep(1)) state.title else title.orEmpty(),
                vin = if (keep(2)) state.vin else vin,
                isActivationEnabled = if (keep(3)) state.isActivationEnabled else isActivationEnabled,
                activationStatus = if (keep(4)) state.activationStatus else activationStatus.orEmpty(),
                selectedItem = state.selectedItem,
                isLoading = if (keep(6)) state.isLoading else isLoading,
                isRefreshing = if (keep(7)) state.isRefreshing else isRefreshing,
                showContact = if (keep(8)) state.showContact else showContact,
                error = if (keep(9)) state.error else error,
            )
        }

        /** [copy] under the release build's name, as StateEmitter and ResetFlagAction call it. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            state: ErrorState,
            items: List<Render>?,
            title: String?,
            vin: String?,
            isActivationEnabled: Boolean,
            activationStatus: String?,
            isLoading: Boolean,
            isRefreshing: Boolean,
            showContact: Boolean,
            error: ErrorInfo?,
            mask: Int,
        ): ErrorState = copy(state, items, title, vin, isActivationEnabled, activationStatus, isLoading, isRefreshing, showContact, error, mask)
    }
}
