/*
 * Contract for driving a shown assistant: visibility, expansion, touch, alpha, labels, mode, state
 * updates with a completion callback, and speech.
 */
package n5;

public interface AssistantController {

    void show();

    boolean isShowing();

    void setExpanded(boolean expanded);

    void setTouchable(boolean touchable);

    void hide();

    void setAlpha(float alpha);

    void setLabels(String label, String tip);

    void setMode(int mode);

    void updateState(boolean active, StateCallback callback);

    void speak(String text);
}
