// Stand-in for the obfuscated protobuf-nano runtime (InternalNano); the helpers are
// com.google.protobuf.nano.InternalNano's.
package com.google.android.gms.c;

import com.google.protobuf.nano.InternalNano;

/** Shared lock and array helpers for messages. */
public final class sh {
  /** LAZY_INIT_LOCK: guards the creation of the shared empty arrays. */
  public static final Object b = InternalNano.LAZY_INIT_LOCK;

  private sh() {}

  /** equals: null and empty arrays are equal, and null elements are skipped. */
  public static boolean a(Object[] x, Object[] y) {
    return InternalNano.equals(x, y);
  }

  /** hashCode, consistent with a(Object[], Object[]). */
  public static int a(Object[] x) {
    return InternalNano.hashCode(x);
  }
}
