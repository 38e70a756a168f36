package app.privorio.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.error.ErrorMessage
import app.ui.loading.LoadingIndicator
import ui.loadingcontent.LoadingContentErrorScope
import ui.loadingcontent.LoadingContentLoadingScope

/** Лямбды-содержимое для LoadingContentError: сообщение об ошибке и индикатор загрузки. */
internal object LoadingErrorContent {
    /**
     * Error state: the message text is the ac_privorio_title string resource, resolved during
     * composition.
     */
    val errorContent: @Composable LoadingContentErrorScope.() -> Unit = {
        ErrorMessage(stringResource(R.string.ac_privorio_title))
    }

    /**
     * Loading state shows only the indicator.
     */
    val previewContent: @Composable LoadingContentLoadingScope.() -> Unit = {
        LoadingIndicator()
    }
}
