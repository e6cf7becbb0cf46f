package com.example.entity;

/**
 * One basket tag: its EPC, how often it was read and the weight recorded with it.
 */
public class RFIDDataEntity {
	private String RFIDEPCStr;
	private String RFIDnReadCount;
	private String RFIDWeight;

	public String getRFIDEPCStr() {
		return RFIDEPCStr;
	}

	public void setRFIDEPCStr(String RFIDEPCStr) {
		this.RFIDEPCStr = RFIDEPCStr;
	}

	public String getRFIDnReadCount() {
		return RFIDnReadCount;
	}

	public void setRFIDnReadCount(String RFIDnReadCount) {
		this.RFIDnReadCount = RFIDnReadCount;
	}

	public String getRFIDWeight() {
		return RFIDWeight;
	}

	public void setRFIDWeight(String RFIDWeight) {
		this.RFIDWeight = RFIDWeight;
	}
}
