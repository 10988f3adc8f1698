/*
 * Represents one message of many optional and repeated fields and converts it to and from the
 * protocol buffer wire format. mergeFrom reads tags in a loop. It stores each known field and
 * appends repeated fk, fp and fj entries to b, c and A, while other tags go to the superclass.
 * writeTo emits every non-null field in ascending field-number order, then the superclass data,
 * and computeSerializedSize has to add up exactly the same pieces. equals and hashCode cover every
 * field plus unknown field data, but only when that data is non-empty.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class fn extends ExtendableMessageNano<fn> {
    /**
     * Shared empty array returned by emptyArray(). Nothing ever writes into it, because merging a
     * repeated
     * field always allocates a new array.
     */
    private static volatile fn[] emptyArray;
    /**
     * Field 2 entries of type fk, in wire order. mergeFrom appends to this array, and writeTo and
     * computeSerializedSize skip any null slot.
     */
    public fk[] b;
    /**
     * Field 29 entries of type fj, read and written the same way as b.
     */
    public fj[] A;
    /**
     * Field 3 entries of type fp, read and written the same way as b.
     */
    public fp[] c;
    /**
     * The strings i, j, k, l, n, o, p and s carry fields 8, 9, 10, 11, 13, 14, 16 and 19. Null
     * means absent: nothing is written or sized for a null field, and it adds 0 to the hash.
     */
    public String i;
    public String j;
    public String k;
    public String l;
    public String n;
    public String o;
    public String p;
    public String s;
    /**
     * Field 1, an int32. Null means absent.
     */
    public Integer a;
    /**
     * The longs d, e, f, g and h carry fields 4, 5, 6, 26 and 7. g sits between f and h here and
     * in equals and hashCode, but on the wire it is read from tag 208 and written after y.
     */
    public Long d;
    public Long e;
    public Long f;
    public Long g;
    public Long h;
    /**
     * Field 12, an int32.
     */
    public Integer m;
    /**
     * q and r carry fields 17 and 18 as int64.
     */
    public Long q;
    public Long r;
    /**
     * Field 20, a bool.
     */
    public Boolean t;
    /**
     * v is field 22 (int64), w is field 23 (int32) and u is field 21 (string).
     */
    public Long v;
    public Integer w;
    public String u;
    /**
     * x is field 24, z is field 28 (bool) and y is field 25.
     */
    public String x;
    public Boolean z;
    public String y;
    /**
     * Field 31, an int32.
     */
    public Integer C;
    /**
     * K and L carry fields 32 and 33. Being private, within this class they are set only by
     * mergeFrom, yet writeTo, equals and hashCode all include them, so their values survive a
     * read-and-write round trip.
     */
    private Integer K;
    private Integer L;
    /**
     * B is field 30, E and F are fields 35 and 36 (int64), D is field 34 and G is field 37.
     */
    public String B;
    public Long E;
    public Long F;
    public String D;
    public String G;

    public fn() {
        // Every optional field starts null, meaning absent, so a new instance serializes to zero
        // bytes.
        this.a = null;
        // Repeated fields start as a shared empty array rather than null. The append code in
        // mergeFrom
        // then sees length 0 and copies nothing.
        this.b = fk.emptyArray();
        this.c = fp.emptyArray();
        this.d = null;
        this.e = null;
        this.f = null;
        this.g = null;
        this.h = null;
        this.i = null;
        this.j = null;
        this.k = null;
        this.l = null;
        this.m = null;
        this.n = null;
        this.o = null;
        this.p = null;
        this.q = null;
        this.r = null;
        this.s = null;
        this.t = null;
        this.u = null;
        this.v = null;
        this.w = null;
        this.x = null;
        this.y = null;
        this.z = null;
        // A starts as a shared empty array, like b and c.
        this.A = fj.emptyArray();
        this.B = null;
        this.C = null;
        this.K = null;
        this.L = null;
        this.D = null;
        this.E = null;
        this.F = null;
        this.G = null;
        this.unknownFieldData = null;
        // A cachedSize of -1 tells MessageNano that the size has not been computed yet, so the
        // next getSerializedSize call runs computeSerializedSize.
        this.cachedSize = -1;
    }

    /**
     * Creates the shared array lazily, with double-checked locking on InternalNano.LAZY_INIT_LOCK.
     * Because emptyArray is volatile, threads that skip the lock still see the fully built array.
     */
    public static fn[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new fn[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns the field number shifted left by three bits ORed with the wire type,
            // or 0 at the end of input. For example, 8 is field 1 as a varint, and 66 is 8 << 3 |
            // 2, field 8 length-delimited.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Integer fields are read with input.readInt32(), Long fields with
                    // input.readInt64(), String
                    // fields with input.readString() and Boolean fields with input.readBool().
                    this.a = input.readInt32();
                    break;
                // Tag 18 is field 2, length-delimited. getRepeatedFieldArrayLength counts the
                // consecutive tag-18 entries starting here and then returns to the current
                // position, so the loop below reads them again as messages.
                case 18:
                    // repeated message field: append the newly read messages to the existing array
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int length = this.b == null ? 0 : this.b.length;
                    // Example: with 2 entries already in b and a run of 3 tag-18 entries ahead,
                    // fks has 5 slots. Indices 2 and 3 are filled in the loop and index 4 after
                    // it.
                    fk[] fks = new fk[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.b, 0, fks, 0, length);
                    }
                    // The array gets count plus existing slots. Every slot except the last is
                    // followed by a tag read. The tag after the last element is left for the outer
                    // loop's input.readTag() call, which also dispatches it.
                    while (true) {
                        int index = length;
                        if (index >= fks.length - 1) {
                            break;
                        }
                        fks[index] = new fk();
                        input.readMessage(fks[index]);
                        input.readTag();
                        length = index + 1;
                    }
                    fks[fks.length - 1] = new fk();
                    input.readMessage(fks[fks.length - 1]);
                    this.b = fks;
                    break;
                // Tag 26 is field 3. Its fp entries are appended to c exactly as field 2 entries
                // are appended to b.
                case 26:
                    int count2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int length2 = this.c == null ? 0 : this.c.length;
                    fp[] fps = new fp[(count2 + length2)];
                    if (length2 != 0) {
                        System.arraycopy(this.c, 0, fps, 0, length2);
                    }
                    while (true) {
                        int index = length2;
                        if (index >= fps.length - 1) {
                            break;
                        }
                        fps[index] = new fp();
                        input.readMessage(fps[index]);
                        input.readTag();
                        length2 = index + 1;
                    }
                    fps[fps.length - 1] = new fp();
                    input.readMessage(fps[fps.length - 1]);
                    this.c = fps;
                    break;
                // Tags 32, 40, 48 and 56 are fields 4 to 7 as varints, and field 7 lands in h.
                // When a scalar field appears again, the later value replaces the earlier one.
                case 32:
                    this.d = input.readInt64();
                    break;
                case 40:
                    this.e = input.readInt64();
                    break;
                case 48:
                    this.f = input.readInt64();
                    break;
                case 56:
                    this.h = input.readInt64();
                    break;
                case 66:
                    this.i = input.readString();
                    break;
                case 74:
                    this.j = input.readString();
                    break;
                case 82:
                    this.k = input.readString();
                    break;
                case 90:
                    this.l = input.readString();
                    break;
                // Tag 96 is 12 << 3, field 12, read as int32 into m.
                case 96:
                    this.m = input.readInt32();
                    break;
                case 106:
                    this.n = input.readString();
                    break;
                case 114:
                    this.o = input.readString();
                    break;
                // Tag 130 is 16 << 3 | 2, field 16. From field 16 on, every tag value is at least
                // 128 and so takes two varint bytes.
                case 130:
                    this.p = input.readString();
                    break;
                case 136:
                    this.q = input.readInt64();
                    break;
                case 144:
                    this.r = input.readInt64();
                    break;
                case 154:
                    this.s = input.readString();
                    break;
                // Tag 160 is 20 << 3, field 20, read as a bool into t.
                case 160:
                    this.t = input.readBool();
                    break;
                case 170:
                    this.u = input.readString();
                    break;
                case 176:
                    this.v = input.readInt64();
                    break;
                case 184:
                    this.w = input.readInt32();
                    break;
                case 194:
                    this.x = input.readString();
                    break;
                case 202:
                    this.y = input.readString();
                    break;
                // Tag 208 is 26 << 3, field 26, stored in g.
                case 208:
                    this.g = input.readInt64();
                    break;
                // Tag 224 is 28 << 3, field 28, read as a bool into z.
                case 224:
                    this.z = input.readBool();
                    break;
                // Tag 234 is 29 << 3 | 2, field 29. Its fj entries are appended to A the same way
                // field 2 entries are appended to b.
                case 234:
                    int count3 = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
                    int length3 = this.A == null ? 0 : this.A.length;
                    fj[] fjs = new fj[(count3 + length3)];
                    if (length3 != 0) {
                        System.arraycopy(this.A, 0, fjs, 0, length3);
                    }
                    while (true) {
                        int index = length3;
                        if (index >= fjs.length - 1) {
                            break;
                        }
                        fjs[index] = new fj();
                        input.readMessage(fjs[index]);
                        input.readTag();
                        length3 = index + 1;
                    }
                    fjs[fjs.length - 1] = new fj();
                    input.readMessage(fjs[fjs.length - 1]);
                    this.A = fjs;
                    break;
                case 242:
                    this.B = input.readString();
                    break;
                case 248:
                    this.C = input.readInt32();
                    break;
                // Tags 256 and 264 are fields 32 and 33, stored in the private K and L.
                case 256:
                    this.K = input.readInt32();
                    break;
                case 264:
                    this.L = input.readInt32();
                    break;
                case 274:
                    this.D = input.readString();
                    break;
                case 280:
                    this.E = input.readInt64();
                    break;
                case 288:
                    this.F = input.readInt64();
                    break;
                // Tag 298 is 37 << 3 | 2, field 37, the highest field number handled here.
                case 298:
                    this.G = input.readString();
                    break;
                // Any other tag goes to the superclass, including a known field number that
                // arrives with a different wire type, because the switch matches the whole tag.
                // The superclass keeps the tag so writeTo can write it back. When
                // storeUnknownField returns false, merging stops and this instance is returned as
                // it stands.
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each call passes the field number, not the tag value that mergeFrom matches on, and the
        // library adds the wire type itself.
        if (this.a != null) {
            output.writeInt32(1, this.a.intValue());
        }
        // Null slots are skipped. So b = {x, null, y} is written as two entries and reads back as
        // {x, y}.
        if (this.b != null && this.b.length > 0) {
            for (int index = 0; index < this.b.length; index++) {
                fk item = this.b[index];
                if (item != null) {
                    output.writeMessage(2, item);
                }
            }
        }
        if (this.c != null && this.c.length > 0) {
            for (int index = 0; index < this.c.length; index++) {
                fp item = this.c[index];
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }
        if (this.d != null) {
            output.writeInt64(4, this.d.longValue());
        }
        if (this.e != null) {
            output.writeInt64(5, this.e.longValue());
        }
        if (this.f != null) {
            output.writeInt64(6, this.f.longValue());
        }
        // h is field 7, so it goes out before the strings. g waits until field 26.
        if (this.h != null) {
            output.writeInt64(7, this.h.longValue());
        }
        if (this.i != null) {
            output.writeString(8, this.i);
        }
        if (this.j != null) {
            output.writeString(9, this.j);
        }
        if (this.k != null) {
            output.writeString(10, this.k);
        }
        if (this.l != null) {
            output.writeString(11, this.l);
        }
        if (this.m != null) {
            output.writeInt32(12, this.m.intValue());
        }
        if (this.n != null) {
            output.writeString(13, this.n);
        }
        if (this.o != null) {
            output.writeString(14, this.o);
        }
        if (this.p != null) {
            output.writeString(16, this.p);
        }
        if (this.q != null) {
            output.writeInt64(17, this.q.longValue());
        }
        if (this.r != null) {
            output.writeInt64(18, this.r.longValue());
        }
        if (this.s != null) {
            output.writeString(19, this.s);
        }
        if (this.t != null) {
            output.writeBool(20, this.t.booleanValue());
        }
        if (this.u != null) {
            output.writeString(21, this.u);
        }
        if (this.v != null) {
            output.writeInt64(22, this.v.longValue());
        }
        if (this.w != null) {
            output.writeInt32(23, this.w.intValue());
        }
        if (this.x != null) {
            output.writeString(24, this.x);
        }
        if (this.y != null) {
            output.writeString(25, this.y);
        }
        // g is field 26, written between fields 25 and 28.
        if (this.g != null) {
            output.writeInt64(26, this.g.longValue());
        }
        if (this.z != null) {
            output.writeBool(28, this.z.booleanValue());
        }
        if (this.A != null && this.A.length > 0) {
            for (int index = 0; index < this.A.length; index++) {
                fj item = this.A[index];
                if (item != null) {
                    output.writeMessage(29, item);
                }
            }
        }
        if (this.B != null) {
            output.writeString(30, this.B);
        }
        if (this.C != null) {
            output.writeInt32(31, this.C.intValue());
        }
        // The private K and L are written as fields 32 and 33.
        if (this.K != null) {
            output.writeInt32(32, this.K.intValue());
        }
        if (this.L != null) {
            output.writeInt32(33, this.L.intValue());
        }
        if (this.D != null) {
            output.writeString(34, this.D);
        }
        if (this.E != null) {
            output.writeInt64(35, this.E.longValue());
        }
        if (this.F != null) {
            output.writeInt64(36, this.F.longValue());
        }
        if (this.G != null) {
            output.writeString(37, this.G);
        }
        // super.writeTo(output) runs only after every field of this class has been written.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // The total has to match what writeTo writes, field for field. MessageNano caches this
        // total and the library uses it as the length prefix when this message is nested, so a
        // mismatch would misframe the output. The count starts from the superclass's unknown field
        // size.
        int size = super.computeSerializedSize();
        if (this.a != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.a.intValue());
        }
        // Each non-null entry adds its tag, length prefix and body through computeMessageSize.
        // Null slots add nothing, just as writeTo skips them.
        if (this.b != null && this.b.length > 0) {
            int total = size;
            for (int index = 0; index < this.b.length; index++) {
                fk item = this.b[index];
                if (item != null) {
                    total += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
            size = total;
        }
        if (this.c != null && this.c.length > 0) {
            int total = size;
            for (int index = 0; index < this.c.length; index++) {
                fp item = this.c[index];
                if (item != null) {
                    total += CodedOutputByteBufferNano.computeMessageSize(3, item);
                }
            }
            size = total;
        }
        if (this.d != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.d.longValue());
        }
        if (this.e != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.e.longValue());
        }
        if (this.f != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.f.longValue());
        }
        if (this.h != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.h.longValue());
        }
        if (this.i != null) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.i);
        }
        if (this.j != null) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.j);
        }
        if (this.k != null) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.k);
        }
        if (this.l != null) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.l);
        }
        if (this.m != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.m.intValue());
        }
        if (this.n != null) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.n);
        }
        if (this.o != null) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.o);
        }
        if (this.p != null) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.p);
        }
        if (this.q != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(17, this.q.longValue());
        }
        if (this.r != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(18, this.r.longValue());
        }
        if (this.s != null) {
            size += CodedOutputByteBufferNano.computeStringSize(19, this.s);
        }
        // Example: 160 is at least 128, so its tag takes two varint bytes, and a present field 20
        // always costs 3 bytes.
        if (this.t != null) {
            // tag size plus one byte for the boolean value
            size += CodedOutputByteBufferNano.computeRawVarint32Size(160) + 1;
        }
        if (this.u != null) {
            size += CodedOutputByteBufferNano.computeStringSize(21, this.u);
        }
        if (this.v != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(22, this.v.longValue());
        }
        if (this.w != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(23, this.w.intValue());
        }
        if (this.x != null) {
            size += CodedOutputByteBufferNano.computeStringSize(24, this.x);
        }
        if (this.y != null) {
            size += CodedOutputByteBufferNano.computeStringSize(25, this.y);
        }
        if (this.g != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(26, this.g.longValue());
        }
        // 224 also takes two varint bytes, so a present field 28 always costs 3 bytes.
        if (this.z != null) {
            size += CodedOutputByteBufferNano.computeRawVarint32Size(224) + 1;
        }
        // Same per-entry rule as b and c, for field 29.
        if (this.A != null && this.A.length > 0) {
            for (int index = 0; index < this.A.length; index++) {
                fj item = this.A[index];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(29, item);
                }
            }
        }
        if (this.B != null) {
            size += CodedOutputByteBufferNano.computeStringSize(30, this.B);
        }
        if (this.C != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(31, this.C.intValue());
        }
        if (this.K != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(32, this.K.intValue());
        }
        if (this.L != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(33, this.L.intValue());
        }
        if (this.D != null) {
            size += CodedOutputByteBufferNano.computeStringSize(34, this.D);
        }
        if (this.E != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(35, this.E.longValue());
        }
        if (this.F != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(36, this.F.longValue());
        }
        // G, field 37, is the last field writeTo emits, so its size is added last.
        return this.G != null ? size + CodedOutputByteBufferNano.computeStringSize(37, this.G) : size;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once. Any object that is not an fn is unequal.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof fn)) {
            return false;
        }
        fn other = (fn) obj;
        // Every boxed or String field follows one rule. Both null is equal, exactly one null is
        // unequal, and otherwise the value's own equals decides, so two distinct Integer objects
        // holding 5 match.
        if (this.a == null) {
            if (other.a != null) {
                return false;
            }
        } else if (!this.a.equals(other.a)) {
            return false;
        }
        // Repeated fields are compared element by element through InternalNano.equals.
        if (!InternalNano.equals(this.b, other.b)) {
            return false;
        }
        if (!InternalNano.equals(this.c, other.c)) {
            return false;
        }
        if (this.d == null) {
            if (other.d != null) {
                return false;
            }
        } else if (!this.d.equals(other.d)) {
            return false;
        }
        if (this.e == null) {
            if (other.e != null) {
                return false;
            }
        } else if (!this.e.equals(other.e)) {
            return false;
        }
        if (this.f == null) {
            if (other.f != null) {
                return false;
            }
        } else if (!this.f.equals(other.f)) {
            return false;
        }
        // Fields are checked in declaration order, so g comes between f and h here, even though it
        // is field 26 on the wire.
        if (this.g == null) {
            if (other.g != null) {
                return false;
            }
        } else if (!this.g.equals(other.g)) {
            return false;
        }
        if (this.h == null) {
            if (other.h != null) {
                return false;
            }
        } else if (!this.h.equals(other.h)) {
            return false;
        }
        if (this.i == null) {
            if (other.i != null) {
                return false;
            }
        } else if (!this.i.equals(other.i)) {
            return false;
        }
        if (this.j == null) {
            if (other.j != null) {
                return false;
            }
        } else if (!this.j.equals(other.j)) {
            return false;
        }
        if (this.k == null) {
            if (other.k != null) {
                return false;
            }
        } else if (!this.k.equals(other.k)) {
            return false;
        }
        if (this.l == null) {
            if (other.l != null) {
                return false;
            }
        } else if (!this.l.equals(other.l)) {
            return false;
        }
        if (this.m == null) {
            if (other.m != null) {
                return false;
            }
        } else if (!this.m.equals(other.m)) {
            return false;
        }
        if (this.n == null) {
            if (other.n != null) {
                return false;
            }
        } else if (!this.n.equals(other.n)) {
            return false;
        }
        if (this.o == null) {
            if (other.o != null) {
                return false;
            }
        } else if (!this.o.equals(other.o)) {
            return false;
        }
        if (this.p == null) {
            if (other.p != null) {
                return false;
            }
        } else if (!this.p.equals(other.p)) {
            return false;
        }
        if (this.q == null) {
            if (other.q != null) {
                return false;
            }
        } else if (!this.q.equals(other.q)) {
            return false;
        }
        if (this.r == null) {
            if (other.r != null) {
                return false;
            }
        } else if (!this.r.equals(other.r)) {
            return false;
        }
        if (this.s == null) {
            if (other.s != null) {
                return false;
            }
        } else if (!this.s.equals(other.s)) {
            return false;
        }
        if (this.t == null) {
            if (other.t != null) {
                return false;
            }
        } else if (!this.t.equals(other.t)) {
            return false;
        }
        if (this.u == null) {
            if (other.u != null) {
                return false;
            }
        } else if (!this.u.equals(other.u)) {
            return false;
        }
        if (this.v == null) {
            if (other.v != null) {
                return false;
            }
        } else if (!this.v.equals(other.v)) {
            return false;
        }
        if (this.w == null) {
            if (other.w != null) {
                return false;
            }
        } else if (!this.w.equals(other.w)) {
            return false;
        }
        if (this.x == null) {
            if (other.x != null) {
                return false;
            }
        } else if (!this.x.equals(other.x)) {
            return false;
        }
        if (this.y == null) {
            if (other.y != null) {
                return false;
            }
        } else if (!this.y.equals(other.y)) {
            return false;
        }
        if (this.z == null) {
            if (other.z != null) {
                return false;
            }
        } else if (!this.z.equals(other.z)) {
            return false;
        }
        // A is compared the same way as b and c.
        if (!InternalNano.equals(this.A, other.A)) {
            return false;
        }
        if (this.B == null) {
            if (other.B != null) {
                return false;
            }
        } else if (!this.B.equals(other.B)) {
            return false;
        }
        if (this.C == null) {
            if (other.C != null) {
                return false;
            }
        } else if (!this.C.equals(other.C)) {
            return false;
        }
        // The private K and L take part in equality like any other field.
        if (this.K == null) {
            if (other.K != null) {
                return false;
            }
        } else if (!this.K.equals(other.K)) {
            return false;
        }
        if (this.L == null) {
            if (other.L != null) {
                return false;
            }
        } else if (!this.L.equals(other.L)) {
            return false;
        }
        if (this.D == null) {
            if (other.D != null) {
                return false;
            }
        } else if (!this.D.equals(other.D)) {
            return false;
        }
        if (this.E == null) {
            if (other.E != null) {
                return false;
            }
        } else if (!this.E.equals(other.E)) {
            return false;
        }
        if (this.F == null) {
            if (other.F != null) {
                return false;
            }
        } else if (!this.F.equals(other.F)) {
            return false;
        }
        if (this.G == null) {
            if (other.G != null) {
                return false;
            }
        } else if (!this.G.equals(other.G)) {
            return false;
        }
        // A non-empty unknownFieldData must equal the other's. Otherwise the other's must also be
        // null or empty.
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            return this.unknownFieldData.equals(other.unknownFieldData);
        }
        if (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Each step multiplies the running value by 31 and adds the next field's hash, or 0 for a
        // null field. The seed is (class name hash + 527) * 31. Example: with that seed s and a
        // null, the value after b is (0 + s) * 31 + InternalNano.hashCode(b).
        int hashCode = (((this.a == null ? 0 : this.a.hashCode()) + ((getClass().getName().hashCode() + 527) * 31)) * 31) + InternalNano.hashCode(this.b);
        int arrayHash = InternalNano.hashCode(this.c) + (hashCode * 31);
        // The order follows equals, not the wire, so g is mixed in right after f. Reordering these
        // steps would change every hash value.
        int hashCode2 = (this.d == null ? 0 : this.d.hashCode()) + (arrayHash * 31);
        int hashCode3 = (this.e == null ? 0 : this.e.hashCode()) + (hashCode2 * 31);
        int hashCode4 = (this.f == null ? 0 : this.f.hashCode()) + (hashCode3 * 31);
        int hashCode5 = (this.g == null ? 0 : this.g.hashCode()) + (hashCode4 * 31);
        int hashCode6 = (this.h == null ? 0 : this.h.hashCode()) + (hashCode5 * 31);
        int hashCode7 = (this.i == null ? 0 : this.i.hashCode()) + (hashCode6 * 31);
        int hashCode8 = (this.j == null ? 0 : this.j.hashCode()) + (hashCode7 * 31);
        int hashCode9 = (this.k == null ? 0 : this.k.hashCode()) + (hashCode8 * 31);
        int hashCode10 = (this.l == null ? 0 : this.l.hashCode()) + (hashCode9 * 31);
        int hashCode11 = (this.m == null ? 0 : this.m.hashCode()) + (hashCode10 * 31);
        int hashCode12 = (this.n == null ? 0 : this.n.hashCode()) + (hashCode11 * 31);
        int hashCode13 = (this.o == null ? 0 : this.o.hashCode()) + (hashCode12 * 31);
        int hashCode14 = (this.p == null ? 0 : this.p.hashCode()) + (hashCode13 * 31);
        int hashCode15 = (this.q == null ? 0 : this.q.hashCode()) + (hashCode14 * 31);
        int hashCode16 = (this.r == null ? 0 : this.r.hashCode()) + (hashCode15 * 31);
        int hashCode17 = (this.s == null ? 0 : this.s.hashCode()) + (hashCode16 * 31);
        int hashCode18 = (this.t == null ? 0 : this.t.hashCode()) + (hashCode17 * 31);
        int hashCode19 = (this.u == null ? 0 : this.u.hashCode()) + (hashCode18 * 31);
        int hashCode20 = (this.v == null ? 0 : this.v.hashCode()) + (hashCode19 * 31);
        int hashCode21 = (this.w == null ? 0 : this.w.hashCode()) + (hashCode20 * 31);
        int hashCode22 = (this.x == null ? 0 : this.x.hashCode()) + (hashCode21 * 31);
        int hashCode23 = (this.y == null ? 0 : this.y.hashCode()) + (hashCode22 * 31);
        // The extra * 31 here, followed by adding InternalNano.hashCode(A) on the next lines, is
        // the usual step for
        // A split over two statements.
        int hashCode24 = ((this.z == null ? 0 : this.z.hashCode()) + (hashCode23 * 31)) * 31;
        // Repeated fields contribute through InternalNano.hashCode, the array counterpart of the
        // element-wise InternalNano.equals used above.
        int arrayHash2 = InternalNano.hashCode(this.A);
        int hashCode25 = (this.B == null ? 0 : this.B.hashCode()) + ((hashCode24 + arrayHash2) * 31);
        int hashCode26 = (this.C == null ? 0 : this.C.hashCode()) + (hashCode25 * 31);
        int hashCode27 = (this.K == null ? 0 : this.K.hashCode()) + (hashCode26 * 31);
        int hashCode28 = (this.L == null ? 0 : this.L.hashCode()) + (hashCode27 * 31);
        int hashCode29 = (this.D == null ? 0 : this.D.hashCode()) + (hashCode28 * 31);
        int hashCode30 = (this.E == null ? 0 : this.E.hashCode()) + (hashCode29 * 31);
        int hashCode31 = (this.F == null ? 0 : this.F.hashCode()) + (hashCode30 * 31);
        int hashCode32 = (this.G == null ? 0 : this.G.hashCode()) + (hashCode31 * 31);
        // Empty or null unknown data leaves i at 0.
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            i = this.unknownFieldData.hashCode();
        }
        // unknownFieldData adds its hash only when it is not empty. Instances that equals treats as
        // equal
        // therefore hash alike.
        return hashCode32 * 31 + i;
    }
}
