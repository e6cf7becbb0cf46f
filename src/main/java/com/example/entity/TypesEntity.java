package com.example.entity;

import java.util.Map;

/**
 * One basket type of an order, as the getorder answer gives it.
 */
public class TypesEntity {
	private String ID;
	private String name;
	private String weight;
	private String sendweight;
	private String orderstatus;

	public TypesEntity(Map type) {
		ID = text(type.get("ID"));
		name = text(type.get("name"));
		weight = text(type.get("weight"));
		sendweight = text(type.get("sendweight"));
		orderstatus = text(type.get("orderstatus"));
	}

	/**
	 * The answer's value as text, or null where it has none.
	 */
	public static String text(Object value) {
		return value == null ? null : String.valueOf(value);
	}

	public String getID() {
		return ID;
	}

	public String getName() {
		return name;
	}

	public String getWeight() {
		return weight;
	}

	public String getSendweight() {
		return sendweight;
	}

	public String getOrderstatus() {
		return orderstatus;
	}
}
