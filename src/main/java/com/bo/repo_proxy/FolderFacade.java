/*
 * Returns the root folder and the child folders for each of the five folder types, and resolves
 * folders by path, as Folder items. Each entry point maps its Folders constant to one kind through
 * Facade.kind, so child lists and path steps follow only folders of that kind. The
 * InternalSessionInfo supplies the user whose favorites and inbox roots are used.
 */
package com.bo.repo_proxy;

import com.bo.repo_proxy.RepoProxyConstants.Folders;
import com.bo.repo_proxy.serialization.Folder;
import com.bo.repo_proxy.serialization.FolderList;

public class FolderFacade extends Facade {

	FolderFacade( RepositoryProxy proxy) {
		super( proxy, RepoAccessErrors.FolderInfoError);
	}

	private Folder rootFolder( InternalSessionInfo info, Folders type, boolean withACL) throws RepoAccessException {
		// For favorites and inbox, the root is the first folder of that kind directly under the
		// user's object. For the other types it is the first one under id 0, and if none is found
		// the call throws.
		return item( root( type.getKey(), info.userId()), new Folder(), withACL, false);
	}

	/** The child folders of a folder, of the kind of the folder type. */
	private FolderList childFolders( int parentId, Folders type, boolean withACL) throws RepoAccessException {
		// The parent may be of any kind, but only children of the type's kind are kept. Asking for
		// the public child folders of a universe folder therefore gives an empty list.
		return list( children( object( parentId).id, kind( type.getKey())), new FolderList(), Folder::new, withACL, false);
	}

	public Folder getRootFolderInfo( InternalSessionInfo info, boolean withACL) throws RepoAccessException {
		return rootFolder( info, Folders.PUBLIC_FOLDER, withACL);
	}

	public Folder getRootFavoriteFolderInfo( InternalSessionInfo info, boolean withACL) throws RepoAccessException {
		return rootFolder( info, Folders.FAVORITE_FOLDER, withACL);
	}

	public Folder getRootInboxFolder( InternalSessionInfo info, boolean withACL) throws RepoAccessException {
		return rootFolder( info, Folders.INBOXES_FOLDER, withACL);
	}

	public Folder getRootUniverseFolder( InternalSessionInfo info, boolean withACL) throws RepoAccessException {
		return rootFolder( info, Folders.UNIVERSES_FOLDER, withACL);
	}

	public Folder getRootConnectionFolder( InternalSessionInfo info, boolean withACL) throws RepoAccessException {
		return rootFolder( info, Folders.CONNECTIONS_FOLDER, withACL);
	}

	public FolderList getChildFolderList( InternalSessionInfo info, int parentId, boolean withACL) throws RepoAccessException {
		return childFolders( parentId, Folders.PUBLIC_FOLDER, withACL);
	}

	public FolderList getChildFavoriteFolderList( InternalSessionInfo info, int parentId, boolean withACL) throws RepoAccessException {
		return childFolders( parentId, Folders.FAVORITE_FOLDER, withACL);
	}

	public FolderList getChildInboxFolderList( InternalSessionInfo info, int parentId, boolean withACL) throws RepoAccessException {
		return childFolders( parentId, Folders.INBOXES_FOLDER, withACL);
	}

	public FolderList getChildUniverseFolderList( InternalSessionInfo info, int parentId, boolean withACL) throws RepoAccessException {
		return childFolders( parentId, Folders.UNIVERSES_FOLDER, withACL);
	}

	public FolderList getChildConnectionFolderList( InternalSessionInfo info, int parentId, boolean withACL) throws RepoAccessException {
		return childFolders( parentId, Folders.CONNECTIONS_FOLDER, withACL);
	}

	/** From folder rootId (0: the root of objType) down the names of the '/'-separated path. */
	public Folder getFolderFromPath( InternalSessionInfo info, int objType, int rootId, String path, boolean withACL) 
			throws RepoAccessException {
		// An objType outside 1 to 5 throws from kind or root. For path "a/b" from root 7, a must
		// be a child of 7 and b a child of a, both of the type's kind.
		return item( walk( rootId == 0 ? root( objType, info.userId()) : object( rootId), path, kind( objType)), 
				new Folder(), withACL, false);
	}
}
