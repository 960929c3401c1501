/*
 * Mutable pair of a logon token and an int session mode; unset, they read as null and 0.
 */
package com.bo.repo_proxy.serialization;

public class SessionInfo {

	private String _logonToken;
	private int _sessionMode;

	public String logonToken() { return _logonToken; }
	public void logonToken( String logonToken) { _logonToken = logonToken; }

	public int sessionMode() { return _sessionMode; }
	public void sessionMode( int sessionMode) { _sessionMode = sessionMode; }
}
