package app.enrollment

import app.flow3.Result
import app.mapping2.DetailPresenter

/** Hands a result to the presenter, which caches its mapped form (null clears the cache). */
operator fun DetailPresenter.invoke(result: Result<*>?) = setCachedValue(result)
