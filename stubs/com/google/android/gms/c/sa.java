// Stand-in for the obfuscated protobuf-nano runtime (CodedInputByteBufferNano); every read is
// handed to com.google.protobuf.nano.CodedInputByteBufferNano, and its IOExceptions become si.
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/** Reads protobuf wire data. */
public final class sa {
  final CodedInputByteBufferNano in;

  sa(CodedInputByteBufferNano in) {
    this.in = in;
  }

  /** readTag: the next tag, or 0 at the end of the input (or of the current message). */
  public int a() throws si {
    try { return in.readTag(); } catch (IOException e) { throw new si(e); }
  }

  /** readBool */
  public boolean b() throws si {
    try { return in.readBool(); } catch (IOException e) { throw new si(e); }
  }

  /** readString (UTF-8) */
  public String c() throws si {
    try { return in.readString(); } catch (IOException e) { throw new si(e); }
  }

  /** readInt32 */
  public int d() throws si {
    try { return in.readInt32(); } catch (IOException e) { throw new si(e); }
  }

  /** readInt64 */
  public long e() throws si {
    try { return in.readInt64(); } catch (IOException e) { throw new si(e); }
  }

  /** readFixed32: four little-endian bytes, e.g. a float's raw bits */
  public int f() throws si {
    try { return in.readFixed32(); } catch (IOException e) { throw new si(e); }
  }

  /** readFixed64: eight little-endian bytes, e.g. a double's raw bits */
  public long g() throws si {
    try { return in.readFixed64(); } catch (IOException e) { throw new si(e); }
  }

  /** getPosition */
  public int i() {
    return in.getPosition();
  }

  /** rewindToPosition */
  public void d(int position) {
    in.rewindToPosition(position);
  }

  /** readMessage: a length-delimited message merged into msg (javanano's limits and checks). */
  public void a(final sj msg) throws si {
    try {
      in.readMessage(new MessageNano() {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano ignored) throws IOException {
          msg.a(sa.this);
          return this;
        }
      });
    } catch (si e) {
      throw e;
    } catch (IOException e) {
      throw new si(e);
    }
  }
}
