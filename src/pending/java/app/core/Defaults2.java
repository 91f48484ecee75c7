package app.core;

public abstract class Defaults2 {
    public static final ResultMapper defaultInstance;

    static {
        // Reads these values so their classes are initialized before the default is taken.
        int capacity = BufferConstants.DEFAULT_CAPACITY;
        Object noValue = NullSymbols.NO_VALUE;
        FlowFactory.create(1, 1);
        int capacityAgain = BufferConstants.DEFAULT_CAPACITY;
        // Taken last, after the reads above have forced their classes to initialize.
        defaultInstance = ResultMapper.DEFAULT;
    }
}
