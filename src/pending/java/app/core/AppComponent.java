package app.core;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dependency graph root for the application scope; each provider field is bound to one numbered
 * binding of this component.
 */
public final class AppComponent extends ApplicationComponentBase {
    /**
     * Self-reference handed to child component builders so they resolve parent bindings through
     * this instance.
     */
    public final AppComponent component = this;
    public final ApplicationContextModule contextModule;
    public final Provider provider0;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;
    public final Provider provider18;
    public final Provider provider19;
    public final Provider provider20;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;
    public final Provider provider24;
    public final Provider provider25;
    public final Provider provider26;
    public final Provider provider27;
    public final Provider provider28;
    public final Provider provider29;
    public final Provider provider30;
    public final Provider provider31;
    public final Provider provider32;
    public final Provider provider33;
    public final Provider provider34;
    public final Provider provider35;
    public final Provider provider36;
    public final Provider provider37;
    public final Provider provider38;
    public final Provider provider39;
    public final Provider provider40;
    public final Provider provider41;
    public final Provider provider42;
    public final Provider provider43;
    public final Provider provider44;
    public final Provider provider45;
    public final Provider provider46;
    public final Provider provider47;
    public final Provider provider48;
    public final Provider provider49;
    public final Provider provider50;
    public final Provider provider51;
    public final Provider provider52;
    public final Provider provider53;
    public final Provider provider54;
    public final Provider provider55;
    public final Provider provider56;
    public final Provider provider57;
    public final Provider provider58;
    public final Provider provider59;
    public final Provider provider60;
    public final Provider provider61;

    /**
     * Providers are created in the constructor, so every field is set before any binding is
     * requested.
     */
    public AppComponent(ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
        // Field order and binding ids differ on purpose; the id passed to createProvider selects
        // the binding, not the field position.
        this.provider0 = ComposeHelpers.createProvider(this, 2);
        this.provider1 = ComposeHelpers.createProvider(this, 1);
        this.provider2 = ComposeHelpers.createProvider(this, 4);
        this.provider3 = ComposeHelpers.createProvider(this, 9);
        this.provider4 = ComposeHelpers.createProvider(this, 8);
        this.provider5 = ComposeHelpers.createProvider(this, 7);
        this.provider6 = ComposeHelpers.createProvider(this, 6);
        this.provider7 = ComposeHelpers.createProvider(this, 11);
        this.provider8 = ComposeHelpers.createProvider(this, 10);
        this.provider9 = ComposeHelpers.createProvider(this, 13);
        this.provider10 = ComposeHelpers.createProvider(this, 12);
        this.provider11 = ComposeHelpers.createProvider(this, 5);
        this.provider12 = ComposeHelpers.createProvider(this, 3);
        this.provider13 = ComposeHelpers.createProvider(this, 15);
        this.provider14 = ComposeHelpers.createProvider(this, 14);
        this.provider15 = ComposeHelpers.createProvider(this, 17);
        this.provider16 = ComposeHelpers.createProvider(this, 16);
        this.provider17 = ComposeHelpers.createProvider(this, 19);
        this.provider18 = ComposeHelpers.createProvider(this, 18);
        this.provider19 = ComposeHelpers.createProvider(this, 21);
        this.provider20 = ComposeHelpers.createProvider(this, 20);
        // Binding id 0 is wired here, after twenty other providers, so a field's place in this
        // list says nothing about its id.
        this.provider21 = ComposeHelpers.createProvider(this, 0);
        this.provider22 = ComposeHelpers.createProvider(this, 25);
        this.provider23 = ComposeHelpers.createProvider(this, 26);
        this.provider24 = ComposeHelpers.createProvider(this, 27);
        this.provider25 = ComposeHelpers.createProvider(this, 24);
        this.provider26 = ComposeHelpers.createProvider(this, 30);
        this.provider27 = ComposeHelpers.createProvider(this, 29);
        this.provider28 = ComposeHelpers.createProvider(this, 28);
        this.provider29 = ComposeHelpers.createProvider(this, 31);
        this.provider30 = ComposeHelpers.createProvider(this, 23);
        this.provider31 = ComposeHelpers.createProvider(this, 33);
        this.provider32 = ComposeHelpers.createProvider(this, 32);
        this.provider33 = ComposeHelpers.createProvider(this, 36);
        this.provider34 = ComposeHelpers.createProvider(this, 35);
        this.provider35 = ComposeHelpers.createProvider(this, 34);
        this.provider36 = ComposeHelpers.createProvider(this, 22);
        this.provider37 = ComposeHelpers.createProvider(this, 37);
        this.provider38 = ComposeHelpers.createProvider(this, 39);
        this.provider39 = ComposeHelpers.createProvider(this, 38);
        this.provider40 = ComposeHelpers.createProvider(this, 40);
        this.provider41 = ComposeHelpers.createProvider(this, 42);
        this.provider42 = ComposeHelpers.createProvider(this, 41);
        this.provider43 = ComposeHelpers.createProvider(this, 43);
        this.provider44 = ComposeHelpers.createProvider(this, 45);
        this.provider45 = ComposeHelpers.createProvider(this, 44);
        this.provider46 = ComposeHelpers.createProvider(this, 46);
        this.provider47 = ComposeHelpers.createProvider(this, 47);
        this.provider48 = ComposeHelpers.createProvider(this, 49);
        this.provider49 = ComposeHelpers.createProvider(this, 51);
        this.provider50 = ComposeHelpers.createProvider(this, 50);
        this.provider51 = ComposeHelpers.createProvider(this, 48);
        this.provider52 = ComposeHelpers.createProvider(this, 53);
        this.provider53 = ComposeHelpers.createProvider(this, 52);
        this.provider54 = ComposeHelpers.createProvider(this, 54);
        this.provider55 = ComposeHelpers.createProvider(this, 55);
        this.provider56 = ComposeHelpers.createProvider(this, 58);
        this.provider57 = ComposeHelpers.createProvider(this, 57);
        this.provider58 = ComposeHelpers.createProvider(this, 56);
        this.provider59 = ComposeHelpers.createProvider(this, 59);
        this.provider60 = ComposeHelpers.createProvider(this, 60);
        // Each id from 0 to 61 is used exactly once across provider0 to provider61; adding a
        // binding needs a new, unused id.
        this.provider61 = ComposeHelpers.createProvider(this, 61);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The number 4 selects the retained-activity kind of builder in ComponentBuilder, and it
        // is tied to this parent component.
        return new ComponentBuilder(this.component, 4);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Unlike the retained builder, this one gets no parent reference; 5 selects the service
        // kind.
        return new ComponentBuilder(5, false);
    }
}
