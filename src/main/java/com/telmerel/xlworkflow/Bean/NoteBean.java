/*
 * Holds one notepad entry: an int used for sorting, the time as a String, and the text. Setters
 * allow each part to be changed after creation.
 */
package com.telmerel.xlworkflow.Bean;

/**记事本内容*/
public class NoteBean {
	
	int ID;//排序
	
	String timer;//时间
	
	String detail;//内容

	public NoteBean(int ID, String timer, String detail) {
		this.ID = ID;
		this.timer = timer;
		this.detail = detail;
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getTimer() {
		return timer;
	}

	public void setTimer(String timer) {
		this.timer = timer;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
	
	

}
