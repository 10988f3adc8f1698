// Stand-in for the obfuscated protobuf-nano runtime (WireFormatNano); the helpers are
// com.google.protobuf.nano.WireFormatNano's.
package com.google.android.gms.c;

import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Repeated-field helpers. */
public final class sm {
  /** EMPTY_STRING_ARRAY */
  public static final String[] e = WireFormatNano.EMPTY_STRING_ARRAY;

  private sm() {}

  /**
   * getRepeatedFieldArrayLength: how many fields with this tag follow in a row, counting the one
   * whose tag was just read. The input is left where it was.
   */
  public static int a(sa input, int tag) throws si {
    try {
      return WireFormatNano.getRepeatedFieldArrayLength(input.in, tag);
    } catch (IOException e) {
      throw new si(e);
    }
  }
}
