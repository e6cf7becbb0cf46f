/*
 * Describes one patrol task: its id, name, memo, begin, end and creation dates, a custom flag, a
 * split period and a patrol count, all as strings. Three overlapping constructors take the first
 * seven, eight or nine of these in the same order, and the no-argument constructor leaves all nine
 * null for setter-based filling. Nothing is parsed or validated, so a count or date arrives
 * exactly as the caller supplies it.
 */
package com.cn.jaldaren.Entity;

public class FoucsCheckEntity {
    private String patroltaskid;/*任务ID1:	String*/
    private String patroltaskname;/* 任务名称1:	String*/
    private String memo;/* 任务说明 1	String*/
    private String begindate;/*开始日期 1	String*/
    private String enddate;/* 结束日期1:	String*/
    private String createdate;/*创建日期 1	String*/
    /**
     * The custom flag is documented as 1 or 0 but stored as free text; any other string is kept
     * unchanged.
     */
    private String iscustom;/*  是否自定义  1、0  1:	String*/
    private String outperiod;/*任务分割期	String*/
    /**
     * The patrol count is a String, so callers must parse it to do arithmetic; null means it was
     * never set.
     */
    private String patrolcount;/*巡查次数	*/

    public String getPatrolcount() {
        return patrolcount;
    }

    public void setPatrolcount(String patrolcount) {
        this.patrolcount = patrolcount;
    }

    public String getOutperiod() {
        return outperiod;
    }

    public void setOutperiod(String outperiod) {
        this.outperiod = outperiod;
    }

    public FoucsCheckEntity() {
    }

    /**
     * This is the only constructor that sets patrolcount.
     */
    public FoucsCheckEntity(String patroltaskid, String patroltaskname, String memo, String begindate, String enddate, String createdate, String iscustom, String outperiod, String patrolcount) {
        this.patroltaskid = patroltaskid;
        this.patroltaskname = patroltaskname;
        this.memo = memo;
        this.begindate = begindate;
        this.enddate = enddate;
        this.createdate = createdate;
        this.iscustom = iscustom;
        this.outperiod = outperiod;
        this.patrolcount = patrolcount;
    }

    /**
     * Sets everything except patrolcount, which stays null until setPatrolcount is called.
     */
    public FoucsCheckEntity(String patroltaskid, String patroltaskname, String memo, String begindate, String enddate, String createdate, String iscustom, String outperiod) {
        this.patroltaskid = patroltaskid;
        this.patroltaskname = patroltaskname;
        this.memo = memo;
        this.begindate = begindate;
        this.enddate = enddate;
        this.createdate = createdate;
        this.iscustom = iscustom;
        this.outperiod = outperiod;
    }

    /**
     * Omits both outperiod and patrolcount, so getOutperiod and getPatrolcount return null for
     * objects made this way.
     */
    public FoucsCheckEntity(String patroltaskid, String patroltaskname, String memo, String begindate, String enddate, String createdate, String iscustom) {
        this.patroltaskid = patroltaskid;
        this.patroltaskname = patroltaskname;
        this.memo = memo;
        this.begindate = begindate;
        this.enddate = enddate;
        this.createdate = createdate;
        this.iscustom = iscustom;
    }

    public String getPatroltaskid() {
        return patroltaskid;
    }

    public void setPatroltaskid(String patroltaskid) {
        this.patroltaskid = patroltaskid;
    }

    public String getPatroltaskname() {
        return patroltaskname;
    }

    public void setPatroltaskname(String patroltaskname) {
        this.patroltaskname = patroltaskname;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getIscustom() {
        return iscustom;
    }

    public void setIscustom(String iscustom) {
        this.iscustom = iscustom;
    }
}
