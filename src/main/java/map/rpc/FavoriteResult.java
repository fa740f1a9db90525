/*
 * A plain holder of an error number and message, filled field by field.
 */
package map.rpc;

/** The answer to a favourite-address change. */
public class FavoriteResult {
    public int errno;
    public String errmsg;
}
