/*
 * Declares an empty abstract base type, with no members, for subclasses to extend.
 */
package app.module;

public abstract class ModuleBase {
}
