package app.support;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Holds a reference queue and a synchronized set of tracked references. */
public final class ReferenceTracker {

  public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
  /**
   * Single calls are synchronized, but iterating the set needs a synchronized block on it.
   */
  public final Set<Reference<Object>> trackedRefs =
      Collections.synchronizedSet(new HashSet<Reference<Object>>());
}
