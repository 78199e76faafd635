/*
 * Mutable pair of a name and a value string, reachable through public fields or through the
 * getters and setters.
 */
package app.model;

public class NamedValue {
    public String name;
    public String value;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }
}
