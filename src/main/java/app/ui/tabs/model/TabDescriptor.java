/*
 * Holds one tab's title, which can be reassigned, and its fixed dark-style flag.
 */
package app.ui.tabs.model;

public class TabDescriptor {
    public final boolean dark;
    public String title;

    public TabDescriptor(String title, boolean dark) {
        this.title = title;
        this.dark = dark;
    }
}
