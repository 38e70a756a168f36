package permission2;

import app.parking.ActionFactory;

import Bu.B0_2;

import Eu.MutableStateFlow;

import permission.PermissionManager;

import Mp.AudioPermission;
import Mp.PermissionResult;

import Xt.Lazy;

import Yt.t_2;

import app.bridge.FirmwareUpdateScreenKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ActivityHolder {
    public final PermissionManager manager;
    public B0_2 task;
    public WeakReference activityRef;
    public f.c_2 launcher;
    public final Lazy lazyValue;

    public ActivityHolder(PermissionManager permissionManager) {
        this.manager = permissionManager;
        this.lazyValue = FirmwareUpdateScreenKt.createUnsafeLazy(new ActionFactory(this, 21));
    }

    /**
     * Emits the result as an event first, then records it in the results list.
     */
    public final void addListener(AudioPermission audioPermission, boolean granted) {
        PermissionResult permissionResult = new PermissionResult(audioPermission, granted);
        PermissionManager permissionManager = this.manager;
        permissionManager.getClass();
        permissionManager.events.e(permissionResult);
        MutableStateFlow mutableStateFlow;
        Object obj;
        List list;
        // Compare-and-set retry loop: if another thread changed the list in between, it is re-read
        // and rebuilt, so no concurrent update is lost.
        do {
            mutableStateFlow = permissionManager.results;
            obj = mutableStateFlow.getValue();
            list = (List) obj;
            // replace any earlier result for the same permission
            if (!list.contains(permissionResult)) {
                // When an equal result is already present, the list is kept and the same instance
                // is written back.
                Iterable iterable = (Iterable) list;
                ArrayList filtered = new ArrayList();
                for (Object element : iterable) {
                    // Permissions are compared by identity, not equals.
                    if (((PermissionResult) element).permission != permissionResult.permission) {
                        filtered.add(element);
                    }
                }
                list = t_2.e0(filtered, permissionResult);
            }
        } while (!mutableStateFlow.compareAndSet(obj, list));
    }
}
