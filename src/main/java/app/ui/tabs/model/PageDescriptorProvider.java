/*
 * Lets a pager adapter give TabPageIndicator a title and dark flag for each page index.
 */
package app.ui.tabs.model;

public interface PageDescriptorProvider {
    TabDescriptor getPageDescriptor(int i);
}
