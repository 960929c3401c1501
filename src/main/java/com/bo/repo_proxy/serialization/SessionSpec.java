/*
 * Mutable holder of a user, a password and an int session mode, each read and written by a
 * same-named method pair; unset values read as null or 0.
 */
package com.bo.repo_proxy.serialization;

public class SessionSpec {

	private String _user;
	private String _password;
	private int _sessionMode;

	public String user() { return _user; }
	public void user( String user) { _user = user; }

	public String password() { return _password; }
	public void password( String password) { _password = password; }

	public int sessionMode() { return _sessionMode; }
	public void sessionMode( int sessionMode) { _sessionMode = sessionMode; }
}
