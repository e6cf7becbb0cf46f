/*
 * Holds one reservation order's id, table, diner count, budget, manager and agent contacts, site
 * code and transfer marker as strings. Values are set and read only through setters and getters,
 * after the implicit no-argument constructor leaves them all null.
 */
package com.cn.jaldaren.Entity;

public class OkOrderEntity {
    private String id;/*预约单id*/
    private String tableNo;/*桌号11*/
    private String personNum;/*用餐人数*/
    /**
     * The budget and the diner count are text; no numeric range or format is enforced.
     */
    private String ordCost; /*用餐预算*/
    private String managerName;/*店长1*/
    private String mangerTel;/*店长联系方式1*/
    private String agentTel;/*代理人联系方式1*/
    /**
     * sitecode is kept separately from tableNo; setting one does not update the other, even though
     * the existing comment relates them.
     */
    private String sitecode;/*轮循码（台号转换值）*/
    /**
     * transferto is a free-text marker; the class does not restrict it to particular values.
     */
    private String transferto;/*是否转派1*/

    public String getTransferto() {
        return transferto;
    }

    public void setTransferto(String transferto) {
        this.transferto = transferto;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getMangerTel() {
        return mangerTel;
    }

    public void setMangerTel(String mangerTel) {
        this.mangerTel = mangerTel;
    }

    public String getAgentTel() {
        return agentTel;
    }

    public void setAgentTel(String agentTel) {
        this.agentTel = agentTel;
    }

    public String getSitecode() {
        return sitecode;
    }

    public void setSitecode(String sitecode) {
        this.sitecode = sitecode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getOrdCost() {
        return ordCost;
    }

    public void setOrdCost(String ordCost) {
        this.ordCost = ordCost;
    }
}
