/*
 * Final class declaring no members, so it holds no state or behaviour.
 */
package zf;

public final class AmrCodecConfig {}
