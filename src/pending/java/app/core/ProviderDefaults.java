package app.core;

/**
 * Holds the default provider block used when none is supplied.
 */
public abstract class ProviderDefaults {
    public static final SuspendBlock defaultProvider;

    static {
        DefaultProviderBlock block = DefaultProviderBlock.INSTANCE;
        // ensures the block takes three arguments before it is stored
        Checks.checkArity(3, block);
        defaultProvider = block;
    }
}
