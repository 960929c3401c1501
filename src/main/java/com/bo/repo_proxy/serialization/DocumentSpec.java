package com.bo.repo_proxy.serialization;

/**
 * What manageDocument does: delete removes the object; id 0 creates one in parentId; else it is renamed and moved.
 */
public class DocumentSpec {

	private int _id;
	private String _name;
	private int _parentId;
	private boolean _delete;

	public int id() { return _id; }
	public void id( int id) { _id = id; }

	public String name() { return _name; }
	public void name( String name) { _name = name; }

	public int parentId() { return _parentId; }
	public void parentId( int parentId) { _parentId = parentId; }

	public boolean delete() { return _delete; }
	public void delete( boolean delete) { _delete = delete; }
}
