/*
 * Reads the JSON stored under globalKey into Filters with the shared Gson, which yields null when
 * given a null string.
 */
package com.telnelia.storage.legacy.readers;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.storage.model.Filters;

public class FilterReaderV1 extends AbstractReaderV1<Filters> {

	@Override
	public Filters load(String globalKey) {
		String result = MemoryCommunicator.getString(globalKey);
		return gson.fromJson(result, Filters.class);
	}

}
