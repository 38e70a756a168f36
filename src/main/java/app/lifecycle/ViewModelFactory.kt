/*
 * Builds each requested ViewModel by reflection from its Java class through
 * ViewModelReflection.newInstance, ignoring the creation extras.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui10.ViewModelReflection
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras,
    ): T = ViewModelReflection.newInstance<T>(
        javaClass = modelClass.java,
    )
}
