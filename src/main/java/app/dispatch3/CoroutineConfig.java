package app.dispatch3;

import Bu.Q_2;

import Gu.m_2;

import Iu.d_2;
import Iu.e_2;

/**
 * Shared coroutine dispatcher references.
 */
public abstract class CoroutineConfig {

    /** Dispatcher combined into the context of {@link DefaultScope}. */
    public static final e_2 dispatcher = Q_2.a;

    /**
     * Not read by DefaultScope.
     */
    public static final Cu.d_2 tracer = m_2.a.h;

    public static final d_2 level = d_2.e;
}
