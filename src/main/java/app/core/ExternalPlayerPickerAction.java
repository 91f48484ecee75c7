/*
 * Holds a settings click callback that takes no arguments: calling invoke asks the stored view
 * model to look for installed external players and returns Unit, as a Kotlin function with no
 * result must.
 */
package app.core;

import com.torbevio.cbplayer.feature.settings.SettingsViewModel;

import kotlin.Unit;

/**
 * The settings screen's zero-argument click lambda on the view model (a compiled Kotlin lambda
 * class shared by several settings actions, told apart by kind). The tree creates only kind 7, the
 * "chosen player" item, which lists the installed video players and opens the external player
 * picker.
 */
public final class ExternalPlayerPickerAction extends LambdaBase implements ZeroArgFunction {
    public final SettingsViewModel model;
    public final int kind;

    public ExternalPlayerPickerAction(SettingsViewModel model, int kind) {
        // The 0 passed up is the arity, so the base treats this as a function of no arguments.
        super(0);
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // invoke never reads kind, so every instance runs the same detection whatever kind it was
        // built with.
        this.model.detectExternalPlayers();
        return Unit.INSTANCE;
    }
}
