/*
 * Gson wrapper that nests an AvatarImage under the JSON key avatar.
 */
package com.welnelor.Model;

import com.google.gson.annotations.SerializedName;

public class Avatar {
	@SerializedName("avatar")
	AvatarImage avatar;

	public AvatarImage getAvatar() {
		return avatar;
	}

	public void setAvatar(AvatarImage avatar) {
		this.avatar = avatar;
	}
}
