package com.google.android.gms.c;

/**
 * Fields are ff 1 (tag 10), fd 2 (18), boolean 3 (24) and string 4 (34). Each tag is field << 3 |
 * wire type.
 */
public final class fc extends sd<fc> {
  private static volatile fc[] e;
  public ff a;
  public fd b;
  public Boolean c;
  public String d;

  public fc() {
    this.a = null;
    this.b = null;
    this.c = null;
    this.d = null;
    this.H = null;
    this.I = -1;
  }

  /**
   * One shared zero-length fc[]. It is created under the lock with a second null check and
   * published through the volatile field.
   */
  public static fc[] a() {
    if (e == null) {
      synchronized (sh.b) {
        if (e == null) {
          e = new fc[0];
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
        case 10:
          // Existing a and b objects are reused, so repeated occurrences of fields 1 and 2 are
          // read into the same instance.
          if (this.a == null)
            this.a = new ff();
          input.a(this.a);
          break;
        case 18:
          if (this.b == null)
            this.b = new fd();
          input.a(this.b);
          break;
        case 24:
          this.c = Boolean.valueOf(input.b());
          break;
        case 34:
          this.d = input.c();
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
      output.a(1, this.a);
    if (this.b != null)
      output.a(2, this.b);
    if (this.c != null)
      output.a(3, this.c.booleanValue());
    if (this.d != null)
      output.a(4, this.d);
    super.a(output);
  }

  /**
   * Must mirror a(sb) field for field, or the computed size will not match the bytes written.
   */
  @Override
  protected final int b()
  {
    int i = super.b();
    if (this.a != null)
      i += sb.b(1, this.a);
    if (this.b != null)
      i += sb.b(2, this.b);
    // 24 is field 3's tag (3 << 3 | 0) and takes one byte. The boolean value adds one more.
    if (this.c != null)
    {
      this.c.booleanValue();
      i += 1 + sb.b(24);
    }
    if (this.d != null)
      i += sb.b(4, this.d);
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
    // An H that is null or whose a() is true is treated as absent on both sides.
    if ((this.H == null) || (this.H.a()))
      return (other.H == null) || (other.H.a());
    return this.H.equals(other.H);
  }

  @Override
  public final int hashCode()
  {
    int i = 31 * (31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + (this.a == null ? 0 : this.a.hashCode())) + (this.b == null ? 0 : this.b.hashCode())) + (this.c == null ? 0 : this.c.hashCode())) + (this.d == null ? 0 : this.d.hashCode()));
    if ((this.H == null) || (this.H.a()))
      return i;
    return i + this.H.hashCode();
  }
}
