package com.bo.repo_proxy;

/**
 * A session opened through a RepositoryProxy: its logon token and the id of its user.
 */
public class InternalSessionInfo {

	private final String _token;
	private final int _userId;

	public InternalSessionInfo( String token, int userId) {
		_token = token;
		_userId = userId;
	}

	public String token() { return _token; }

	public int userId() { return _userId; }
}
