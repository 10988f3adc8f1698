/*
 * Holds a protobuf nano message made of an optional int32 (field 1) and two repeated sub-messages:
 * fe entries (field 2) and fb entries (field 3). mergeFrom reads tags until the input ends,
 * overwriting a and appending to the arrays. writeTo emits the set fields in field-number order
 * and then the unknown fields kept by the base class, and computeSerializedSize must total the
 * same bytes. equals and hashCode compare the same fields and treat null and empty unknown data
 * alike.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class fa extends ExtendableMessageNano<fa> {
  /**
   * One zero-length array shared by every emptyArray() caller; it is volatile so the
   * double-checked initialization below publishes it fully.
   */
  private static volatile fa[] emptyArray;
  public Integer a;
  public fe[] b;
  public fb[] c;

  public fa() {
    this.a = null;
    // Repeated fields start as the shared empty arrays, so a new message holds zero entries rather
    // than null.
    this.b = fe.emptyArray();
    this.c = fb.emptyArray();
    this.unknownFieldData = null;
    // -1 marks the serialized size as not yet computed.
    this.cachedSize = -1;
  }

  public static fa[] emptyArray() {
    // The field is checked once without the lock and again inside it, so at most one array is ever
    // assigned.
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new fa[0];
        }
      }
    }
    return emptyArray;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags are (field number << 3) | wire type: 8 is field 1 as a varint, while 18 and 26 are
      // fields 2 and 3, both length-delimited; 0 means the input is exhausted.
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.a = Integer.valueOf(input.readInt32());
          break;
        case 18: {
          // Counts the consecutive field-2 entries, including the one whose tag was just read, so
          // the array grows once per run. For example, 2 held entries plus a run of 3 gives length
          // 5: the loop fills indices 2 and 3, reading the tag after each, and index 4 is filled
          // below.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.b == null ? 0 : this.b.length;
          fe[] merged = new fe[i + count];
          if (i != 0)
            System.arraycopy(this.b, 0, merged, 0, i);
          while (i < merged.length - 1) {
            merged[i] = new fe();
            input.readMessage(merged[i]);
            input.readTag();
            ++i;
          }
          // the tag after the last element is read by the next loop pass
          merged[i] = new fe();
          input.readMessage(merged[i]);
          this.b = merged;
          break;
        }
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.c == null ? 0 : this.c.length;
          fb[] merged = new fb[i + count];
          if (i != 0)
            System.arraycopy(this.c, 0, merged, 0, i);
          while (i < merged.length - 1) {
            merged[i] = new fb();
            input.readMessage(merged[i]);
            input.readTag();
            ++i;
          }
          merged[i] = new fb();
          input.readMessage(merged[i]);
          this.c = merged;
          break;
        }
        default:
          // Any other tag is kept in unknownFieldData; a false result ends parsing and returns
          // what was read so far.
          if (!super.storeUnknownField(input, tag))
            return this;
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.a != null)
      output.writeInt32(1, this.a.intValue());
    // Null entries are skipped here and in computeSerializedSize(), so they are dropped on a round
    // trip.
    if ((this.b != null) && (this.b.length > 0))
      for (int i = 0; i < this.b.length; ++i)
      {
        fe item = this.b[i];
        if (item != null)
          output.writeMessage(2, item);
      }
    if ((this.c != null) && (this.c.length > 0))
      for (int j = 0; j < this.c.length; ++j)
      {
        fb item = this.c[j];
        if (item != null)
          output.writeMessage(3, item);
      }
    // Unknown fields kept by mergeFrom are written last.
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize()
  {
    // Starts from the base class's size for stored unknown fields, then adds each field that
    // writeTo would emit.
    int i = super.computeSerializedSize();
    if (this.a != null)
      i += CodedOutputByteBufferNano.computeInt32Size(1, this.a.intValue());
    if ((this.b != null) && (this.b.length > 0))
      for (int k = 0; k < this.b.length; ++k)
      {
        fe item = this.b[k];
        if (item != null)
          i += CodedOutputByteBufferNano.computeMessageSize(2, item);
      }
    if ((this.c != null) && (this.c.length > 0))
      for (int j = 0; j < this.c.length; ++j)
      {
        fb item = this.c[j];
        if (item != null)
          i += CodedOutputByteBufferNano.computeMessageSize(3, item);
      }
    return i;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof fa))
      return false;
    fa other = (fa)object;
    if (this.a == null)
    {
      if (other.a != null)
        return false;
    }
    else if (!this.a.equals(other.a))
      return false;
    if (!InternalNano.equals(this.b, other.b))
      return false;
    if (!InternalNano.equals(this.c, other.c))
      return false;
    // unknownFieldData counts as absent when null or when unknownFieldData.isEmpty() is true. Two
    // objects whose unknownFieldData are both absent
    // compare equal.
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return (other.unknownFieldData == null) || (other.unknownFieldData.isEmpty());
    return this.unknownFieldData.equals(other.unknownFieldData);
  }

  @Override
  public final int hashCode()
  {
    // Seeded with 527 (17 * 31) and the class-name hash, then each field is folded in with a
    // factor of 31 in equals order; a null a contributes 0 and the arrays go through
    // InternalNano.hashCode.
    int i = 31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + (this.a == null ? 0 : this.a.hashCode())) + InternalNano.hashCode(this.b)) + InternalNano.hashCode(this.c));
    // Unknown data is added only when it is non-empty, which matches equals treating null and
    // empty the same.
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return i;
    return i + this.unknownFieldData.hashCode();
  }
}
