/*
 * Stand-in for the native client-side repository proxy, which can't be had here: it answers the client-side
 * calls of RepositoryProxyImpl with the server-side code, through a session of mode 2.
 */
package com.businessobjects.repoproxy.jni;

import cms.CentralManagementServer;
import com.bo.RepositoryProxyInterface.RepositoryProxyImpl;
import com.bo.repo_proxy.DSLFacade;
import com.bo.repo_proxy.Facade;
import com.bo.repo_proxy.RepoAccessException;
import com.bo.repo_proxy.dsl.DSLFile;
import com.bo.repo_proxy.dsl.DSLFileList;
import com.bo.repo_proxy.serialization.ConnectionList;
import com.bo.repo_proxy.serialization.Document;
import com.bo.repo_proxy.serialization.DocumentList;
import com.bo.repo_proxy.serialization.FolderList;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.SessionSpec;
import com.bo.repo_proxy.serialization.Universe;
import com.bo.repo_proxy.serialization.UniverseList;

public class RepoProxyForJNI extends RepositoryProxyImpl {

	private static RepoProxyForJNI _instance;

	public static synchronized RepoProxyForJNI getInstance() {
		if (_instance == null) {
			_instance = new RepoProxyForJNI();
		}
		return _instance;
	}

	@Override
	public SessionInfo openSession( SessionSpec spec) throws RepoAccessException {
		SessionSpec serverSpec = new SessionSpec();
		serverSpec.user( spec.user());
		serverSpec.password( spec.password());
		serverSpec.sessionMode( 2);
		return super.openSession( serverSpec);
	}

	public Document getDocumentInfo( String logonToken, ObjectIdentifier docId, boolean withACL) throws RepoAccessException {
		return getDocument( logonToken, docId.id(), withACL);
	}

	public DocumentList getDocumentList( String logonToken, ObjectIdentifier folderId, int docTypes, boolean withACL) 
			throws RepoAccessException {
		return getDocumentList( logonToken, folderId.id(), docTypes, withACL);
	}

	public FolderList getChildFolderList( String logonToken, ObjectIdentifier parentId, int type) throws RepoAccessException {
		return getChildFolderList( logonToken, parentId.id(), type, false);
	}

	public UniverseList getUniverseList( String logonToken, ObjectIdentifier folderId) throws RepoAccessException {
		return getUniverseList( logonToken, folderId.id(), false);
	}

	public Universe getUniverseInfo( String logonToken, int unvId, boolean withACL) throws RepoAccessException {
		return getUniverse( logonToken, unvId, withACL);
	}

	public ConnectionList getAllConnectionsOfType( String logonToken, int cnxType, boolean withACL) throws RepoAccessException {
		return listAllConnectionsOfType( logonToken, cnxType, withACL);
	}

	public boolean checkRight( String logonToken, ObjectIdentifier oId, int rightId, Object pluginId, String fullPath, 
			Object objectType, boolean inherited) throws RepoAccessException {
		return checkRight( logonToken, oId.cuid(), rightId, pluginId, fullPath, objectType, inherited);
	}

	public int getObjectSecurityLevelByPrincipal( String logonToken, int principalId, ObjectIdentifier oId) throws RepoAccessException {
		return getObjectSecurityLevelByPrincipal( logonToken, principalId, oId.cuid());
	}

	public int getObjectSecurityLevel( String logonToken, ObjectIdentifier oId) throws RepoAccessException {
		return getObjectSecurityLevel( logonToken, oId.cuid());
	}

	/** The folder's DSL files whose type has a bit of type. */
	public DSLFileList getDSLFileList( String logonToken, ObjectIdentifier folderId, int type) throws RepoAccessException {
		getInternalSessionInfo( logonToken);
		return Facade.list( Facade.ofType( CentralManagementServer.get().query( o -> o.parentId == folderId.id() 
				&& Facade.is( o, DSLFacade.DSL_KINDS)), type), new DSLFileList(), DSLFile::new, false, false);
	}
}
