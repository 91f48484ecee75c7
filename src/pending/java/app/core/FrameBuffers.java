package app.core;

public final class FrameBuffers {
    public int index;
    public final ExecutionContext destination;
    public final Object[] values;
    public final ContextElement[] elements;

    /**
     * Both arrays get the same size, so one index addresses a value and its element together.
     */
    public FrameBuffers(int size, ExecutionContext destination) {
        this.destination = destination;
        this.values = new Object[size];
        this.elements = new ContextElement[size];
    }
}
