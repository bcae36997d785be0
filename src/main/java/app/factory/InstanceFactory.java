/*
 * A single-method contract whose create hands the caller back an Object.
 */
package app.factory;

public interface InstanceFactory {
    Object create();
}
