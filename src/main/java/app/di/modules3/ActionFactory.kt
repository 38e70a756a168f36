/*
 * Turns an integer index into one of several small builders or navigation actions, run each time
 * invoke receives its two untyped arguments. Two branches read from a Koin scope: one returns the
 * default locale, the other the keyguard system service. Three wrap a request context and an id
 * into document request objects. Four navigate a NavController to a route built from a string. The
 * index is the only state and is fixed at construction, so callers must pass arguments that fit
 * that index.
 */
package app.di.modules3

import android.app.KeyguardManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.auth2.AuthInterceptor
import app.documents.DocumentFileRequest
import app.documents.DocumentPreviewRequest
import app.documents.DocumentRequest
import app.request.RequestContext
import app.di7.DefinitionProvider as ScopedLambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import androidx.navigation.NavController
import org.koin.android.ext.koin.androidContext
import app.loyalty.ProfileViewModel
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.VehicleAccessApi
import cz.prinenix.api.bff.v1.VehicleWakeUpApi
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_consents.v2.ConsentsApi
import cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi
import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi
import java.security.SecureRandom
import java.util.Locale

/**
 * Factory for one registration, chosen by the index given at construction; invoke builds the value
 * for that index. p1 and p2 are untyped, so each branch casts them, and a wrong argument type
 * throws ClassCastException. Indices 7 and 10 expect a Scope and ParametersHolder, indices 18, 20,
 * 23 and 24 a NavController and a String.
 */
class ActionFactory(private val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Branches 18, 20 and 24 have identical bodies.
     */
    @Suppress("DuplicatedCode")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // An index without a branch below throws IllegalArgumentException.
        return when (index) {
            7 -> run<Locale> {
                // Both casts still run, so wrong argument types fail here even though scope and
                // params go unused.
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // This is read on every call, so a later change to the default locale shows up in
                // later results.
                Locale.getDefault()
            }
            10 -> run<KeyguardManager> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // A null result from getSystemService makes the non-null cast throw.
                scope.androidContext().getSystemService("keyguard") as KeyguardManager
            }
            18 -> run<Unit> {
                val navigator = p1 as NavController
                val id = p2 as String
                // The id is appended as is, so id "42" gives the route "/pdfDownload?id=42".
                navigator.navigate("/pdfDownload?id=" + id)
                Unit
            }
            19 -> run<DocumentRequest> {
                val context = p1 as RequestContext
                val id = p2 as String
                // The third constructor argument is null here and in branches 21 and 22.
                DocumentRequest(context, id, null)
            }
            20 -> run<Unit> {
                val navigator = p1 as NavController
                val id = p2 as String
                navigator.navigate("/pdfDownload?id=" + id)
                Unit
            }
            21 -> run<DocumentPreviewRequest> {
                val context = p1 as RequestContext
                val id = p2 as String
                DocumentPreviewRequest(context, id, null)
            }
            22 -> run<DocumentFileRequest> {
                val context = p1 as RequestContext
                val id = p2 as String
                DocumentFileRequest(context, id, null)
            }
            23 -> run<Unit> {
                val navigator = p1 as NavController
                val url = p2 as String
                navigator.navigate("/webview?url=" + Uri.encode(url))
                Unit
            }
            24 -> run<Unit> {
                val navigator = p1 as NavController
                val id = p2 as String
                // This gives the same route as branches 18 and 20.
                navigator.navigate("/pdfDownload?id=" + id)
                Unit
            }
            else -> throw IllegalArgumentException("No ActionFactory branch for index $index")
        }
    }
}
