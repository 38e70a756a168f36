package app.documents

import app.registry.ScopeResolver
import app.request.RequestContext
import app.ui10.unwrapResult
import retrofit2.Retrofit
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Fetches the document [id] from the subscription backend through the flow's Retrofit (resolved from [context]),
 * as the file the PDF download screen opens.
 */
internal suspend fun downloadDocument(context: RequestContext, id: String): kotlin.Result<File> =
    ((context as ScopeResolver).resolve(Retrofit::class) as Retrofit)
        .create(SubscriptionDocumentsApi::class.java)
        .getDocument(id)
        .unwrapResult()

/**
 * The subscription flow's PDF download (ActionFactory kind 19: the tariff document [id] the tariff details link to);
 * the PDF download screen runs it. The completion is the caller's slot and is not used.
 */
class DocumentRequest(private val context: RequestContext, private val id: String, completion: Continuation<*>?) :
    suspend () -> kotlin.Result<File> {
    override suspend fun invoke(): kotlin.Result<File> = downloadDocument(context, id)
}

/** The payment flow's PDF download (ActionFactory kind 21), as [DocumentRequest]. */
class DocumentPreviewRequest(private val context: RequestContext, private val id: String, completion: Continuation<*>?) :
    suspend () -> kotlin.Result<File> {
    override suspend fun invoke(): kotlin.Result<File> = downloadDocument(context, id)
}

/** The tariff upgrade or follow-up flow's PDF download (ActionFactory kind 22, NavigatorLambda(22)), as [DocumentRequest]. */
class DocumentFileRequest(private val context: RequestContext, private val id: String, completion: Continuation<*>?) :
    suspend () -> kotlin.Result<File> {
    override suspend fun invoke(): kotlin.Result<File> = downloadDocument(context, id)
}
