package permissions

/**
 * Whether [wanted] is granted: checked when collected, then again on each later answer that the
 * permission manager gets for it.
 */
fun PermissionRequester.statusFlow(wanted: permissiontypes.AppPermission): kotlinx.coroutines.flow.Flow<permissiontypes.PermissionResult> {
    val asked = permission.AudioPermission.valueOf(wanted.name)
    return kotlinx.coroutines.flow.flow {
        emit(permissiontypes.PermissionResult(wanted, checkPermission(asked).granted))
        val manager = this@statusFlow as? permission.PermissionManager ?: return@flow
        manager.results.collect { if (it.permission == asked) emit(permissiontypes.PermissionResult(wanted, it.granted)) }
    }
}
