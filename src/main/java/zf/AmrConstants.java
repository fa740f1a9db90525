/*
 * Final class with an empty body; it defines no constants or methods.
 */
package zf;

public final class AmrConstants {}
