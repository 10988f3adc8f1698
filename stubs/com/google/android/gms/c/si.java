// Stand-in for the obfuscated protobuf-nano runtime (InvalidProtocolBufferNanoException); the wire
// work is done by com.google.protobuf.nano:protobuf-javanano.
package com.google.android.gms.c;

import java.io.IOException;

/** Thrown by sa when the input is not a valid message, e.g. truncated input or an invalid tag. */
public class si extends IOException {
  private static final long serialVersionUID = 1L;

  si(IOException cause) {
    super(cause.getMessage(), cause);
  }
}
