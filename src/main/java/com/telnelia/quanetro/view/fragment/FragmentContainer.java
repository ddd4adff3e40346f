/*
 * Pairs a display name with a Fragment subclass; both are set once in the constructor and only
 * read back through the getters.
 */
package com.telnelia.quanetro.view.fragment;

import androidx.fragment.app.Fragment;

public class FragmentContainer {
    private final String name;
    private final Class<? extends Fragment> fClass;

    public <T extends Fragment> FragmentContainer(String name, Class<T> fClass) {
        this.name = name;
        this.fClass = fClass;
    }

    public Class<? extends Fragment> getFClass() {
        return fClass;
    }

    public String getName() {
        return name;
    }
}
