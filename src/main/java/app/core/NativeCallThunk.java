/*
 * Zero-argument thunk that defers one of two native bridge calls. The variant is fixed at
 * construction and picks the call; both stored strings are passed to it in order, and the raw
 * native result is sent through the bridge's decryptIfNeeded before it is returned.
 */
package app.core;

public final class NativeCallThunk extends LambdaBase implements ZeroArgFunction {
    public final int variant;
    public final String first;
    public final String second;

    public NativeCallThunk(String str, String str2, int i) {
        super(0);
        this.variant = i;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke() {
        // Variant 0 selects the favorites-backup save; every other value, not just 1, falls
        // through to the per-device VPN request.
        switch (this.variant) {
            case 0: {
                NativeApiBridge bridge = NativeApiBridge.INSTANCE;
                return bridge.decryptIfNeeded(bridge.nativePerformFavoritesBackupSave(this.first, this.second));
            }
            default: {
                NativeApiBridge bridge = NativeApiBridge.INSTANCE;
                return bridge.decryptIfNeeded(bridge.nativePerformVpnRequestByDevice(this.first, this.second));
            }
        }
    }
}
