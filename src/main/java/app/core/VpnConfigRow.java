/*
 * Passes the config, selection flag, click callback, composer and change mask through unchanged,
 * in the same order, to OptionRowsKt.vpnConfigRow.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * One row of the VPN configuration list as the compiled list content calls it, with its composer
 * and change mask: draws {@link OptionRowsKt#vpnConfigRow}.
 */
public final class VpnConfigRow {
    private VpnConfigRow() {}

    public static void render(VpnConfig config, boolean isSelected, Function0 onClick, Composer composer, int changed) {
        OptionRowsKt.vpnConfigRow(config, isSelected, onClick, composer, changed);
    }
}
