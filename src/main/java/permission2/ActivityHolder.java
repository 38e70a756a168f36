/*
 * Turns a permission answer into a PermissionResult, emits it on the manager's results flow, and
 * folds it into the manager's state list in place of older results for that permission, using a
 * compare-and-set loop so that concurrent updates are not lost.
 */
package permission2;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;

import permission.PermissionManager;

import permission.AudioPermission;
import audio.PermissionResult;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import androidx.activity.result.ActivityResultLauncher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ActivityHolder {
    public final PermissionManager manager;
    public Job task;
    public WeakReference activityRef;
    public ActivityResultLauncher launcher;
    public final Lazy lazyValue;

    public ActivityHolder(PermissionManager permissionManager) {
        this.manager = permissionManager;
        // LazyThreadSafetyMode.NONE skips locking, so lazyValue must be read from one thread only;
        // the callback is made on the first read.
        this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new PermissionResultCallback(this, 0));
    }

    public final void onPermissionResult(AudioPermission audioPermission, boolean granted) {
        PermissionResult permissionResult = new PermissionResult(audioPermission, granted);
        PermissionManager permissionManager = this.manager;
        permissionManager.getClass();
        permissionManager.getResults().tryEmit(permissionResult);
        MutableStateFlow mutableStateFlow;
        Object obj;
        List list;
        // Each pass reads the state afresh; compareAndSet fails and the loop retries if another
        // writer changed it in the meantime.
        do {
            mutableStateFlow = permissionManager.getState();
            obj = mutableStateFlow.getValue();
            list = (List) obj;
            // replace any earlier result for the same permission
            if (!list.contains(permissionResult)) {
                // Example: with state [X granted, Y denied] and a new X denied, filtering leaves
                // [Y denied] and plus gives [Y denied, X denied], so the updated entry moves to
                // the end.
                Iterable iterable = (Iterable) list;
                ArrayList filtered = new ArrayList();
                for (Object element : iterable) {
                    // Permissions are compared by reference, not with equals.
                    if (((PermissionResult) element).getPermission() != permissionResult.getPermission()) {
                        filtered.add(element);
                    }
                }
                list = CollectionsKt.plus(filtered, permissionResult);
            }
        } while (!mutableStateFlow.compareAndSet(obj, list));
    }
}
