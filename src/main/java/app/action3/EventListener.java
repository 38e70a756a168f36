/*
 * Empty marker interface; ListenerInvoker casts its instances to Navigator before calling them.
 */
package app.action3;

public interface EventListener {}
