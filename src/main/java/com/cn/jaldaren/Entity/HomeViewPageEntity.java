/*
 * Turns one order map from the getorder answer into text fields plus one TypesEntity for each
 * entry of its "types" list. Every field goes through TypesEntity.text, so a missing key gives
 * null and any other value gives its String.valueOf text.
 */
package com.cn.jaldaren.Entity;

import com.example.entity.TypesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.example.entity.TypesEntity.text;

/**
 * One purchase order of the getorder answer, with its basket types.
 */
public class HomeViewPageEntity {
	private String ID;
	private String createdate;
	private String noTitle;
	private String hzs_addr;
	private String orderStyle;
	private String typeDescribe;
	private String time;
	private List<TypesEntity> types = new ArrayList<TypesEntity>();

	public HomeViewPageEntity(Map order) {
		// NetUtils decodes whole numbers as Long, so a numeric 1001 becomes "1001", not "1001.0".
		ID = text(order.get("ID"));
		createdate = text(order.get("createdate"));
		noTitle = text(order.get("noTitle"));
		hzs_addr = text(order.get("hzs_addr"));
		orderStyle = text(order.get("orderStyle"));
		typeDescribe = text(order.get("typeDescribe"));
		time = text(order.get("time"));
		// A missing or null "types" entry leaves the list empty, so getTypes never returns null.
		if (order.get("types") != null) {
			for (Object type : (List) order.get("types")) {
				types.add(new TypesEntity((Map) type));
			}
		}
	}

	public String getID() {
		return ID;
	}

	public String getCreatedate() {
		return createdate;
	}

	public String getNoTitle() {
		return noTitle;
	}

	public String getHzs_addr() {
		return hzs_addr;
	}

	public String getOrderStyle() {
		return orderStyle;
	}

	public String getTypeDescribe() {
		return typeDescribe;
	}

	public String getTime() {
		return time;
	}

	public List<TypesEntity> getTypes() {
		return types;
	}
}
