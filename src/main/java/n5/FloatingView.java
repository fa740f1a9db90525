/*
 * Contract for a floating view's lifecycle, visibility, expanded state and refresh.
 */
package n5;

public interface FloatingView {

    void destroy();

    void show();

    void stop();

    void hide();

    void collapse();

    void expand();

    void reset();

    void setVisible(boolean visible);

    void refresh();
}
