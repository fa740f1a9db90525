/*
 * Declares an empty final class with no fields or methods.
 */
package vb0;

public final class ConfigStub {}
