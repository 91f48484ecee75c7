package app.core;

public abstract class SharedClientHolder {

    /**
     * Created once at class load from NoOpFactory.INSTANCE. All users share it.
     */
    public static final LocalKey shared;

    static {
        NoOpFactory factory = NoOpFactory.INSTANCE;
        shared = new LocalKey(factory);
    }
}
