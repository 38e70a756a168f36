package app.welvivia.detail

import app.compose3.UrlCallbackHandler
import app.registry.ServiceLocator
import app.welvivia.WelviViaRepository
import garrivia.ChargingImageApi

/**
 * The charging session detail's view model for session [id], built from the feature's service locator as
 * ViewModelInitializer's kind 0 builds it: the repository's detail read (FunctionReferenceAdapter case 0), the image
 * request builder over the charging image API and the screen's url callback [onNavigate].
 */
fun welviViaViewModel(locator: ServiceLocator, id: String, onNavigate: UrlCallbackHandler): WelviViaViewModel {
    val repository = locator.resolve(WelviViaRepository::class)
    val imageApi = locator.resolve(ChargingImageApi::class)
    val detailLoader = FunctionReferenceAdapter(
        2,
        repository,
        WelviViaRepository::class.java,
        "getQuavoMexDetail",
        "getQuavoMexDetail-gIAlu-s(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
        0
    )
    return WelviViaViewModel(id, detailLoader, onNavigate, ImageUrlLoader(imageApi, 0))
}
