package app.compose3;

import androidx.lifecycle.m0;
import androidx.lifecycle.ViewModel;

/**
 * Ignores the requested class and the key; always builds a NavigatorViewModel.
 */
public final class ViewModelFactory implements m0 {

    public final String key;

    public ViewModelFactory(String str) {
        this.key = str;
    }

    @Override
    public final ViewModel a(Class cls) {
        return new NavigatorViewModel();
    }
}
