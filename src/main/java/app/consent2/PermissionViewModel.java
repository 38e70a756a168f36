package app.consent2;

import app.action3.ListenerInvoker;
import app.licenses.PermissionSource;

import app.state5.BaseViewModel;

/**
 * License content screen, starting from two empty strings; collection begins once both fields are
 * set.
 */
public final class PermissionViewModel extends BaseViewModel<LicenseContentState> {

  public final ListenerInvoker router;
  public final PermissionSource permissionSource;

  public PermissionViewModel(ListenerInvoker router, PermissionSource permissionSource) {
    super(new LicenseContentState("", ""));
    this.router = router;
    this.permissionSource = permissionSource;
    launch(new LicenseFlowCollector(this, null));
  }

  /** Back from the license text: the router pops the screen, as the other consent view models go back. */
  public final void onGoBack() {
    router.invoke();
  }
}
