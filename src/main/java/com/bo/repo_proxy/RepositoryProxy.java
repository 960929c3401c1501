/*
 * Holds one instance of each facade and the map from logon token to open session that they all
 * share. SessionFacade adds and removes entries, and the other facades call getSessionRegistry to
 * resolve a token before acting.
 */
package com.bo.repo_proxy;

import java.util.HashMap;
import java.util.Map;

/**
 * The server-side repository proxy: its facades and the sessions opened through it.
 */
public class RepositoryProxy {

	/**
	 * Package-private so SessionFacade can put and remove sessions directly.
	 */
	final Map<String, InternalSessionInfo> _sessions = new HashMap<>();
	private final SessionFacade _sessionFacade = new SessionFacade( this);
	private final DocumentFacade _documentFacade = new DocumentFacade( this);
	private final FolderFacade _folderFacade = new FolderFacade( this);
	private final CategoryFacade _categoryFacade = new CategoryFacade( this);
	private final UniverseFacade _universeFacade = new UniverseFacade( this);
	private final ConnectionFacade _connectionFacade = new ConnectionFacade( this);
	private final DSLFacade _dslFacade = new DSLFacade( this);

	/**
	 * An unknown, closed or null token throws RepositoryError instead of returning null, so
	 * callers need no null check.
	 */
	public InternalSessionInfo getSessionRegistry( String logonToken) throws RepoAccessException {
		InternalSessionInfo info = _sessions.get( logonToken);
		if (info == null) {
			throw new RepoAccessException( RepoAccessErrors.RepositoryError, "RepositoryProxy::getSessionRegistry", 
					"No open session for token " + logonToken);
		}
		return info;
	}

	public SessionFacade getSessionFacade() { return _sessionFacade; }

	public DocumentFacade getDocumentFacade() { return _documentFacade; }

	public FolderFacade getFolderFacade() { return _folderFacade; }

	public CategoryFacade getCategoryFacade() { return _categoryFacade; }

	public UniverseFacade getUniverseFacade() { return _universeFacade; }

	public ConnectionFacade getConnectionFacade() { return _connectionFacade; }

	public DSLFacade getDSLFacade() { return _dslFacade; }
}
