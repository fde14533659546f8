/*
 * Saves a list under a string key by turning it into a JSON string with Gson, and reads it back
 * into a list of a given element class. Both directions use one preferences file, "num_list_file",
 * opened when the class first loads. That file is reached through MyAPP.getInstance(), so the
 * application instance must exist before any method here runs. A missing key or any parse failure
 * makes getList return null rather than throw.
 */
package com.example.untils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 保存list的工具类
 * */

public class CommonSharedPrefs  {
	// 数据存储在临时存储的文件
	private static final String STORE_FILE_NAME = "num_list_file";

	/**
	 * Runs once, during static initialization. The preferences object and the single editor below
	 * are then shared by every call for the life of the process.
	 */
	private static SharedPreferences sharedPreferences = MyAPP.getInstance().getSharedPreferences(STORE_FILE_NAME, Context.MODE_PRIVATE);
	private static SharedPreferences.Editor editor = sharedPreferences.edit();

	/**
	 * 将list转换成json字符串后保存
	 *
	 * @param key
	 * @param list
	 */
	public static<T> void saveList(String key,List<T> list) {
		// Because of erasure, T here is the method's type variable and not the caller's element
		// class. The captured Type is List<T> in every call.
		Type type = new TypeToken<List<T>>() {}.getType();
		Gson g = new Gson();
		String newstr = g.toJson(list, type);
      set(key,newstr);
	}



	/**
	 * 保存数据的通用方法
	 *
	 * @param key
	 * @param data
	 */
	private static void set(String key, String data) {
		// Every save goes through the one static editor. commit() writes synchronously, and its
		// boolean result is not checked.
		editor.putString(key, data);
		editor.commit();
	}


	/**
	 * 读取保存的json字符串，并按给定的元素类型转换回list，失败时返回null
	 *
	 * @return
	 */
	public static <T> List<T> getList(String key, Class<T> type) {
		List<T> list = null;
		try {
			// A missing key gives null. Gson's fromJson returns null for null input, so list stays
			// null.
			String newstr = sharedPreferences.getString(key, null);
			Gson gson = new Gson();
			 // The element class is passed in at runtime because T cannot be recovered from the
			 // generic signature alone.
			 Type objectType = new ParameterizedTypeImpl(List.class, new Class[]{type});
			list = gson.fromJson(newstr, objectType);
		} catch (Exception e) {
			// JSON that does not match the given type lands here. The error is printed and null is
			// returned.
			e.printStackTrace();
		}

		return list;
	}

}
