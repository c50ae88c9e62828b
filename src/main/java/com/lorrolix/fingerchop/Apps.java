/*
 * Plain holder for three public strings; Constants.apps keeps a list of these.
 */
package com.lorrolix.fingerchop;

public class Apps {
	public String name;
	public String order;
	public String id;
}
