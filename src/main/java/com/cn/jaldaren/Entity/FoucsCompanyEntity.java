/*
 * Holds one object in a patrol list as nine strings: object id and name, address, category name,
 * patrolled flag, patrol time, person in charge, patrol id and owning unit id. The full
 * constructor takes them in that order, and each field also has a setter for building the object
 * field by field.
 */
package com.cn.jaldaren.Entity;

public class FoucsCompanyEntity {
    private String objinfoid;/*被巡查对象Id	String*/
    private String objinfoname;/* 被巡查对象名称	String*/
    private String address;/*被巡查地址	String*/
    private String objtypename;/*分类	String*/
    /**
     * ispatrol is documented as 1 (not patrolled) or 2 (patrolled) but held as free text; null and
     * any other value pass through unchanged.
     */
    private String ispatrol;/*是否已巡查	(1未巡查，2已巡查)*/
    private String patroldate;/*巡查时间	String*/
    private String legalperson;/*负责人   String*/
    /**
     * patrolid is an independent field; no constructor derives it from objinfoid.
     */
    private String patrolid; /*巡查Id*/
    private String belongto; /*从属单位ID String*/

    public String getBelongto() {
        return belongto;
    }

    public void setBelongto(String belongto) {
        this.belongto = belongto;
    }

    public String getPatrolid() {
        return patrolid;
    }

    public void setPatrolid(String patrolid) {
        this.patrolid = patrolid;
    }

    /**
     * Leaves all nine fields null.
     */
    public FoucsCompanyEntity() {
    }

    /**
     * Arguments follow the field order, so swapping two adjacent strings, for example patroldate
     * and legalperson, still compiles and silently stores them in the wrong fields.
     */
    public FoucsCompanyEntity(String objinfoid, String objinfoname, String address, String objtypename, String ispatrol, String patroldate, String legalperson, String patrolid, String belongto) {
        this.objinfoid = objinfoid;
        this.objinfoname = objinfoname;
        this.address = address;
        this.objtypename = objtypename;
        this.ispatrol = ispatrol;
        this.patroldate = patroldate;
        this.legalperson = legalperson;
        this.patrolid = patrolid;
        this.belongto = belongto;
    }

    public String getLegalperson() {
        return legalperson;
    }

    public void setLegalperson(String legalperson) {
        this.legalperson = legalperson;
    }

    public String getObjinfoid() {
        return objinfoid;
    }

    public void setObjinfoid(String objinfoid) {
        this.objinfoid = objinfoid;
    }

    public String getObjinfoname() {
        return objinfoname;
    }

    public void setObjinfoname(String objinfoname) {
        this.objinfoname = objinfoname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getObjtypename() {
        return objtypename;
    }

    public void setObjtypename(String objtypename) {
        this.objtypename = objtypename;
    }

    public String getIspatrol() {
        return ispatrol;
    }

    public void setIspatrol(String ispatrol) {
        this.ispatrol = ispatrol;
    }

    public String getPatroldate() {
        return patroldate;
    }

    public void setPatroldate(String patroldate) {
        this.patroldate = patroldate;
    }
}
