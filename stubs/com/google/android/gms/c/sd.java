// Stand-in for the obfuscated protobuf-nano runtime (ExtendableMessageNano, unknown fields only);
// fields are skipped and copied with com.google.protobuf.nano.CodedInputByteBufferNano.
package com.google.android.gms.c;

import java.io.IOException;

/** Message base that keeps the fields a message does not know in H and writes them back. */
public abstract class sd<T extends sd<T>> extends sj {
  /** Unknown fields, or null if none were read. */
  protected sf H;

  /**
   * storeUnknownField: skips the field of this tag and keeps its bytes in H. Returns false for an
   * end-group tag, which ends the message.
   */
  protected final boolean a(sa input, int tag) throws si {
    int start = input.i();
    try {
      if (!input.in.skipField(tag)) {
        return false;
      }
    } catch (IOException e) {
      throw new si(e);
    }
    if (H == null) {
      H = new sf();
    }
    H.add(tag, input.in.getData(start, input.i() - start));
    return true;
  }

  /** Writes the unknown fields unchanged; subclasses call this after their own fields. */
  @Override
  public void a(sb output) throws sc {
    if (H != null) {
      try {
        H.writeTo(output.out);
      } catch (IOException e) {
        throw new sc(e);
      }
    }
  }

  /** Size of the unknown fields; subclasses add their own fields to it. */
  @Override
  protected int b() {
    return H == null ? 0 : H.size();
  }
}
