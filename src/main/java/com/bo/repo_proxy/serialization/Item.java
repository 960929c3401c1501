/*
 * Holds the shared attributes of a repository object as mutable fields, each read by a no-argument
 * method and set by a one-argument method of the same name. Universe, PQuery and DSLFile add no
 * fields, so they reuse this shape as is.
 */
package com.bo.repo_proxy.serialization;

import java.util.List;
import java.util.Map;

/**
 * The part that every repository object shares.
 */
public class Item {

	/**
	 * The id and parentId read as 0, and the String fields as null, until set.
	 */
	private int _id;
	private String _cuid;
	private String _name;
	private String _kind;
	private int _type;
	private int _parentId;
	private String _content; // only with withDSLContent / withFLContent
	private Map<Integer, List<Integer>> _rights; // principal id to granted right ids, only with withACL

	public int id() { return _id; }
	public void id( int id) { _id = id; }

	public String cuid() { return _cuid; }
	public void cuid( String cuid) { _cuid = cuid; }

	public String name() { return _name; }
	public void name( String name) { _name = name; }

	public String kind() { return _kind; }
	public void kind( String kind) { _kind = kind; }

	public int type() { return _type; }
	public void type( int type) { _type = type; }

	public int parentId() { return _parentId; }
	public void parentId( int parentId) { _parentId = parentId; }

	public String content() { return _content; }
	public void content( String content) { _content = content; }

	/**
	 * Returns the stored map itself, so a caller's changes to it show in this Item.
	 */
	public Map<Integer, List<Integer>> rights() { return _rights; }
	public void rights( Map<Integer, List<Integer>> rights) { _rights = rights; }
}
