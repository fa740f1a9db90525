/*
 * Callback interface that reports a boolean enabled or disabled change.
 */
package callback;

public interface StateCallback {
    void onChanged(boolean enabled);
}
