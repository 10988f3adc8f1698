/*
 * Holds a protobuf nano message with an int32 (field 1), a string (2) and one fc sub-message (3);
 * fa holds arrays of it. mergeFrom overwrites the scalars and merges a repeated field 3 into the
 * existing fc. writeTo emits the set fields in number order before the stored unknown fields.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class fe extends ExtendableMessageNano<fe> {
  /**
   * Zero-length array returned by emptyArray() and used by fa as the starting value of its field-2
   * array.
   */
  private static volatile fe[] emptyArray;
  public Integer a;
  public String b;
  public fc c;

  public fe() {
    this.a = null;
    this.b = null;
    this.c = null;
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  public static fe[] emptyArray() {
    // Double-checked with the volatile field, so concurrent callers all receive one array.
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new fe[0];
        }
      }
    }
    return emptyArray;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // 8 is field 1 as a varint, 18 and 26 are fields 2 and 3 length-delimited, and 0 marks the
      // end of input.
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.a = Integer.valueOf(input.readInt32());
          break;
        case 18:
          this.b = input.readString();
          break;
        case 26:
          // Created on the first field 3 only; later occurrences merge into the same object.
          if (this.c == null)
            this.c = new fc();
          input.readMessage(this.c);
          break;
        default:
          // Unknown tags are stored; false returns with what has been read.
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
    if (this.b != null)
      output.writeString(2, this.b);
    if (this.c != null)
      output.writeMessage(3, this.c);
    // Appends the stored unknown fields after field 3.
    super.writeTo(output);
  }

  /**
   * Must count the same fields that writeTo writes. A mismatch breaks the size written for
   * enclosing
   * messages.
   */
  @Override
  protected final int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.a != null)
      i += CodedOutputByteBufferNano.computeInt32Size(1, this.a.intValue());
    if (this.b != null)
      i += CodedOutputByteBufferNano.computeStringSize(2, this.b);
    if (this.c != null)
      i += CodedOutputByteBufferNano.computeMessageSize(3, this.c);
    return i;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof fe))
      return false;
    fe other = (fe)object;
    if (this.a == null)
    {
      if (other.a != null)
        return false;
    }
    else if (!this.a.equals(other.a))
      return false;
    if (this.b == null)
    {
      if (other.b != null)
        return false;
    }
    else if (!this.b.equals(other.b))
      return false;
    // The nested fc is compared with its own equals, which recurses through its sub-messages.
    if (this.c == null)
    {
      if (other.c != null)
        return false;
    }
    else if (!this.c.equals(other.c))
      return false;
    // An unknownFieldData that is null or whose isEmpty() is true counts as absent on both sides.
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return (other.unknownFieldData == null) || (other.unknownFieldData.isEmpty());
    return this.unknownFieldData.equals(other.unknownFieldData);
  }

  @Override
  public final int hashCode()
  {
    // Seeded with 527 (17 * 31) plus the class-name hash, then a, b and c are each folded in with
    // a factor of 31, with nulls as 0.
    int i = 31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + (this.a == null ? 0 : this.a.hashCode())) + (this.b == null ? 0 : this.b.hashCode())) + (this.c == null ? 0 : this.c.hashCode()));
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return i;
    return i + this.unknownFieldData.hashCode();
  }
}
