/*
 * Holds one article row as a serializable value: its id, title, body, category id and two int
 * flags for favorite and read. DBManager builds these from rows of the why table, and its update
 * methods write 1 or 0 to the matching fav and read columns by id.
 */
package com.jaldator.cuiymapp.whyy;

import java.io.Serializable;

public class Content implements Serializable {

	private static final long serialVersionUID = -2207364449690612096L;
	
	private int id;
	private String title;
	private String content;
	private int typeId;
	private int favorite;
	
	private int read;
	
	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	/**
	 * The argument order puts content before title, the reverse of the field order, and DBManager
	 * passes its values in this order.
	 */
	public Content(int id, String content, String title, int typeId,
			int favorite, int read) {
		this.id = id;
		this.content = content;
		this.title = title;
		this.typeId = typeId;
		this.favorite = favorite;
		this.read = read;
	}
	
	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public int getFavorite() {
		return favorite;
	}
	public int getId() {
		return id;
	}
	public int getTypeId() {
		return typeId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
	
}
