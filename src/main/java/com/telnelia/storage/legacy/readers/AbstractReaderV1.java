package com.telnelia.storage.legacy.readers;

import c.c.f.Gson;
import c.c.f.GsonBuilder;
import c.c.f.b0.Excluder;

public abstract class AbstractReaderV1<T> implements ILegacyReader<T> {

	public Gson gson;
	
	public AbstractReaderV1(){
		GsonBuilder gsonBuilder = new GsonBuilder();
		// The clone leaves the builder's excluder untouched. Only @Expose fields are deserialized.
		Excluder excluder = gsonBuilder.excluder.clone();
		excluder.requireExpose = true;
		gsonBuilder.excluder = excluder;
		gson = gsonBuilder.create();
	}
	
}
