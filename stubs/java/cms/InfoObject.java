/*
 * Stand-in for an object of the BusinessObjects repository server (CMS), which can't be had here:
 * the fields that stubs/cms/repository.json holds for each object.
 */
package cms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoObject {

	public int id;
	public String cuid;
	public String kind;
	public String name;
	public int parentId;
	public int type;
	public String content;
	public String password; // users
	public List<Integer> links = new ArrayList<>(); // related objects: the kind of the target tells the relation
	public Map<Integer, List<Integer>> rights = new HashMap<>(); // principal id to right ids
	public Map<Integer, Integer> levels = new HashMap<>(); // principal id to security level
	public Map<String, String> attributes = new HashMap<>(); // a user's custom mapped attribute values
}
