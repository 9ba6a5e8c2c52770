package app.animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Path of keys, which may contain the wildcards "*" and "**", used to resolve
 * {@link KeyPathElement}s.
 */
public class KeyPath {
    public final List<String> keys;
    public KeyPathElement resolvedElement;

    public KeyPath(String... keys) {
        // Arrays.asList gives a fixed-size list. addKey still works because it adds to a copy,
        // never to this list.
        this.keys = Arrays.asList(keys);
    }

    public KeyPath(KeyPath keyPath) {
        // Copies into an ArrayList so the new path can grow without touching the source keys.
        this.keys = new ArrayList<>(keyPath.keys);
        this.resolvedElement = keyPath.resolvedElement;
    }

    /**
     * @return a copy of this KeyPath with keyName added to the end, keeping the resolved element
     */
    public KeyPath addKey(String keyName) {
        KeyPath newKeyPath = new KeyPath(this);
        newKeyPath.keys.add(keyName);
        return newKeyPath;
    }

    /**
     * Returns how far the depth should advance for the given key: 0 keeps the current depth,
     * 1 moves to the next key and 2 skips a globstar whose following key matches.
     */
    public int matchResult(String key, int depth) {
        if ("__container".equals(key)) {
            // The root container never consumes a key.
            return 0;
        }
        // Any key other than a globstar, including "*", advances one level. Depth must be below
        // keys.size() or get throws.
        if (!keys.get(depth).equals("**")) {
            return 1;
        }

        if (depth == keys.size() - 1) {
            // A trailing globstar keeps matching all descendants.
            return 0;
        }
        // Example: keys ["a", "**", "c"], depth 1, key "c" returns 2, skipping both the globstar
        // and "c".
        if (keys.get(depth + 1).equals(key)) {
            // The key after the globstar matches, so both are consumed.
            return 2;
        }
        return 0;
    }

    /**
     * Returns true if the key at the given depth matches the given key, exactly or by a wildcard.
     */
    public boolean matchesKey(String key, int depth) {
        if ("__container".equals(key)) {
            // You can always match the root container.
            return true;
        }
        if (depth >= keys.size()) {
            return false;
        }
        return keys.get(depth).equals(key) || keys.get(depth).equals("**") || keys.get(depth).equals("*");
    }

    /**
     * Returns true if we should propagate things in children. This can either be if the next key
     * matches full or partially or if we start or contain a globstar because globstars can
     * match the current key.
     */
    public boolean shouldPropagate(String key, int depth) {
        if ("__container".equals(key)) {
            return true;
        }
        // Keys before the last always propagate. At the last key only a globstar does, since it
        // can still match deeper descendants.
        return depth < keys.size() - 1 || keys.get(depth).equals("**");
    }

    /**
     * Returns true if the given key is a full match of this KeyPath.
     */
    public boolean isFullMatch(String key, int depth) {
        if (depth >= keys.size()) {
            return false;
        }
        boolean isLastDepth = depth == keys.size() - 1;
        String keyPathElement = keys.get(depth);
        if (!keyPathElement.equals("**")) {
            boolean isMatch = keyPathElement.equals(key) ||
                    keyPathElement.equals("*");
            // A plain or "*" key completes the path at the last depth, or one before a trailing
            // globstar. Example: ["a", "**"] fully matches "a" at depth 0.
            return (isLastDepth || (depth == keys.size() - 2 && endsWithGlobstar())) &&
                    isMatch;
        }
        boolean pastKeyMatchesNext = !isLastDepth && keys.get(depth + 1).equals(key);
        if (pastKeyMatchesNext) {
            // Example: ["**", "c"] at depth 0 with key "c" is a full match.
            return depth == keys.size() - 2 ||
                    (depth == keys.size() - 3 && endsWithGlobstar());
        }
        // A trailing globstar matches any key.
        if (isLastDepth) {
            return true;
        }
        if (depth + 1 < keys.size() - 1) {
            // More than one key follows the globstar, so this key cannot complete the path.
            return false;
        }
        return keys.get(depth + 1).equals(key);
    }

    public final boolean endsWithGlobstar() {
        // Throws if keys is empty.
        return keys.get(keys.size() - 1).equals("**");
    }

    /**
     * Set the element that should be resolved at the end of this KeyPath.
     * Used by {@link KeyPathElement} when resolving KeyPaths.
     */
    public KeyPath resolve(KeyPathElement element) {
        // Works on a copy, so this path's resolvedElement stays unchanged.
        KeyPath newKeyPath = new KeyPath(this);
        newKeyPath.resolvedElement = element;
        return newKeyPath;
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("KeyPath{");
        builder.append("keys=").append(keys);
        // Prints only whether an element is resolved, not the element itself.
        builder.append(",resolved=").append(resolvedElement != null);
        builder.append('}');
        return builder.toString();
    }
}
