package app.dashboard

import app.settings8.ViewMode
import app.state5.Listener

data class State(
    val viewMode: ViewMode = ViewMode.Active,
    val title: String = "",
    val range: String = "",
    val adBlueWarning: String = "",
    val isAdBlueCritical: Boolean = false,
    val isLoading: Boolean = true,
    val isNotifySilentLoading: Boolean = false,
    val isSilentLoading: Boolean = false,
) : Listener
