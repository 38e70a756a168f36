package ads.measurement;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * Executor whose behaviour is fixed at construction by mode; the mode cannot change afterwards
 * because the field is final.
 */
public final class SelectableExecutor implements Executor {
    // 0 runs the task on the calling thread, 1 hands it to the shared task executor
    public final int mode;

    public SelectableExecutor(int i) {
        this.mode = i;
    }

    private final void dispatch(Runnable r) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // Any mode other than 0 or 1 silently drops the task: it is neither run nor queued, and no
        // error is raised.
        switch (this.mode) {
            case 0:
                command.run();
                return;
            case 1:
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                return;
            default:
                return;
        }
    }
}
