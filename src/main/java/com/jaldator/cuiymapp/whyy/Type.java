/*
 * Mutable value object filled through setters, with getters for id and name alone, which
 * CategoryActivity reads for the row label and the TITLE_INDEX and TITLE_ITEM extras.
 */
package com.jaldator.cuiymapp.whyy;

/**
 * Holds one row of the why_cate table, as DBManager.getAllTypes fills it.
 */
public class Type {

	private int id;
	private String name;
	private int pid;
	private int count;
	private int read_count;
	private int start_id;
	private int cur_index;

	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setRead_count(int read_count) {
		this.read_count = read_count;
	}
	public void setStart_id(int start_id) {
		this.start_id = start_id;
	}
	public void setCur_index(int cur_index) {
		this.cur_index = cur_index;
	}

}
