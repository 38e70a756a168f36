/*
 * View model that starts from an empty BraveLinState, keeps its player repository and store, and
 * launches an error-callback task.
 */
package app.viewmodel3;

import app.state5.BaseViewModel;

import player.PlayerRepository;
import player.PlayerStore;

public final class ScreenViewModel extends BaseViewModel {
    public final PlayerRepository repository;
    public final PlayerStore store;

    public ScreenViewModel(PlayerRepository playerRepository, PlayerStore playerStore) {
        super(new BraveLinState(null));
        this.repository = playerRepository;
        this.store = playerStore;
        // Runs last so the task, which receives this, sees repository and store already set.
        runAction(new ErrorCallbackTask(this, null));
    }
}
