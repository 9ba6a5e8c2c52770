package app.animation;

import androidx.fragment.app.j0_2;

import java.util.List;

/**
 * Any of the elements in a {@link KeyPath} should implement this class.
 */
public interface KeyPathElement {
    /**
     * Sets a callback on the given property of this element.
     */
    <T> void addValueCallback(T property, j0_2 callback);

    /**
     * Resolve the current element in the key path.
     */
    void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);
}
