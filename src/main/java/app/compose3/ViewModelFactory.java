package app.compose3;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

/**
 * Ignores the requested class and the key; always builds a NavigatorViewModel.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final String key;

    public ViewModelFactory(String str) {
        this.key = str;
    }

    public final ViewModel a(Class cls) {
        return new NavigatorViewModel();
    }

    /** ViewModelProvider.Factory's create: [a]'s NavigatorViewModel, whatever class is asked for. */
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }
}
