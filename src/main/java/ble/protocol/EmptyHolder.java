/*
 * Declares an empty final class with no fields or methods.
 */
package ble.protocol;

final public class EmptyHolder {}
