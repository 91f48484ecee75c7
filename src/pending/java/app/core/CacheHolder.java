package app.core;

public abstract class CacheHolder {
    public static final DefaultOffsetSpec cache;

    static {
        // Reading this field makes SpecDefaults initialize first.
        int ignored = SpecDefaults.value;
        // This must run after SpecDefaults is initialised, which the read above ensures.
        cache = new DefaultOffsetSpec(new SpecSource(5), 12);
    }


}
