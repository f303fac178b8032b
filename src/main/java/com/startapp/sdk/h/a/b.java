package com.startapp.sdk.h.a;

import com.startapp.sdk.adsbase.l.z;

import lib.shared.common.text.lists.StringLists;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the string under a fixed key from every object of the input array and
 * returns a new array holding the combined list as its only element.
 */
final class b extends a {

	/**
	 * JSON key for the desired string.
	 */
	private static final String a = z.a(new int[] {101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

	@Override
	public final JSONArray a(JSONArray jsonArray) throws JSONException {
		// Reads the string under key a from every object; a missing key makes getString throw
		// JSONException, which aborts the whole conversion.
		JSONArray repackagedJSON = new JSONArray();
		List<String> stringList = new ArrayList<String>(jsonArray.length());

		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			JSONObject stringObject = jsonArray.getJSONObject(i);
			if (stringObject != null) {
				stringList.add(stringObject.getString(a));
			}
		}

		// The result always holds exactly one element, even when the input array is empty.
		repackagedJSON.put(StringLists.combine(stringList));

		return repackagedJSON;
	}
}
