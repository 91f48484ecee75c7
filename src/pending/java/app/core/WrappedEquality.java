/*
 * Wraps a SerialDescriptorBuilder. Equality also requires the other object to be a
 * WrappedEquality, and the hash is the base hash times 961.
 */
package app.core;

public final class WrappedEquality extends BuilderWrapper {

  public WrappedEquality(SerialDescriptorBuilder serialDescriptorBuilder) {
    super(serialDescriptorBuilder);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null || !(other instanceof WrappedEquality) || !super.equals(other)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 961 = 31 * 31
    return super.hashCode() * 961;
  }
}
