/*
 * ViewModelStoreOwner that creates one ViewModelStore together with the holder. It returns that
 * same store on every call, so view models scoped to it are reused.
 */
package app.widget;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

// ViewModelStoreOwner
public final class ViewModelStoreHolder implements ViewModelStoreOwner {
    public final ViewModelStore store = new ViewModelStore();
    @Override
    public final ViewModelStore getViewModelStore() {
        return store;
    }
}
