@file:JvmName("CreationExtrasAccessKt")

package app.ui9

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** This owner's default creation extras for a view model it stores ([viewModelCreationExtras] of the owner). */
val ViewModelStoreOwner.viewModelCreationExtras: CreationExtras
    @Composable
    get() = viewModelCreationExtras(this)

/** This owner's default creation extras for a view model it stores ([viewModelCreationExtras] of the owner). */
@Composable
fun ViewModelStoreOwner.viewModelCreationExtras(): CreationExtras = viewModelCreationExtras(this)
