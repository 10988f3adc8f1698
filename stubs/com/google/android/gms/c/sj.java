// Stand-in for the obfuscated protobuf-nano runtime (MessageNano); decoding and encoding run on
// com.google.protobuf.nano's CodedInputByteBufferNano and CodedOutputByteBufferNano.
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/** Base of all messages. */
public abstract class sj {
  /** Size computed by the last c(), or -1 before that. */
  protected volatile int I = -1;

  /** mergeFrom: reads fields until tag 0 (or a tag the message declines). */
  public abstract sj a(sa input) throws si;

  /** writeTo */
  public abstract void a(sb output) throws sc;

  /** computeSerializedSize: must count exactly the bytes a(sb) writes. */
  protected abstract int b();

  /** getSerializedSize: computes the size and caches it in I. */
  public final int c() {
    int size = b();
    I = size;
    return size;
  }

  /** getCachedSize: the size from the last c(), computed now if there is none. */
  public final int d() {
    if (I < 0) {
      c();
    }
    return I;
  }

  /** toByteArray: encodes msg. */
  public static byte[] a(sj msg) {
    byte[] bytes = new byte[msg.c()];
    CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(bytes);
    try {
      msg.a(new sb(out));
    } catch (sc e) {
      throw new IllegalStateException("message wrote more bytes than its size", e);
    }
    out.checkNoSpaceLeft(); // IllegalStateException if it wrote fewer
    return bytes;
  }

  /** mergeFrom: decodes data into msg and returns msg. */
  public static <T extends sj> T a(T msg, byte[] data) throws si {
    CodedInputByteBufferNano in = CodedInputByteBufferNano.newInstance(data);
    msg.a(new sa(in));
    try {
      in.checkLastTagWas(0);
    } catch (InvalidProtocolBufferNanoException e) {
      throw new si(e);
    }
    return msg;
  }
}
