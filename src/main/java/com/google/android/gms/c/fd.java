/*
 * Holds a protobuf nano message with an int32 field 1 limited to the values 0 through 4, a bool
 * (2) and three strings (3 to 5). mergeFrom keeps an out-of-range field 1 as raw unknown data
 * instead of setting a, so a keeps its previous value. writeTo emits the set fields in number
 * order and then the stored unknown data.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class fd extends ExtendableMessageNano<fd> {
  /**
   * Fields start null, meaning not set; writeTo and computeSerializedSize skip nulls.
   */
  public Integer a = null;
  public Boolean b = null;
  public String c = null;
  public String d = null;
  public String e = null;

  public fd() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // The position is saved before reading the value so that an out-of-range value can be
          // re-read as raw bytes.
          int position = input.getPosition();
          int value = input.readInt32();
          // For example, a value of 3 sets a, while 7 rewinds and is kept with its tag in
          // unknownFieldData, from which writeTo writes it back.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              this.a = Integer.valueOf(value);
              break;
            default:
              // values outside the known range are kept as an unknown field
              input.rewindToPosition(position);
              storeUnknownField(input, tag);
              break;
          }
          break;
        }
        case 16:
          // 16 is field 2 as a varint; 26, 34 and 42 are fields 3, 4 and 5, length-delimited.
          this.b = Boolean.valueOf(input.readBool());
          break;
        case 26:
          this.c = input.readString();
          break;
        case 34:
          this.d = input.readString();
          break;
        case 42:
          this.e = input.readString();
          break;
        default:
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
      output.writeBool(2, this.b.booleanValue());
    if (this.c != null)
      output.writeString(3, this.c);
    if (this.d != null)
      output.writeString(4, this.d);
    if (this.e != null)
      output.writeString(5, this.e);
    // Out-of-range field 1 values saved during parsing are written here, after field 5.
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.a != null)
      i += CodedOutputByteBufferNano.computeInt32Size(1, this.a.intValue());
    if (this.b != null)
    {
      this.b.booleanValue();
      // One byte for tag 16 plus one for the bool makes 2 in all.
      i += 1 + CodedOutputByteBufferNano.computeRawVarint32Size(16);
    }
    if (this.c != null)
      i += CodedOutputByteBufferNano.computeStringSize(3, this.c);
    if (this.d != null)
      i += CodedOutputByteBufferNano.computeStringSize(4, this.d);
    if (this.e != null)
      i += CodedOutputByteBufferNano.computeStringSize(5, this.e);
    return i;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof fd))
      return false;
    fd other = (fd)object;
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
    if (this.e == null)
    {
      if (other.e != null)
        return false;
    }
    else if (!this.e.equals(other.e))
      return false;
    // An unknownFieldData that is null or whose isEmpty() is true counts as absent. Two absent
    // unknownFieldData values compare equal.
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return (other.unknownFieldData == null) || (other.unknownFieldData.isEmpty());
    return this.unknownFieldData.equals(other.unknownFieldData);
  }

  @Override
  public final int hashCode()
  {
    // a enters the hash through intValue(), which is the same number Integer.hashCode() gives; the
    // seed 527 is 17 * 31, and each later field multiplies by 31.
    int i = 31 * (31 * (31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + (this.a == null ? 0 : this.a.intValue())) + (this.b == null ? 0 : this.b.hashCode())) + (this.c == null ? 0 : this.c.hashCode())) + (this.d == null ? 0 : this.d.hashCode())) + (this.e == null ? 0 : this.e.hashCode()));
    // Null and empty unknown data both leave the hash unchanged, matching equals.
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return i;
    return i + this.unknownFieldData.hashCode();
  }
}
