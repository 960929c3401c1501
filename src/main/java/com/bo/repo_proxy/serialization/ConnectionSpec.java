/*
 * DocumentSpec that adds an int type, read and set by type().
 */
package com.bo.repo_proxy.serialization;

public class ConnectionSpec extends DocumentSpec {

	private int _type;

	public int type() { return _type; }
	public void type( int type) { _type = type; }
}
