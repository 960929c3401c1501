package com.bo.repo_proxy.serialization;

/**
 * Names a repository object by its id or by its CUID.
 */
public class ObjectIdentifier {

	private int _id;
	private String _cuid;

	public ObjectIdentifier( int id) {
		_id = id;
	}

	public ObjectIdentifier( String cuid) {
		_cuid = cuid;
	}

	public int id() { return _id; }

	public String cuid() { return _cuid; }
}
