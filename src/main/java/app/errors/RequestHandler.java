/*
 * View model holding an action invoker, an action executor and a string resource. It passes the
 * shared NullHandler listener to its base class, so it needs no listener of its own.
 */
package app.errors;

import app.dispatch8.ActionInvoker;
import app.action5.ActionExecutor;
import app.state5.BaseViewModel;

import app.resources.StringResource;

public final class RequestHandler extends BaseViewModel
{
	public final ActionInvoker   connection;
	public final ActionExecutor  scope4;
	public final StringResource  repository;

	public RequestHandler(
		ActionInvoker connection,
		ActionExecutor scope4,
		StringResource repository)
	{
		super(NullHandler.INSTANCE);
		this.connection = connection;
		this.scope4 = scope4;
		this.repository = repository;
	}
}
