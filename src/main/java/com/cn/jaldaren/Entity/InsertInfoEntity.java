/*
 * Holds seventeen string fields: birthday, the allCharm/todayCharm and allJf/todayJf pairs, the
 * balance, reservation sum and reservation count described by their comments, and identifiers,
 * contact details and an online flag. The class declares no constructor, so Java supplies a
 * no-argument one that leaves every field null. Each value is set and read through its own setter
 * and getter without conversion.
 */
package com.cn.jaldaren.Entity;

public class InsertInfoEntity {
    private String birthday;

    /**
     * The all and today pairs are independent fields; the class never derives a today value from
     * an all value or the reverse.
     */
    private String allCharm;
    private String todayCharm;
    private String allJf;
    private String todayJf;
    private String mebId;
    /**
     * Balance, reservation sum and reservation count are text, so a value such as "12.50" must be
     * parsed by the caller before any arithmetic.
     */
    private String prsBal;/*账户余额*/
    private String preSum;/*预约总金额*/
    private String preCount;/*预约单数*/
    private String id;

    private String sex;
    private String lastLoginDate;
    private String mobile;
    private String shId;
    /**
     * tableName is stored as given; the class does not check it against anything.
     */
    private String tableName;
    private String mebName;
    /**
     * The online flag is a String, and this class enforces no fixed set of values for it.
     */
    private String isOnline;/*是否在线*/

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getShId() {
        return shId;
    }

    public void setShId(String shId) {
        this.shId = shId;
    }

    public String getMebName() {
        return mebName;
    }

    public void setMebName(String mebName) {
        this.mebName = mebName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMebId() {
        return mebId;
    }

    public void setMebId(String mebId) {
        this.mebId = mebId;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public String getPrsBal() {
        return prsBal;
    }

    public void setPrsBal(String prsBal) {
        this.prsBal = prsBal;
    }

    public String getPreSum() {
        return preSum;
    }

    public void setPreSum(String preSum) {
        this.preSum = preSum;
    }

    public String getPreCount() {
        return preCount;
    }

    public void setPreCount(String preCount) {
        this.preCount = preCount;
    }

    public String getTodayCharm() {
        return todayCharm;
    }

    public void setTodayCharm(String todayCharm) {
        this.todayCharm = todayCharm;
    }

    public String getAllCharm() {
        return allCharm;
    }

    public void setAllCharm(String allCharm) {
        this.allCharm = allCharm;
    }

    public String getTodayJf() {
        return todayJf;
    }

    public void setTodayJf(String todayJf) {
        this.todayJf = todayJf;
    }

    public String getAllJf() {
        return allJf;
    }

    public void setAllJf(String allJf) {
        this.allJf = allJf;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }
}
