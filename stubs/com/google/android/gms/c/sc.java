// Stand-in for the obfuscated protobuf-nano runtime (OutOfSpaceException of
// CodedOutputByteBufferNano); the wire work is done by com.google.protobuf.nano:protobuf-javanano.
package com.google.android.gms.c;

import java.io.IOException;

/** Thrown by sb when a write does not fit, e.g. the buffer has run out of space. */
public class sc extends IOException {
  private static final long serialVersionUID = 1L;

  sc(IOException cause) {
    super(cause.getMessage(), cause);
  }
}
