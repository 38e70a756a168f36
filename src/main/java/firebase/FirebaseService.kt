package firebase

import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

/**
 * Firebase setup the application applies at start: App Check attests the app through Play
 * Integrity.
 */
class FirebaseService {
    val providerFactory: AppCheckProviderFactory = PlayIntegrityAppCheckProviderFactory.getInstance()
}
