/*
 * Holds one inspection-object record as a flat set of string properties, each read and written
 * through a plain getter and setter pair with no validation, parsing or defaulting. The type
 * fields, company registration details, business term dates, grid and ownership IDs and the three
 * last-inspection dates are all kept as text exactly as set, so dates and the registered capital
 * are never checked for format. A new instance has every field null until its setter is called.
 * Because it is Serializable, an instance can be written and read back whole through Java
 * serialization.
 */
package com.cn.jaldaren.Entity;

import java.io.Serializable;

/**
 * Serializable works here because every field is a String; adding a field of a non-serializable
 * type would make serializing an instance throw NotSerializableException.
 */
public class CheckObjectEntity implements Serializable {
    /**
     * The class treats the object identifier like any other field and enforces neither uniqueness
     * nor presence.
     */
    private String objinfoid;
    /**
     * token and searchkey sit beside the record data but are stored and returned exactly like it;
     * nothing in the class ties them to the other fields.
     */
    private String token;
    private String searchkey;
    /**
     * Type id and type name are set independently, so the class does not keep them consistent with
     * each other.
     */
    private String objtypeid;/*检查对象类别id2:	String*/
    private String objtypename;/*检查对象类别名称2:String*/
    private String objinfoname;/*检查对象名称 1：String*/
    /**
     * regno and archiveno are separate fields even though both existing comments mention the
     * archive number; setting one does not change the other.
     */
    private String regno;/*注册号或档案编号 String*/
    private String codeno;/*社会信用代码 String*/
    private String companyname;/*公司名称  String*/
    private String companytype;/*公司类型 String*/
    private String legalperson;/*法定代表人 String*/
    /**
     * Registered capital is text, so any arithmetic or comparison needs the caller to parse it
     * first.
     */
    private String regmoney;/*注册资金 String*/
    private String address;/* 地址 String*/
    private String establishdate;/*成立日期 String*/
    /**
     * begindate and enddate bound the business term, but nothing here checks that begindate comes
     * before enddate.
     */
    private String begindate;/*营业期限 从 String*/
    private String enddate;/*营业期限 至 String*/
    private String regdepartment;/*登记机关  String*/
    private String telephone;/* 联系电话 String*/
    private String businessscope;/*经营范围  String*/
    private String regtype;/*登记状态  String*/
    private String archiveno;/*档案编号 String*/
    private String belongto; /*从属单位ID String*/
    private String managedto;/*所属网格: String*/
    private String industrycategory;/*行业类别 String*/
    /**
     * The three last-check dates are independent strings; updating one leaves the others as they
     * were.
     */
    private String lastsimpledate;/*上次抽查日期*/
    private String lastdailydate;/*上次日常检查日期*/
    private String lastpatroldate;/*上次巡查日期*/

    public String getLastsimpledate() {
        return lastsimpledate;
    }

    public void setLastsimpledate(String lastsimpledate) {
        this.lastsimpledate = lastsimpledate;
    }

    public String getLastdailydate() {
        return lastdailydate;
    }

    public void setLastdailydate(String lastdailydate) {
        this.lastdailydate = lastdailydate;
    }

    public String getLastpatroldate() {
        return lastpatroldate;
    }

    public void setLastpatroldate(String lastpatroldate) {
        this.lastpatroldate = lastpatroldate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    public String getObjinfoid() {
        return objinfoid;
    }

    public void setObjinfoid(String objinfoid) {
        this.objinfoid = objinfoid;
    }

    public String getObjtypeid() {
        return objtypeid;
    }

    public void setObjtypeid(String objtypeid) {
        this.objtypeid = objtypeid;
    }

    public String getObjtypename() {
        return objtypename;
    }

    public void setObjtypename(String objtypename) {
        this.objtypename = objtypename;
    }

    public String getObjinfoname() {
        return objinfoname;
    }

    public void setObjinfoname(String objinfoname) {
        this.objinfoname = objinfoname;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getCodeno() {
        return codeno;
    }

    public void setCodeno(String codeno) {
        this.codeno = codeno;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getCompanytype() {
        return companytype;
    }

    public void setCompanytype(String companytype) {
        this.companytype = companytype;
    }

    public String getLegalperson() {
        return legalperson;
    }

    public void setLegalperson(String legalperson) {
        this.legalperson = legalperson;
    }

    public String getRegmoney() {
        return regmoney;
    }

    public void setRegmoney(String regmoney) {
        this.regmoney = regmoney;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEstablishdate() {
        return establishdate;
    }

    public void setEstablishdate(String establishdate) {
        this.establishdate = establishdate;
    }

    public String getBegindate() {
        return begindate;
    }

    public void setBegindate(String begindate) {
        this.begindate = begindate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getRegdepartment() {
        return regdepartment;
    }

    public void setRegdepartment(String regdepartment) {
        this.regdepartment = regdepartment;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getBusinessscope() {
        return businessscope;
    }

    public void setBusinessscope(String businessscope) {
        this.businessscope = businessscope;
    }

    public String getArchiveno() {
        return archiveno;
    }

    public void setArchiveno(String archiveno) {
        this.archiveno = archiveno;
    }

    public String getBelongto() {
        return belongto;
    }

    public void setBelongto(String belongto) {
        this.belongto = belongto;
    }

    public String getManagedto() {
        return managedto;
    }

    public void setManagedto(String managedto) {
        this.managedto = managedto;
    }

    public String getIndustrycategory() {
        return industrycategory;
    }

    public void setIndustrycategory(String industrycategory) {
        this.industrycategory = industrycategory;
    }

    /**
     * getRegtype and setRegtype sit at the end of the class but back the regtype field declared
     * with the other registration fields.
     */
    public String getRegtype() {
        return regtype;
    }

    public void setRegtype(String regtype) {
        this.regtype = regtype;
    }
}
