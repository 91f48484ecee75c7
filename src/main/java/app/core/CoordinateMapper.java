/*
 * Declares conversions between local and screen positions: two over packed long values and one
 * over a float array.
 */
package app.core;

public interface CoordinateMapper {
    public long localToScreen_MK_Hz9U(long j);
    public void localToScreen_58bKbWc(float[] fArr);
    public long screenToLocal_MK_Hz9U(long j);
}
