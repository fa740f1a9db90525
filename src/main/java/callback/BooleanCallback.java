/*
 * Single-method callback that hands one boolean result back to the caller.
 */
package callback;

public interface BooleanCallback
{
    void onResult(boolean result);
}
