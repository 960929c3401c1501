/*
 * Answers universe queries by chaining inherited Facade helpers: an object lookup by id, a
 * children or all query by kind name, then list or item to fill a serialization container. The
 * proxy and the UniverseInfoError code go to the Facade constructor. Only the overloads method
 * reads the session info, using its userId.
 */
package com.bo.repo_proxy;

import cms.InfoObject;
import com.bo.repo_proxy.serialization.Item;
import com.bo.repo_proxy.serialization.LightUniverseList;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import com.bo.repo_proxy.serialization.Universe;
import com.bo.repo_proxy.serialization.UniverseList;
import com.bo.repo_proxy.serialization.UniverseOverloads;

public class UniverseFacade extends Facade {

	UniverseFacade( RepositoryProxy proxy) {
		super( proxy, RepoAccessErrors.UniverseInfoError);
	}

	public UniverseList getUniverseList( InternalSessionInfo info, int folderId, boolean withACL) throws RepoAccessException {
		// The folder object is looked up first, and its id field, not folderId itself, is passed
		// to children.
		return list( children( object( folderId).id, "Universe"), new UniverseList(), Universe::new, withACL, false);
	}

	public Universe getUniverseInfo( InternalSessionInfo info, int unvId, boolean withACL) throws RepoAccessException {
		return item( object( unvId, "Universe"), new Universe(), withACL, false);
	}

	public UniverseList getAllUniverseList( InternalSessionInfo info, boolean withACL) {
		return list( all( "Universe"), new UniverseList(), Universe::new, withACL, false);
	}

	/** Every .unv and .unx universe. */
	public LightUniverseList getAllLightUniverseList( InternalSessionInfo info, boolean withACL) {
		return list( all( "Universe", "DSL.Universe"), new LightUniverseList(), Item::new, withACL, false);
	}

	/** The contents of the universe's overloads that apply to the session user. */
	public UniverseOverloads getUniverseOverloadsFromId( InternalSessionInfo info, ObjectIdentifier unvId, boolean withACL) 
			throws RepoAccessException {
		UniverseOverloads overloads = new UniverseOverloads();
		// The Overload children go through forUser with the session user's id, and each returned
		// content is appended in iteration order.
		for (InfoObject o : forUser( children( object( unvId, "Universe").id, "Overload"), info.userId())) {
			overloads.add( o.content);
		}
		return overloads;
	}
}
