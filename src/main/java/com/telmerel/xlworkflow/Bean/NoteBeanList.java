/*
 * Groups notepad entries in a list that starts empty and non-null; add appends to it.
 */
package com.telmerel.xlworkflow.Bean;

import java.util.ArrayList;
import java.util.List;

/**记事本内容*/
public class NoteBeanList {
	
	List<NoteBean> noteBeanList = new ArrayList<NoteBean>();

	public List<NoteBean> getNoteBeanList() {
		return noteBeanList;
	}

	public void add(NoteBean noteBean){
		this.noteBeanList.add(noteBean);
	}

	/**
	 * Replaces the list itself, so later add calls go into the caller's list, and a null list
	 * makes add throw.
	 */
	public void setnoteBeanList(List<NoteBean> noteBeanList) {
		this.noteBeanList = noteBeanList;
	}

}
