package com.welnelor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for the inner "avatar" object: the image's "url".
 */
public class AvatarImage {
	/**
	 * Gson fills this field from the "url" key, which is why there is no setter.
	 */
	@SerializedName("url")
	String url;

	public String getUrl() {
		return url;
	}
}
