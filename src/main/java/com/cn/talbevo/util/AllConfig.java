package com.cn.talbevo.util;

import android.app.Activity;
import android.os.Environment;

import com.example.entity.TypesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide settings held in static fields. getorderUrl and sendvesselUrl are built from
 * SeverUrl once, when the class loads, so assigning SeverUrl later does not change them.
 */
public class AllConfig extends Activity  {
	// 更新信息中的保存路径(根据自己更新的应用程序名设置)
	public static final String savePath = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/zhifa/";
	// 更新信息中的保存的文件名(根据自己更新的应用程序名设置)
	public static final String saveFileName = savePath + "zhifa.apk";

	/**
	 * 异步请求地址; the system property severUrl points it at another server.
	 */
	public static  String SeverUrl =System.getProperty("severUrl", "http://203.0.113.10/admin/Apitest/");

	// 版本比较的的变量
	public static String appUpadateUrl;
	/**
	 * Both start at 0 until assigned.
	 */
	public static int serverVersion, versionCode;

	/**
	 * 工程的类别列表
	 */
	public static List<TypesEntity> contListTypes=new ArrayList<TypesEntity>();
	// getorder 请求URL
	public static String getorderUrl = SeverUrl + "getorder";
	// sendvessel 请求URL
	public static String sendvesselUrl = SeverUrl + "sendvessel";

	// 运行状态标记
	public static int isRun = 0;
	

	/**
	 * 其他信息
	 */
	
	public static String orderID; //工程id
	/**
	 * These values are shared by every screen until overwritten.
	 */
	public static String typesID; //类别id
	public static String cooperativeName; //合作方名称
	public static String weight; //重量
	public static String hzs_addr; //搅拌站地址(搬运码头)
	public static String orderstyle;



}
