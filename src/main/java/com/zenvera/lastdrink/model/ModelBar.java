package com.zenvera.lastdrink.model;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;
import com.parse.ParseUser;

/**
 * A bar owner's account: the Parse user with the bar's name, address, city and position.
 */
@ParseClassName("_User")
public class ModelBar extends ParseUser {

	public String getBarName() {
		return getString("barName");
	}

	public void setBarName(String barName) {
		put("barName", barName);
	}

	public String getAddress() {
		return getString("address");
	}

	public void setAddress(String address) {
		put("address", address);
	}

	public String getCity() {
		return getString("city");
	}

	public void setCity(String city) {
		put("city", city);
	}

	public ParseGeoPoint getGeoPoint() {
		return getParseGeoPoint("geoPoint");
	}

	public void setGeoPoint(ParseGeoPoint geoPoint) {
		put("geoPoint", geoPoint);
	}
}
