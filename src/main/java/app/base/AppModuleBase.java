/*
 * Abstract base that joins ModuleBase and ModuleFeature, buildable only through the public marker
 * constructor.
 */
package app.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.module.ModuleBase;
import app.module.ModuleFeature;

abstract public class AppModuleBase extends ModuleBase implements ModuleFeature {
    private AppModuleBase() {
    }

    public /* synthetic */ AppModuleBase(DefaultConstructorMarker marker) {
        this();
    }
}
