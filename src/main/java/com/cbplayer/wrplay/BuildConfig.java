package com.cbplayer.wrplay;

/** Build constants of the app, as the Android build would generate them. */
public final class BuildConfig {
    /** The app's version, as the manifest gives it (the code reports it as "3.3 (33)"). */
    public static final int VERSION_CODE = 33;
    public static final String VERSION_NAME = "3.3";
    /** Fast zapping: neighbouring live channels are prepared ahead in a pool of players. */
    public static final boolean FEATURE_LIVE_PRELOAD = true;
    /** How many live channels the preload pool keeps prepared. */
    public static final int LIVE_PRELOAD_POOL_SIZE = 2;
}
