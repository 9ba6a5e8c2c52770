/*
 * Immutable two-value holder with value equality: pairs are equal only when both are exactly Pair2
 * and their firsts and seconds are each equal, two nulls counting as equal.
 */
package app.util.zip;

public final class Pair2<A, B> {
  public final A first;
  public final B second;

  public Pair2(A first, B second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || Pair2.class != obj.getClass()) {
      return false;
    }
    Pair2 other = (Pair2) obj;
    A a = this.first;
    if (a == null) {
      if (other.first != null) {
        return false;
      }
    } else if (!a.equals(other.first)) {
      return false;
    }
    B b = this.second;
    Object b2 = other.second;
    if (b == null) {
      return b2 == null;
    } else {
      return b.equals(b2);
    }
  }

  @Override
  public int hashCode() {
    A a = this.first;
    int i = 0;
    // The hash is (hash(first) + 31) * 31 + hash(second), with nulls counting 0, so two null
    // fields give 961.
    int hashCode = ((a == null ? 0 : a.hashCode()) + 31) * 31;
    B b = this.second;
    if (b != null) {
      i = b.hashCode();
    }
    return hashCode + i;
  }

  @Override
  public String toString() {
    StringBuilder a = new StringBuilder("first = ");
    a.append(this.first);
    a.append(" , second = ");
    a.append(this.second);
    return a.toString();
  }
}
