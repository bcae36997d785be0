package app.base;

import app.internal.ConstructorMarker;

import app.module.ModuleBase;
import app.module.ModuleFeature;

/**
 * The only accessible constructor takes the marker; the no-argument constructor is private.
 */
abstract public class AppModuleBase extends ModuleBase implements ModuleFeature {
    private AppModuleBase() {
    }

    public /* synthetic */ AppModuleBase(ConstructorMarker marker) {
        this();
    }
}
