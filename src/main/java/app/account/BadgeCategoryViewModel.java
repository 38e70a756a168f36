/*
 * Drives a tabbed loyalty programme screen whose state holds an error, the selected TabType and a
 * title. The constructor seeds the Overview tab and an empty title, then lets two optional
 * providers override them: one yields a string resource id that is resolved into the title, the
 * other a starting tab. Only after both does it launch CategoryLoadAction in the view model's
 * scope. Later, onSectionChanged swaps the tab and onErrorConsumed drops the error, and each keeps
 * the other fields.
 */
package app.account;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import app.action3.ListenerInvoker;
import app.loyalty.Formatter;
import app.loyalty.FeedUseCase;
import app.loyalty.Translator;
import app.polling.AndroidResources;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import rewards.TabType;

public final class BadgeCategoryViewModel extends BaseViewModel<LoyaltyProgramState> {

    public final ListenerInvoker categoryRepository;
    public final StringResource categorySource;
    public final Translator categoryMapper;

    public BadgeCategoryViewModel(final ListenerInvoker formatter,
                                  final StringResource filterRepository,
                                  final Translator syncManager,
                                  final Formatter validator,
                                  final FeedUseCase predicate) {
        // 7 & 4 is 4, which is nonzero, so the title starts as the empty string rather than null.
        super(new LoyaltyProgramState(null, TabType.Overview, (7 & 4) != 0 ? "" : null));
        categoryRepository = formatter;
        categorySource = filterRepository;
        categoryMapper = syncManager;
        final Integer selection = (Integer) predicate.invoke();
        if (selection != null) {
            final int values = selection.intValue();
            final LoyaltyProgramState current = (LoyaltyProgramState) getState();
            final Object[] formatArgs = new Object[0];
            // The injected StringResource is cast to AndroidResources to resolve the id with no
            // format arguments; any other implementation makes this cast throw.
            setState(current.copy(current.getError(), current.getSelectedSection(),
                    ((AndroidResources) filterRepository).getString(values, formatArgs)));
        }
        final TabType connector = (TabType) validator.invoke();
        if (connector != null) {
            final LoyaltyProgramState withTitle = (LoyaltyProgramState) getState();
            // Copies from the state set just above, so a title resolved there is kept.
            setState(withTitle.copy(withTitle.getError(), connector, withTitle.getLoyaltyProgramTitle()));
        }
        // Launched last, so the load sees the seeded tab and title; running in viewModelScope, it
        // is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategoryLoadAction(this, null));
    }

    /** Back to the previous screen. */
    public final void onGoBack() {
        categoryRepository.invoke();
    }

    /** Clears the error that the screen shows. */
    public final void onErrorConsumed() {
        LoyaltyProgramState current = (LoyaltyProgramState) getState();
        setState(new LoyaltyProgramState(null, current.getSelectedSection(), current.getLoyaltyProgramTitle()));
    }

    /** Selects the tab the user picked. */
    public final void onSectionChanged(TabType section) {
        LoyaltyProgramState current = (LoyaltyProgramState) getState();
        setState(new LoyaltyProgramState(current.getError(), section, current.getLoyaltyProgramTitle()));
    }
}
