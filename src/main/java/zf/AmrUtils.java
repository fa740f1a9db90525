/*
 * Empty final class; it provides no helper methods or state.
 */
package zf;

public final class AmrUtils {}
