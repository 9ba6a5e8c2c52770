/*
 * Has a single setter; each span decides how its pressed state looks.
 */
package ui.links;

/**
 * A link span that can show a pressed state while the finger is down on it.
 */
public interface PressableSpan {
    void setPressed(boolean pressed);
}
