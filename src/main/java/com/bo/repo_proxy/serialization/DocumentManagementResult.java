package com.bo.repo_proxy.serialization;

/**
 * The id of the object created, changed or deleted.
 */
public class DocumentManagementResult {

	private int _id;

	public int id() { return _id; }
	public void id( int id) { _id = id; }
}
