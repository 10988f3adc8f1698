package com.google.android.gms.c;

/**
 * Fields are int 1 (tag 8), string 2 (18), repeated fc 3 (26), boolean 4 (32) and fd 5 (42). Each
 * tag is field << 3 | wire type.
 */
public final class fb extends sd<fb> {
  private static volatile fb[] e;
  public Integer a;
  public String b;
  public fc[] c;
  private Boolean f;
  public fd d;

  public fb() {
    this.a = null;
    this.b = null;
    this.c = fc.a();
    this.f = null;
    this.d = null;
    this.H = null;
    this.I = -1;
  }

  public static fb[] a() {
    if (e == null) {
      synchronized (sh.b) {
        if (e == null) {
          e = new fb[0];
        }
      }
    }
    return e;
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
        case 18:
          this.b = input.c();
          break;
        case 26: {
          // Parsed fc elements are appended after existing ones, so field 3 accumulates across
          // occurrences.
          int count = sm.a(input, 26);
          int i = this.c == null ? 0 : this.c.length;
          fc[] merged = new fc[i + count];
          if (i != 0)
            System.arraycopy(this.c, 0, merged, 0, i);
          while (i < merged.length - 1) {
            merged[i] = new fc();
            input.a(merged[i]);
            input.a();
            ++i;
          }
          // the tag after the last element is read by the next loop pass
          merged[i] = new fc();
          input.a(merged[i]);
          this.c = merged;
          break;
        }
        case 32:
          this.f = Boolean.valueOf(input.b());
          break;
        case 42:
          // An existing d is reused, so a second occurrence of field 5 is read into the same
          // object instead of replacing it.
          if (this.d == null)
            this.d = new fd();
          input.a(this.d);
          break;
        default:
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
    if (this.b != null)
      output.a(2, this.b);
    // Null array entries are skipped, and b() skips them too.
    if ((this.c != null) && (this.c.length > 0))
      for (int i = 0; i < this.c.length; ++i)
      {
        fc item = this.c[i];
        if (item != null)
          output.a(3, item);
      }
    if (this.f != null)
      output.a(4, this.f.booleanValue());
    if (this.d != null)
      output.a(5, this.d);
    super.a(output);
  }

  /**
   * Must count exactly what a(sb) writes, skipping the same null fields and null array elements.
   * Otherwise the sizes disagree.
   */
  @Override
  protected final int b()
  {
    int i = super.b();
    if (this.a != null)
      i += sb.b(1, this.a.intValue());
    if (this.b != null)
      i += sb.b(2, this.b);
    if ((this.c != null) && (this.c.length > 0))
      for (int j = 0; j < this.c.length; ++j)
      {
        fc item = this.c[j];
        if (item != null)
          i += sb.b(3, item);
      }
    // 32 is field 4's one-byte tag (4 << 3 | 0). The added 1 is the single byte a boolean value
    // takes on the wire.
    if (this.f != null)
    {
      this.f.booleanValue();
      i += 1 + sb.b(32);
    }
    if (this.d != null)
      i += sb.b(5, this.d);
    return i;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof fb))
      return false;
    fb other = (fb)object;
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
    if (!sh.a(this.c, other.c))
      return false;
    if (this.f == null)
    {
      if (other.f != null)
        return false;
    }
    else if (!this.f.equals(other.f))
      return false;
    if (this.d == null)
    {
      if (other.d != null)
        return false;
    }
    else if (!this.d.equals(other.d))
      return false;
    // An H that is null or whose a() is true counts as absent. Two absent H values compare equal.
    if ((this.H == null) || (this.H.a()))
      return (other.H == null) || (other.H.a());
    return this.H.equals(other.H);
  }

  @Override
  public final int hashCode()
  {
    // 527 is 17 * 31. Fields are mixed with factor 31 in declaration order.
    int i = 31 * (31 * (31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + (this.a == null ? 0 : this.a.hashCode())) + (this.b == null ? 0 : this.b.hashCode())) + sh.a(this.c)) + (this.f == null ? 0 : this.f.hashCode())) + (this.d == null ? 0 : this.d.hashCode()));
    if ((this.H == null) || (this.H.a()))
      return i;
    return i + this.H.hashCode();
  }
}
