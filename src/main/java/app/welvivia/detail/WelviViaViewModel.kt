package app.welvivia.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.historydetail.QuavoMexDetailEvent
import app.historydetail.Reload
import app.image.NetworkImageRequest
import charging.history.QuavoMexDetail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState

/**
 * The view model of one home-charging session's detail screen: loads the session [scope] (its id) through
 * [loadDetail] when it starts and on a reload (QuavoMexDetailUiStateLoader), and holds the screen's [uiState]
 * (loading, the detail or the error). [imageDownloadUseCase] turns the station's image id into the image's request;
 * [onNavigate] is the screen's navigation callback.
 */
class WelviViaViewModel(
    val scope: String,
    private val loadDetail: suspend (String) -> QuavoMexDetail,
    val onNavigate: (Any?) -> Any?,
    val imageDownloadUseCase: (String) -> NetworkImageRequest,
) : ViewModel() {

    /**
     * Built by `ViewModelInitializer` (kind 0): [detailLoader] is the bound reference to the repository's
     * detail read (arm 0 of [FunctionReferenceAdapter]), [imageUrlLoader] builds the image's request.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        id: String,
        detailLoader: FunctionReferenceAdapter,
        onNavigate: (Any?) -> Any?,
        imageUrlLoader: ImageUrlLoader,
    ) : this(
        id,
        detailLoader as suspend (String) -> QuavoMexDetail,
        onNavigate,
        { imageId -> imageUrlLoader(imageId) as NetworkImageRequest },
    )

    val uiState: MutableStateFlow<LoadingContentState> =
        MutableStateFlow(LoadingContentState(ErrorUiStateContent.loading))

    init {
        viewModelScope.launch { QuavoMexDetailUiStateLoader(this@WelviViaViewModel).load() }
    }

    /**
     * The detail screen's events: a reload loads the record again (showing progress first); a copy request puts the
     * text on the clipboard through [onNavigate] (the screen's url callback of the copy kind).
     */
    fun onUiEvent(event: QuavoMexDetailEvent) {
        when (event) {
            is Reload -> viewModelScope.launch { QuavoMexDetailUiStateLoader(this@WelviViaViewModel).load() }
            is OnCopyToClipboard -> onCopyToClipboard(event.text)
        }
    }

    /** Puts [text] on the clipboard through the screen's callback. */
    fun onCopyToClipboard(text: String) {
        onNavigate(text)
    }

    /** The session [id]'s detail from the backend, or the failure that kept it from loading. */
    suspend fun fetchDetail(id: String): Result<QuavoMexDetail> =
        try {
            Result.success(loadDetail(id))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
