// Stand-in for the obfuscated protobuf-nano runtime (CodedOutputByteBufferNano); every write and
// size is handed to com.google.protobuf.nano.CodedOutputByteBufferNano, and its IOExceptions
// become sc.
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

/** Writes protobuf wire data; the static methods give the size of what the writes produce. */
public final class sb {
  final CodedOutputByteBufferNano out;

  sb(CodedOutputByteBufferNano out) {
    this.out = out;
  }

  /** writeInt32 */
  public void a(int field, int value) throws sc {
    try { out.writeInt32(field, value); } catch (IOException e) { throw new sc(e); }
  }

  /** writeInt64 */
  public void b(int field, long value) throws sc {
    try { out.writeInt64(field, value); } catch (IOException e) { throw new sc(e); }
  }

  /** writeBool */
  public void a(int field, boolean value) throws sc {
    try { out.writeBool(field, value); } catch (IOException e) { throw new sc(e); }
  }

  /** writeFloat (fixed 32-bit) */
  public void a(int field, float value) throws sc {
    try { out.writeFloat(field, value); } catch (IOException e) { throw new sc(e); }
  }

  /** writeDouble (fixed 64-bit) */
  public void a(int field, double value) throws sc {
    try { out.writeDouble(field, value); } catch (IOException e) { throw new sc(e); }
  }

  /** writeString */
  public void a(int field, String value) throws sc {
    try { out.writeString(field, value); } catch (IOException e) { throw new sc(e); }
  }

  /** writeMessage: tag, the size cached by the last size computation, then the message. */
  public void a(int field, sj msg) throws sc {
    try {
      out.writeTag(field, 2); // wire type 2: length-delimited
      out.writeRawVarint32(msg.d());
    } catch (IOException e) {
      throw new sc(e);
    }
    msg.a(this);
  }

  /** computeInt32Size */
  public static int b(int field, int value) {
    return CodedOutputByteBufferNano.computeInt32Size(field, value);
  }

  /** computeInt64Size */
  public static int c(int field, long value) {
    return CodedOutputByteBufferNano.computeInt64Size(field, value);
  }

  /** computeStringSize */
  public static int b(int field, String value) {
    return CodedOutputByteBufferNano.computeStringSize(field, value);
  }

  /** computeStringSizeNoTag */
  public static int a(String value) {
    return CodedOutputByteBufferNano.computeStringSizeNoTag(value);
  }

  /** computeRawVarint32Size; callers pass a whole tag (e.g. 32) to get its size. */
  public static int b(int value) {
    return CodedOutputByteBufferNano.computeRawVarint32Size(value);
  }

  /** computeMessageSize; also caches the message's size for the write that follows. */
  public static int b(int field, sj msg) {
    int size = msg.c();
    return CodedOutputByteBufferNano.computeTagSize(field)
        + CodedOutputByteBufferNano.computeRawVarint32Size(size) + size;
  }
}
