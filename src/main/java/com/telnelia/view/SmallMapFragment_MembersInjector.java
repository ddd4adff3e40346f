/*
 * Injects a MapServiceAPI into the api field of a SmallMapFragment through the dagger
 * MembersInjector contract. The provider passed in at construction is queried on each
 * injectMembers call, and the static injectApi writes the value straight into the field.
 */
package com.telnelia.view;

import com.telnelia.google_map.google_apis.http.MapServiceAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmallMapFragment_MembersInjector implements MembersInjector<SmallMapFragment> {
    private final Provider<MapServiceAPI> apiProvider;

    public SmallMapFragment_MembersInjector(Provider<MapServiceAPI> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<SmallMapFragment> create(Provider<MapServiceAPI> apiProvider) {
        return new SmallMapFragment_MembersInjector(apiProvider);
    }

    public static void injectApi(SmallMapFragment smallMapFragment, MapServiceAPI mapServiceAPI) {
        smallMapFragment.api = mapServiceAPI;
    }

    public void injectMembers(SmallMapFragment smallMapFragment) {
        // Calls get() again for every injected fragment, so whether fragments share one instance
        // depends on the provider, not on this class.
        injectApi(smallMapFragment, this.apiProvider.get());
    }
}
