/*
 * Records one pointer's current and previous state: id, uptime, position, pressed flag, pressure,
 * device type and scroll delta. Consumption is kept in a FlagPair whose two flags this class only
 * ever sets together, in the constructor and in consume. isConsumed reports true if either flag is
 * set. The second constructor always starts unconsumed and also fills the historical list and a
 * consumed offset. toString renders every field and maps the numeric type to a device name.
 */
package app.core;

import java.util.ArrayList;

public final class PointerInputChange {
    /**
     * Stays null unless the second constructor or a later assignment sets it. toString prints
     * EmptyDomains.INSTANCE in its place when it is null.
     */
    public ArrayList historical;
    public long consumedOffset;
    public final long pointerId;
    public final long uptimeMillis;
    /**
     * Positions, like the previous position and the scroll delta, are each held in a single long
     * and rendered through Vectors.format.
     */
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    /**
     * Device type code: 1 is Touch, 2 Mouse, 3 Stylus and 4 Eraser. Any other value prints as
     * Unknown.
     */
    public final int type;
    public final long scrollDelta;
    /**
     * Holds the consumed state as the hasChanged and isLoaded flags. The field is not final, so
     * consume and isConsumed act on whichever FlagPair is current.
     */
    public FlagPair consumption;

    public PointerInputChange(long pointerId, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean consumed, int type, long scrollDelta) {
        this.pointerId = pointerId;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        // The first constructor always starts the offset at Vectors.ZERO, and only the second
        // constructor replaces it.
        this.consumedOffset = Vectors.ZERO;
        // Both flags take the consumed argument, so passing true makes isConsumed report true from
        // the start.
        FlagPair flagPair = new FlagPair();
        flagPair.isLoaded = consumed;
        flagPair.hasChanged = consumed;
        this.consumption = flagPair;
    }

    public final boolean isConsumed() {
        FlagPair flagPair = this.consumption;
        // Either flag is enough, so a FlagPair changed elsewhere with only one flag set still
        // counts as consumed.
        return flagPair.hasChanged || flagPair.isLoaded;
    }

    /**
     * Sets both flags. Nothing in this class clears them again.
     */
    public final void consume() {
        FlagPair flagPair = this.consumption;
        flagPair.hasChanged = true;
        flagPair.isLoaded = true;
    }

    @Override
    public final String toString() {
        String idText = PointerId.toStringImpl(this.pointerId);
        long uptime = this.uptimeMillis;
        String positionText = Vectors.format(this.position);
        boolean isPressed = this.pressed;
        float pressureValue = this.pressure;
        long previousUptime = this.previousUptimeMillis;
        String previousPositionText = Vectors.format(this.previousPosition);
        boolean wasPressed = this.previousPressed;
        boolean isConsumed = isConsumed();
        int type = this.type;
        // Example: type 3 fails the first two tests and matches the third, giving Stylus. Type 0
        // or 5 fails all four and gives Unknown.
        String typeName = type != 1 ? type != 2 ? type != 3 ? type != 4 ? "Unknown" : "Eraser" : "Stylus" : "Mouse" : "Touch";
        Object history = this.historical;
        if (history == null) {
            history = EmptyDomains.INSTANCE;
        }
        StringBuilder sb = new StringBuilder("PointerInputChange(id=");
        sb.append((Object) idText);
        sb.append(", uptimeMillis=");
        sb.append(uptime);
        sb.append(", position=");
        sb.append((Object) positionText);
        sb.append(", pressed=");
        sb.append(isPressed);
        sb.append(", pressure=");
        sb.append(pressureValue);
        sb.append(", previousUptimeMillis=");
        sb.append(previousUptime);
        sb.append(", previousPosition=");
        sb.append((Object) previousPositionText);
        sb.append(", previousPressed=");
        sb.append(wasPressed);
        sb.append(", isConsumed=");
        sb.append(isConsumed);
        sb.append(", type=");
        sb.append((Object) typeName);
        sb.append(", historical=");
        sb.append(history);
        sb.append(",scrollDelta=");
        sb.append((Object) Vectors.format(this.scrollDelta));
        sb.append(')');
        return sb.toString();
    }

    public PointerInputChange(long pointerId, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historical, long scrollDelta, long consumedOffset) {
        // Delegates with consumed set to false, then fills the two fields the first constructor
        // does not take. consumedOffset overwrites the ZERO set there.
        this(pointerId, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta);
        this.historical = historical;
        this.consumedOffset = consumedOffset;
    }
}
