/*
 * Converts a module name into the form used by generated class names.
 */
package app.navigation.internal;

/**
 * Module names are the lower-case hosts ("tool_common"); the generated classes and route keys
 * use the host with its first letter in upper case ("Tool_common").
 */
public final class ModuleNames {

    /**
     * Upper-cases only the first character, so "led" becomes "Led"; an empty name is returned
     * unchanged.
     */
    public static String toClassPrefix(String name) {
        if (name.isEmpty()) {
            return name;
        }
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    private ModuleNames() {
    }
}
