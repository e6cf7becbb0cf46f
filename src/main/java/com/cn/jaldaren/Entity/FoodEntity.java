/*
 * Carries one check record: when and by whom it was made, the problem found, a photo reference, a
 * title and id, the checked object, and extra string fields such as a deadline, department name
 * and sender name. Three constructors fill growing subsets of the leading fields, and the
 * no-argument constructor plus setters fill the rest; anything not passed stays null. All values
 * are strings stored as given.
 */
package com.cn.jaldaren.Entity;

public class FoodEntity {
    private String checkTime;/**检查时间**/
    private String checkPerson;/**检查人**/
    private String checkProblem;/**检查问题**/
    /**
     * checkPhoto holds whatever string the caller passes; the class neither loads nor checks it.
     */
    private String checkPhoto;/**检查图片**/
    /**
     * checkEndTime and enddate are separate fields; no constructor sets either, and setting one
     * does not touch the other.
     */
    private String checkEndTime;/**截至日期**/
    private String id;
    private String title;
    private String objinfoname;/**检查对象**/
    private String objinfoid;/**检查对象id**/
    private String uniqueid;
    private String enddate;
    private String depname;
    private String fromusername;

    public String getFromusername() {
        return fromusername;
    }

    public void setFromusername(String fromusername) {
        this.fromusername = fromusername;
    }

    public String getDepname() {
        return depname;
    }

    public void setDepname(String depname) {
        this.depname = depname;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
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

    public String getCheckEndTime() {
        return checkEndTime;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the four check fields plus id and title; objinfoname, objinfoid and every other field
     * stay null.
     */
    public FoodEntity(String checkTime, String checkPerson, String checkProblem, String checkPhoto, String id, String title) {
        this.checkTime = checkTime;
        this.checkPerson = checkPerson;
        this.checkProblem = checkProblem;
        this.checkPhoto = checkPhoto;
        this.id = id;
        this.title = title;
    }

    /**
     * Same as the six-argument form but also sets objinfoname and objinfoid; uniqueid, enddate,
     * depname, fromusername and checkEndTime still need their setters.
     */
    public FoodEntity(String checkTime, String checkPerson, String checkProblem, String checkPhoto, String id, String title, String objinfoname, String objinfoid) {
        this.checkTime = checkTime;
        this.checkPerson = checkPerson;
        this.checkProblem = checkProblem;
        this.checkPhoto = checkPhoto;
        this.id = id;
        this.title = title;
        this.objinfoname = objinfoname;
        this.objinfoid = objinfoid;
    }

    /**
     * Fills only the four check fields, so getId and getTitle return null until their setters run.
     */
    public FoodEntity(String checkTime, String checkPerson, String checkProblem, String checkPhoto) {

        this.checkTime = checkTime;
        this.checkPerson = checkPerson;
        this.checkProblem = checkProblem;
        this.checkPhoto = checkPhoto;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Leaves every field null, so the object is filled entirely through setters.
     */
    public FoodEntity() {
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public String getCheckProblem() {
        return checkProblem;
    }

    public void setCheckProblem(String checkProblem) {
        this.checkProblem = checkProblem;
    }

    public String getCheckPhoto() {
        return checkPhoto;
    }

    public void setCheckPhoto(String checkPhoto) {
        this.checkPhoto = checkPhoto;
    }
}
