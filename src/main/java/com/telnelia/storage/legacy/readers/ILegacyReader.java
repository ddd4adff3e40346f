package com.telnelia.storage.legacy.readers;

/**
 * V0 readers parse separated values and V1 readers parse JSON.
 */
public interface ILegacyReader<T> {

	/**
	 * Loads legacy data based on global key
	 * @param globalKey
	 * @return loaded and filled legacy data
	 */
	public T load(final String globalKey);
	
}
