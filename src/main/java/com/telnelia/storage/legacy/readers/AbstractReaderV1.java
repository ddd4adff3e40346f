/*
 * Base for readers of the JSON format, giving subclasses one Gson that reads only fields marked
 * @Expose.
 */
package com.telnelia.storage.legacy.readers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class AbstractReaderV1<T> implements ILegacyReader<T> {

	public Gson gson;
	
	public AbstractReaderV1(){
		GsonBuilder gsonBuilder = new GsonBuilder();
		// Only @Expose fields are deserialized.
		gsonBuilder.excludeFieldsWithoutExposeAnnotation();
		gson = gsonBuilder.create();
	}
	
}
