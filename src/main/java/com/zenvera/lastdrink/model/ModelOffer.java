package com.zenvera.lastdrink.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Date;

/**
 * An offer of a bar; the bar is kept under "user", the user who published it.
 */
@ParseClassName("Offer")
public class ModelOffer extends ParseObject {

	public String getTitle() {
		return getString("title");
	}

	public void setTitle(String title) {
		put("title", title);
	}

	public String getText() {
		return getString("text");
	}

	public void setText(String text) {
		put("text", text);
	}

	public float getPrice() {
		return getNumber("price").floatValue();
	}

	public void setPrice(float price) {
		put("price", price);
	}

	public float getOldPrice() {
		return getNumber("oldPrice").floatValue();
	}

	public void setOldPrice(float oldPrice) {
		put("oldPrice", oldPrice);
	}

	public Date getEndTime() {
		return getDate("endTime");
	}

	public void setEndTime(Date endTime) {
		put("endTime", endTime);
	}

	public ModelBar getBar() {
		return (ModelBar) getParseUser("user");
	}

	public void setBar(ModelBar bar) {
		put("user", bar);
	}
}
