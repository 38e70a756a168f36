package app.welvivia.detail

import app.api.ServiceApiClient
import app.location2.LocationRepository
import app.payment.getTariff
import app.welvivia.WelviViaRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The arms of the R8-merged bound function reference (`FunctionReferenceAdapter.kt`, left out of the build) that
 * callers build: 0 (`WelviViaRepository`'s charging-history detail, `app.welvivia.detail.ViewModelInitializer`),
 * 14 (`app.compose.ScreenContentLambda`), 17 (`ServiceApiClient`'s subscription overview,
 * `app.subscription2.SubscriptionOverviewRoute`), 20 (`LocationRepository`, `app.location.viewmodel.ViewModelFactory`),
 * 23 and 24 (`ServiceApiClient`'s subscription init calls, `ViewModelInitializer`). caseIndex selects the member;
 * the name and signature strings are only the reference's description.
 *
 * The suspend members are started on the caller's continuation: a completed call returns the value its caller takes
 * (arms 0 and 20: the detail itself, unwrapped from the repository's `kotlin.Result`, a failure thrown), a suspended
 * one returns `COROUTINE_SUSPENDED` and resumes the caller later with the same value.
 */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?): Any? {
        val continuation = b as Continuation<Any?>
        return when (caseIndex) {
            // getQuavoMexDetail: the repository holds the detail read by id as getWelviViaById.
            0 -> {
                val repository = receiver as WelviViaRepository
                val id = a as String
                suspend { repository.getWelviViaById(id).getOrThrow() }.startCoroutineUninterceptedOrReturn(continuation)
            }
            // fetchCertificate on CertificateRepository (and the callers' gotoSuccess on TariffSubscriptionUpdater):
            // neither class is in the tree yet.
            14 -> throw IllegalStateException("arm 14 left out: CertificateRepository is not in the tree")
            // fetchSubscriptionStatus on ServiceApiClient: the subscription overview of the id (app.payment's getTariff),
            // its kotlin Result handed on as it is (app.subscription2.SubscriptionOverviewRoute's refresh).
            17 -> {
                val client = receiver as ServiceApiClient
                val id = a as String
                suspend { client.getTariff(id) }.startCoroutineUninterceptedOrReturn(continuation)
            }
            20 -> {
                val repository = receiver as LocationRepository
                val locationId = a as String
                suspend { repository.fetchLocation(locationId).getOrThrow() }.startCoroutineUninterceptedOrReturn(continuation)
            }
            // initSubscription / initSubscriptionUpgradeOrFollowUp on ServiceApiClient: app.payment's extensions of
            // those names (ServiceApiClientInit.kt, their kotlin Result handed on as it is) go over SubscriptionInitApi,
            // which is not in the build yet; their caller (ViewModelInitializer) is not either.
            23 -> throw IllegalStateException("arm 23 left out: SubscriptionInitApi is not in the build")
            24 -> throw IllegalStateException("arm 24 left out: SubscriptionInitApi is not in the build")
            else -> throw IllegalStateException("arm $caseIndex left out")
        }
    }
}
