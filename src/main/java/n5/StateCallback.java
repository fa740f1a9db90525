/*
 * Single-method completion callback, as passed to AssistantController.updateState.
 */
package n5;

public interface StateCallback {
    void onComplete();
}
