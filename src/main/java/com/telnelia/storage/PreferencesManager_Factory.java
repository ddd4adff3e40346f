package com.telnelia.storage;

import g.a.a_2;

public final class PreferencesManager_Factory implements a_2 {

    private static final PreferencesManager_Factory INSTANCE = new PreferencesManager_Factory();

    public static PreferencesManager_Factory create() {
        return INSTANCE;
    }

    /**
     * Each call builds a new PreferencesManager. Only the factory is shared.
     */
    public static PreferencesManager newInstance() {
        return new PreferencesManager();
    }

    @Override
    public PreferencesManager get() {
        return newInstance();
    }
}
