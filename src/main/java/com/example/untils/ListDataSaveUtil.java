/*
 * Stores a list of SeBean as a Gson JSON string, and an int index, in a SharedPreferences chosen
 * by init or setPreferences. Reading the list back uses Gson again. Either init or setPreferences
 * must run first, because every other method dereferences the static preferences field.
 */
package com.example.untils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ListDataSaveUtil {

	private static SharedPreferences preferences;
	private static SharedPreferences.Editor editor;

	public static void init(Context context, String name) {
		// Replaces any earlier preferences. Later calls write to the newly named file.
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static void setPreferences(SharedPreferences preferences) {
		ListDataSaveUtil.preferences = preferences;
	}

	public static void setDataList(String listtag,List<SeBean> datalist) {
		Gson gson = new Gson();
		// A fresh editor is taken on each call. The static editor field only holds the latest one.
		editor = preferences.edit();

		String Json = gson.toJson(datalist);

		// 转换成json数据，保存数据
		editor.putString(listtag, Json);
		// commit() blocks until the write finishes. Saving a null list still stores Gson's JSON
		// for null.
		editor.commit();

	}

	public static void setIndex(String indextag,int index) {
		editor = preferences.edit();
		editor.putInt(indextag, index);
		editor.commit();
	}

	public static List<SeBean> getDataList(String tag) {

		List<SeBean> datalist=null;
		// 读取
		String Json = preferences.getString(tag, null);
		// A key that was never saved returns null, not an empty list, so callers must check for
		// null.
		if (Json == null) {
			return  null;

		}
		Gson gson = new Gson();

		// 把json转换回list
	datalist=gson.fromJson(Json, new TypeToken<List<SeBean>>(){}.getType());

		return datalist;

	}
}
