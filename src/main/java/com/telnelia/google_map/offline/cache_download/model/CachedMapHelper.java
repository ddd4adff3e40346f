/*
 * Static helpers over a list of cached map metadata, matching entries by city name or by map type.
 * Each lookup is a linear scan that stops at the first match and returns its index or -1, and the
 * update methods change the given list in place.
 */
package com.telnelia.google_map.offline.cache_download.model;

import java.util.Iterator;
import java.util.List;

public final class CachedMapHelper {

    public static boolean containsWithCity(List<CachedMapMetadata> cachedMaps, String cityName){
        int index = indexOfItemWithCity(cachedMaps, cityName);
        return index != -1;
    }

    public static CachedMapMetadata getCachedMapByCityIfExist(List<CachedMapMetadata> cachedMaps,
                                                              String cityName){
        int index = indexOfItemWithCity(cachedMaps, cityName);

        // With no match, the result is a new, empty entry that is not in the list; it is stored
        // only once passed to updateCachedMap.
        return index == -1 ? new CachedMapMetadata() : cachedMaps.get(index);
    }

    private static int indexOfItemWithCity(List<CachedMapMetadata> cachedMaps,
                                           String cityName) {
        for (int i = 0; i < cachedMaps.size(); i++) {
            // cityName must not be null, and an entry whose city is null never matches.
            if (cityName.equals(cachedMaps.get(i).getCity())) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfItemWithTypeAndDownloaded(List<CachedMapMetadata> cachedMaps,
                                                       int cityType){
        for(int i=0; i< cachedMaps.size(); i++){
            if(cachedMaps.get(i).getMapType() == cityType && cachedMaps.get(i).isCompleted()){
                return i;
            }
        }
        return -1;
    }

    public static void removeItemsWithType(List<CachedMapMetadata> cachedMaps,
                                           int mapType){
        // Removing through the iterator keeps the loop valid, whereas removing via the list inside
        // a for-each loop would throw ConcurrentModificationException.
        for(Iterator<CachedMapMetadata> mapsIterator = cachedMaps.iterator();
            mapsIterator.hasNext();){
            CachedMapMetadata cachedMapMetadata = mapsIterator.next();
            if(cachedMapMetadata.getMapType() == mapType){
                mapsIterator.remove();
            }
        }
    }

    public static int getMapTypeFromBoolean(boolean isMapTypeDefault){
        return isMapTypeDefault ? 0 : 1;
    }

    public static void updateCachedMap(List<CachedMapMetadata> cachedMaps,
                                       CachedMapMetadata cachedMap){
        int index = indexOfItemWithCity(cachedMaps, cachedMap.getCity());

        // Only the first entry with that city is removed, and the new one is appended, so it moves
        // to the end: updating B in [A, B, C] gives [A, C, B].
        if(index != -1){
            cachedMaps.remove(index);
        }

        cachedMaps.add(cachedMap);
    }
}
