package com.google.android.gms.c;

/**
 * Message with int field 1, repeated fe field 2 and repeated fb field 3. Tags follow the protobuf
 * rule field << 3 | wire type, so 8 is field 1 as a varint, and 18 and 26 are fields 2 and 3 as
 * length-delimited data.
 */
public final class fa extends sd<fa> {
  private static volatile fa[] d;
  public Integer a;
  public fe[] b;
  public fb[] c;

  public fa() {
    this.a = null;
    this.b = fe.a();
    this.c = fb.a();
    this.H = null;
    this.I = -1;
  }

  /**
   * Shared zero-length fa[] used as the default for fields of this type. The volatile field and
   * the second null check under the lock make creation happen once. An array with no slots can be
   * handed to every caller.
   */
  public static fa[] a() {
    if (d == null) {
      synchronized (sh.b) {
        if (d == null) {
          d = new fa[0];
        }
      }
    }
    return d;
  }

  @Override
  public final sj a(sa input) throws si {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.a = Integer.valueOf(input.d());
          break;
        case 18: {
          int count = sm.a(input, 18);
          // New elements go after any already held, so repeated occurrences of field 2 accumulate
          // instead of replacing earlier ones.
          int i = this.b == null ? 0 : this.b.length;
          fe[] merged = new fe[i + count];
          if (i != 0)
            System.arraycopy(this.b, 0, merged, 0, i);
          while (i < merged.length - 1) {
            merged[i] = new fe();
            input.a(merged[i]);
            input.a();
            ++i;
          }
          // the tag after the last element is read by the next loop pass
          merged[i] = new fe();
          input.a(merged[i]);
          this.b = merged;
          break;
        }
        case 26: {
          int count = sm.a(input, 26);
          int i = this.c == null ? 0 : this.c.length;
          fb[] merged = new fb[i + count];
          if (i != 0)
            System.arraycopy(this.c, 0, merged, 0, i);
          while (i < merged.length - 1) {
            merged[i] = new fb();
            input.a(merged[i]);
            input.a();
            ++i;
          }
          merged[i] = new fb();
          input.a(merged[i]);
          this.c = merged;
          break;
        }
        default:
          // Tags not handled here go to the base class. A false result ends parsing just as tag 0
          // does.
          if (!super.a(input, tag))
            return this;
          break;
      }
    }
  }

  @Override
  public final void a(sb output)
    throws sc
  {
    if (this.a != null)
      output.a(1, this.a.intValue());
    // Null entries are skipped here and in b(), so they are dropped on a round trip.
    if ((this.b != null) && (this.b.length > 0))
      for (int i = 0; i < this.b.length; ++i)
      {
        fe item = this.b[i];
        if (item != null)
          output.a(2, item);
      }
    if ((this.c != null) && (this.c.length > 0))
      for (int j = 0; j < this.c.length; ++j)
      {
        fb item = this.c[j];
        if (item != null)
          output.a(3, item);
      }
    super.a(output);
  }

  @Override
  protected final int b()
  {
    int i = super.b();
    if (this.a != null)
      i += sb.b(1, this.a.intValue());
    if ((this.b != null) && (this.b.length > 0))
      for (int k = 0; k < this.b.length; ++k)
      {
        fe item = this.b[k];
        if (item != null)
          i += sb.b(2, item);
      }
    if ((this.c != null) && (this.c.length > 0))
      for (int j = 0; j < this.c.length; ++j)
      {
        fb item = this.c[j];
        if (item != null)
          i += sb.b(3, item);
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
    if (!sh.a(this.b, other.b))
      return false;
    if (!sh.a(this.c, other.c))
      return false;
    // H counts as absent when null or when H.a() is true. Two objects whose H are both absent
    // compare equal.
    if ((this.H == null) || (this.H.a()))
      return (other.H == null) || (other.H.a());
    return this.H.equals(other.H);
  }

  @Override
  public final int hashCode()
  {
    // 527 is 17 * 31. Each field is folded in with factor 31, in declaration order.
    int i = 31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + (this.a == null ? 0 : this.a.hashCode())) + sh.a(this.b)) + sh.a(this.c));
    if ((this.H == null) || (this.H.a()))
      return i;
    return i + this.H.hashCode();
  }
}
