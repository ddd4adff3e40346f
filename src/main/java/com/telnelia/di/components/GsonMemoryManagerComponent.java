/*
 * Exposes the memory communicator, the preferences manager and the shared-preferences provider to
 * code outside the dependency graph.
 */
package com.telnelia.di.components;

import com.telnelia.google_map.memory.GsonMemoryCommunicatorInjectable;
import com.telnelia.memory.interfaces.ISharedPreferencesProvider;
import com.telnelia.storage.PreferencesManager;

public interface GsonMemoryManagerComponent {
    GsonMemoryCommunicatorInjectable getGsonMemoryCommunicator();

    PreferencesManager getPreferencesManager();

    ISharedPreferencesProvider getSharedPreferencesProvider();
}
