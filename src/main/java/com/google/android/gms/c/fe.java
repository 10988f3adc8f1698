package com.google.android.gms.c;

/**
 * Fields are int 1 (tag 8), string 2 (18) and fc 3 (26). Each tag is field << 3 | wire type.
 */
public final class fe extends sd<fe> {
  private static volatile fe[] d;
  public Integer a;
  public String b;
  public fc c;

  public fe() {
    this.a = null;
    this.b = null;
    this.c = null;
    this.H = null;
    this.I = -1;
  }

  /**
   * Shared zero-length fe[], created once through double-checked locking on the volatile field.
   */
  public static fe[] a() {
    if (d == null) {
      synchronized (sh.b) {
        if (d == null) {
          d = new fe[0];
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
        case 18:
          this.b = input.c();
          break;
        case 26:
          // An existing c is reused, so repeated occurrences of field 3 are read into one fc.
          if (this.c == null)
            this.c = new fc();
          input.a(this.c);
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
    if (this.c != null)
      output.a(3, this.c);
    super.a(output);
  }

  /**
   * Must count the same fields that a(sb) writes. A mismatch breaks the size written for enclosing
   * messages.
   */
  @Override
  protected final int b()
  {
    int i = super.b();
    if (this.a != null)
      i += sb.b(1, this.a.intValue());
    if (this.b != null)
      i += sb.b(2, this.b);
    if (this.c != null)
      i += sb.b(3, this.c);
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
    if (this.c == null)
    {
      if (other.c != null)
        return false;
    }
    else if (!this.c.equals(other.c))
      return false;
    // An H that is null or whose a() is true counts as absent on both sides.
    if ((this.H == null) || (this.H.a()))
      return (other.H == null) || (other.H.a());
    return this.H.equals(other.H);
  }

  @Override
  public final int hashCode()
  {
    // 527 is 17 * 31. Fields a, b and c are folded in order with factor 31.
    int i = 31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + (this.a == null ? 0 : this.a.hashCode())) + (this.b == null ? 0 : this.b.hashCode())) + (this.c == null ? 0 : this.c.hashCode()));
    if ((this.H == null) || (this.H.a()))
      return i;
    return i + this.H.hashCode();
  }
}
