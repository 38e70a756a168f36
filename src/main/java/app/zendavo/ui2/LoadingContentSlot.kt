package app.zendavo.ui2

import androidx.compose.runtime.Composable
import app.common.CardContent
import app.loading.LoadingErrorScope
import app.model.CardModel

// Slot content passed to LoadingContentError.
internal fun loadingErrorContent(model: CardModel): @Composable LoadingErrorScope.() -> Unit = {
    CardContent(model)
}

// Slot content that receives a Unit result.
internal fun resultContent(model: CardModel): @Composable (Unit) -> Unit = {
    CardContent(model)
}
