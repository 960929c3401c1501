package com.bo.repo_proxy;

import cms.CentralManagementServer;
import cms.InfoObject;
import com.bo.repo_proxy.serialization.DocumentManagementResult;
import com.bo.repo_proxy.serialization.DocumentSpec;
import com.bo.repo_proxy.serialization.Item;
import com.bo.repo_proxy.serialization.ObjectIdentifier;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/**
 * What the facades share: the look-up of the CMS's objects, the groups of a principal
 * and the one place where InfoObjects become the data types.
 */
public abstract class Facade {

	/** The kinds of the root folder types, in the order of RepoProxyConstants.Folders. */
	static final String[] FOLDER_KINDS = { "Folder", "FavoritesFolder", "Inbox", "UniverseFolder", "ConnectionFolder" };

	protected final RepositoryProxy _proxy;
	protected final CentralManagementServer _cms = CentralManagementServer.get();
	private final RepoAccessErrors _error;

	protected Facade( RepositoryProxy proxy, RepoAccessErrors error) {
		_proxy = proxy;
		_error = error;
	}

	public static <T extends Item> T item( InfoObject o, T item, boolean withACL, boolean withContent) {
		item.id( o.id);
		item.cuid( o.cuid);
		item.name( o.name);
		item.kind( o.kind);
		item.type( o.type);
		item.parentId( o.parentId);
		if (withContent) item.content( o.content);
		if (withACL) item.rights( o.rights);
		return item;
	}

	public static <T extends Item, L extends List<? super T>> L list( Collection<InfoObject> objects, L list, 
			Supplier<T> factory, boolean withACL, boolean withContent) {
		for (InfoObject o : objects) {
			list.add( item( o, factory.get(), withACL, withContent));
		}
		return list;
	}

	protected RepoAccessException error( String message) {
		return new RepoAccessException( _error, getClass().getSimpleName(), message);
	}

	public static boolean is( InfoObject o, String... kinds) {
		return List.of( kinds).contains( o.kind);
	}

	/** The object, when there is one and it is of one of kinds (of any kind when none is given). */
	protected InfoObject found( InfoObject o, Object name, String... kinds) throws RepoAccessException {
		if (o == null || (kinds.length > 0 && !is( o, kinds))) {
			throw error( "No " + (kinds.length > 0 ? String.join( " or ", kinds) : "object") + " " + name);
		}
		return o;
	}

	/** The object named by an id, a CUID or an ObjectIdentifier. */
	protected InfoObject object( Object key, String... kinds) throws RepoAccessException {
		if (key instanceof ObjectIdentifier oId) {
			key = oId.cuid() != null ? oId.cuid() : oId.id();
		}
		return found( key instanceof String cuid ? _cms.object( cuid) : _cms.object( (Integer) key), key, kinds);
	}

	protected List<InfoObject> all( String... kinds) {
		return _cms.query( o -> is( o, kinds));
	}

	protected List<InfoObject> children( int parentId, String... kinds) {
		return _cms.query( o -> o.parentId == parentId && is( o, kinds));
	}

	/** The child of that name, or null. */
	protected InfoObject child( int parentId, String name, String... kinds) {
		List<InfoObject> named = _cms.query( o -> o.parentId == parentId && name.equals( o.name) && is( o, kinds));
		return named.isEmpty() ? null : named.get( 0);
	}

	/** From an object down the names of a '/'-separated path, each step of one of kinds. */
	protected InfoObject walk( InfoObject from, String path, String... kinds) throws RepoAccessException {
		for (String name : path.split( "/")) {
			if (!name.isEmpty()) from = found( child( from.id, name, kinds), path);
		}
		return from;
	}

	protected List<InfoObject> linked( InfoObject o, String... kinds) {
		return _cms.query( x -> o.links.contains( x.id) && is( x, kinds));
	}

	public static List<InfoObject> ofType( Collection<InfoObject> objects, int mask) {
		return objects.stream().filter( o -> (o.type & mask) != 0).toList();
	}

	protected String kind( int folderType) throws RepoAccessException {
		if (folderType < 1 || folderType > FOLDER_KINDS.length) throw error( "Unspecified folder type " + folderType);
		return FOLDER_KINDS[folderType - 1];
	}

	/** The root folder of a type; favorites and inbox are the user's. */
	protected InfoObject root( int folderType, int userId) throws RepoAccessException {
		boolean own = folderType == RepoProxyConstants.Folders.FAVORITE_FOLDER.getKey() 
				|| folderType == RepoProxyConstants.Folders.INBOXES_FOLDER.getKey();
		List<InfoObject> roots = children( own ? userId : 0, kind( folderType));
		return found( roots.isEmpty() ? null : roots.get( 0), "root folder of type " + folderType);
	}

	/** The principal and its groups, transitively. */
	protected Set<Integer> principals( int principalId) {
		return principals( _cms.object( principalId), new LinkedHashSet<>( List.of( principalId)));
	}

	private Set<Integer> principals( InfoObject principal, Set<Integer> principals) {
		for (InfoObject group : principal == null ? List.<InfoObject>of() : linked( principal, "Group")) {
			if (principals.add( group.id)) principals( group, principals);
		}
		return principals;
	}

	/** The objects that apply to the user: those linking the user or one of its groups. */
	protected List<InfoObject> forUser( Collection<InfoObject> objects, int userId) {
		Set<Integer> principals = principals( userId);
		return objects.stream().filter( o -> !Collections.disjoint( o.links, principals)).toList();
	}

	/** Deletes, creates in parentId (id 0), or renames and moves the object of the spec. */
	protected <R extends DocumentManagementResult> R manage( DocumentSpec spec, String kind, int type, R result) 
			throws RepoAccessException {
		InfoObject o = spec.id() == 0 && !spec.delete() ? new InfoObject() : object( spec.id(), kind);
		if (spec.delete()) {
			_cms.delete( o.id);
		}
		else {
			if (o.id == 0 || spec.parentId() != 0) o.parentId = object( spec.parentId()).id;
			o.kind = kind;
			if (spec.name() != null) o.name = spec.name();
			if (type != 0) o.type = type;
			_cms.save( o);
		}
		result.id( o.id);
		return result;
	}
}
