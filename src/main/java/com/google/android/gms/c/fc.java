/*
 * Holds a protobuf nano message with an optional ff sub-message (field 1), an fd sub-message (2),
 * a bool (3) and a string (4). mergeFrom overwrites the scalars and merges repeated sub-message
 * fields into the objects already present. writeTo emits the set fields in field-number order,
 * followed by the stored unknown fields. fb holds arrays of it as field 3, and fe holds a single
 * instance.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class fc extends ExtendableMessageNano<fc> {
  private static volatile fc[] emptyArray;
  public ff a;
  public fd b;
  public Boolean c;
  public String d;

  public fc() {
    this.a = null;
    this.b = null;
    this.c = null;
    this.d = null;
    this.unknownFieldData = null;
    // -1 means no size has been computed yet.
    this.cachedSize = -1;
  }

  public static fc[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new fc[0];
        }
      }
    }
    return emptyArray;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // 10 and 18 are fields 1 and 2, both length-delimited; 24 is field 3 as a varint; 34 is
      // field 4, length-delimited.
      switch (tag) {
        case 0:
          return this;
        case 10:
          // The sub-message is created only when field 1 first appears; a repeat of field 1 merges
          // into it rather than replacing it.
          if (this.a == null)
            this.a = new ff();
          input.readMessage(this.a);
          break;
        case 18:
          if (this.b == null)
            this.b = new fd();
          input.readMessage(this.b);
          break;
        case 24:
          this.c = Boolean.valueOf(input.readBool());
          break;
        case 34:
          this.d = input.readString();
          break;
        default:
          // Any other tag is kept as unknown data; false ends the parse with the fields read so
          // far.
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
      output.writeMessage(1, this.a);
    if (this.b != null)
      output.writeMessage(2, this.b);
    if (this.c != null)
      output.writeBool(3, this.c.booleanValue());
    if (this.d != null)
      output.writeString(4, this.d);
    super.writeTo(output);
  }

  /**
   * Must mirror writeTo field for field, or the computed size will not match the bytes written.
   */
  @Override
  protected final int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.a != null)
      i += CodedOutputByteBufferNano.computeMessageSize(1, this.a);
    if (this.b != null)
      i += CodedOutputByteBufferNano.computeMessageSize(2, this.b);
    if (this.c != null)
    {
      this.c.booleanValue();
      // Tag 24 fits in one varint byte and the bool value takes one more, adding 2 in total.
      i += 1 + CodedOutputByteBufferNano.computeRawVarint32Size(24);
    }
    if (this.d != null)
      i += CodedOutputByteBufferNano.computeStringSize(4, this.d);
    return i;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof fc))
      return false;
    fc other = (fc)object;
    // Each field is compared null-safely: two nulls match, while exactly one null does not.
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
    if (this.c == null)
    {
      if (other.c != null)
        return false;
    }
    else if (!this.c.equals(other.c))
      return false;
    if (this.d == null)
    {
      if (other.d != null)
        return false;
    }
    else if (!this.d.equals(other.d))
      return false;
    // An unknownFieldData that is null or whose isEmpty() is true is treated as absent on both
    // sides.
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return (other.unknownFieldData == null) || (other.unknownFieldData.isEmpty());
    return this.unknownFieldData.equals(other.unknownFieldData);
  }

  @Override
  public final int hashCode()
  {
    // 527 is 17 * 31; each of the four fields is folded in with a factor of 31 in equals order,
    // with nulls as 0.
    int i = 31 * (31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + (this.a == null ? 0 : this.a.hashCode())) + (this.b == null ? 0 : this.b.hashCode())) + (this.c == null ? 0 : this.c.hashCode())) + (this.d == null ? 0 : this.d.hashCode()));
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return i;
    return i + this.unknownFieldData.hashCode();
  }
}
