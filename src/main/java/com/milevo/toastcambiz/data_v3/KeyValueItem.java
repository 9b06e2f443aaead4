/*
 * Pairs a display label with an integer code. Both fields are package-private and have public
 * getters only.
 */
package com.milevo.toastcambiz.data_v3;

public class KeyValueItem{
	
	String label;
	public String getLabel() {
		return label;
	}

	int code;	
	public int getCode() {
		return code;
	}

}
