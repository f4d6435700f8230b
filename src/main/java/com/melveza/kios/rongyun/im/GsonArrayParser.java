/*
 * Deserializes a JSON array from a Gson JsonReader into an ArrayList of Serializable elements,
 * filling the jsonParse hook of JsonObjectParser. The TypeToken given at construction tells Gson
 * which element class to build.
 */
package com.melveza.kios.rongyun.im;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import com.sea_monster.core.exception.InternalException;
import com.sea_monster.core.exception.ParseException;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;

public class GsonArrayParser<T extends Serializable> extends JsonObjectParser<ArrayList<T>>{

	
	Gson gson = new Gson();
	
	/**
	 * Carries the full ArrayList<T> type that Gson needs to know the element class, since erasure
	 * removes T at runtime.
	 */
	TypeToken<ArrayList<T>> type;
	
	public GsonArrayParser(TypeToken<ArrayList<T>> type) {
		super();
		this.type = type;
	}



	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<T> jsonParse(JsonReader jsonReader)
			throws MalformedJsonException, JSONException, IOException,
			ParseException, InternalException {
		return gson.fromJson(jsonReader, type.getType());
	}

}
