@file:JvmName("ConnectorScreens")
package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalDimensions
import app.ui9.shimmer
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

// The built arms of ConnectorScreens.kt (left out of the build): the loading placeholder column and the Crashlytics
// lookup, under the same JVM class (app.ui10.ConnectorScreens). Left out with the original: the vehicle status route
// and the service screen, whose view model, state and views exist nowhere (their route throws via screenMissing).

// Loading placeholder
@Composable
fun ContentColumn() {
    // The shimmer is always on here, because this column is only ever a placeholder.
    Spacer(Modifier.height(LocalDimensions.current.large))
    Column(Modifier) {
        Box(
            Modifier
                .fillMaxWidth(1.0f)
                .height(LocalDimensions.current.medium)
                .shimmer(true)
        )
    }
}

fun requireCrashlytics(): FirebaseCrashlytics {
    // This throws a NullPointerException if the Crashlytics component is not registered.
    // FirebaseApp.getInstance() throws first if the default app has not been initialized.
    val c = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
    return c
}
