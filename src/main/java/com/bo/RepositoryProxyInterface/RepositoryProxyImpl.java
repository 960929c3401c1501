/*
 * Sends repository requests for sessions, documents, folders, universes, DSL files, connections,
 * queries and rights to one of two back ends, chosen from the session mode given to openSession.
 * openSession stores the mode, side() maps it to a side, and init() builds the back end once: a
 * RepositoryProxy on the server side, or, on the client side, the object returned by the static
 * getInstance of a class loaded by name. Later calls read the shared _side and _repositoryProxy
 * fields. On the server side they cast to RepositoryProxy and call one of its facades; on the
 * client side they look up a method by name and parameter types and invoke it by reflection.
 * openSession must therefore run first, because until then _side is UNKNOWN_SIDE and the
 * dispatching calls fail with "Unspecified mode !". Failures other than RepoAccessException are
 * printed and rewrapped as RepoAccessException with a per-method error code.
 */
package com.bo.RepositoryProxyInterface;

import com.bo.repo_proxy.InternalSessionInfo;
import com.bo.repo_proxy.RepoAccessErrors;
import com.bo.repo_proxy.RepoAccessException;
import com.bo.repo_proxy.RepoProxyConstants;
import com.bo.repo_proxy.RepositoryProxy;
import com.bo.repo_proxy.dsl.BSOFile;
import com.bo.repo_proxy.dsl.DSLFile;
import com.bo.repo_proxy.dsl.DSLFileImportSpec;
import com.bo.repo_proxy.dsl.DSLFileList;
import com.bo.repo_proxy.dsl.DSLLightUniverse;
import com.bo.repo_proxy.dsl.DSLLightUniverseList;
import com.bo.repo_proxy.dsl.DSLPrincipalList;
import com.bo.repo_proxy.dsl.DSLUniverse;
import com.bo.repo_proxy.dsl.DSOFile;
import com.bo.repo_proxy.serialization.Connection;
import com.bo.repo_proxy.serialization.ConnectionList;
import com.bo.repo_proxy.serialization.ConnectionManagementResult;
import com.bo.repo_proxy.serialization.ConnectionSpec;
import com.bo.repo_proxy.serialization.CustomMappedAttributeList;
import com.bo.repo_proxy.serialization.Document;
import com.bo.repo_proxy.serialization.DocumentList;
import com.bo.repo_proxy.serialization.DocumentManagementResult;
import com.bo.repo_proxy.serialization.DocumentSpec;
import com.bo.repo_proxy.serialization.Folder;
import com.bo.repo_proxy.serialization.FolderList;
import com.bo.repo_proxy.serialization.ItemTree;
import com.bo.repo_proxy.serialization.LightUniverseList;
import com.bo.repo_proxy.serialization.MapStringString;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import com.bo.repo_proxy.serialization.ObjectRight;
import com.bo.repo_proxy.serialization.PQuery;
import com.bo.repo_proxy.serialization.PQueryList;
import com.bo.repo_proxy.serialization.PrincipalList;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.SessionSpec;
import com.bo.repo_proxy.serialization.Universe;
import com.bo.repo_proxy.serialization.UniverseList;
import com.bo.repo_proxy.serialization.UniverseOverloads;
import com.businessobjects.foundation.logging.ILogger;
import com.businessobjects.foundation.logging.LoggerManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Keeps the chosen back end as instance state, so one instance talks to one back end at a time.
 * The back end built by the first successful init() is reused by every later openSession on the
 * same instance.
 */
public class RepositoryProxyImpl implements RepositoryProxyInterface {

	/**
	 * Side codes returned by side(). UNKNOWN_SIDE is also the starting value of _side, so each
	 * dispatching method takes its final else branch until openSession has set a real side.
	 */
	public static final int UNKNOWN_SIDE = 0;
	public static final int SERVER_SIDE = 1;
	/**
	 * Client-side calls go through reflection because the client class is loaded by name at run
	 * time and is never imported here, so none of its methods can be called directly.
	 */
	public static final int CLIENT_SIDE = 2; // if we have to use JNI
	/**
	 * Session mode copied from the SessionSpec by openSession and read only by side(). close()
	 * resets it with UNKNOWN_SIDE, whose value 0 is also a mode that side() maps to unknown.
	 */
	private int _mode = 0;
	/**
	 * Side derived from _mode by init(). Each dispatching method compares against it on every
	 * call, so it has to be set before any request other than openSession.
	 */
	private int _side = UNKNOWN_SIDE;
	/**
	 * Either a RepositoryProxy or whatever getInstance returned. It is typed Object, so
	 * server-side branches cast it and client-side branches use reflection on its runtime class.
	 * It stays null when init() fails to build it.
	 */
	private Object _repositoryProxy = null;
		
	private static final ILogger LOG = LoggerManager.getLogger( RepositoryProxyImpl.class);

	
	/**
	*
	* Get side on which instance of RP must be created for a particular Session Mode.
	* @return value indicating side (SERVER_SIDE, CLIENT_SIDE or UNKNOWN_SIDE)
	*/
	private int side() {
		// Worked mapping: modes 1, 4, 5 and 6 give CLIENT_SIDE; 2 and 3 give SERVER_SIDE; any
		// other value, including the starting 0, gives UNKNOWN_SIDE. So a spec with mode 3 makes
		// init() build a RepositoryProxy, while mode 5 makes it load a class by name.
		if ((_mode == 1)
				|| (_mode == 5) || 
				(_mode == 4) || 
				(_mode == 6)) {
			return CLIENT_SIDE;
		}
		else
			if ((_mode == 2) ||
					(_mode == 3)) {
				return SERVER_SIDE;
			}
		return UNKNOWN_SIDE;		
	}
	
	/**
	 * Recomputes _side from _mode on each call and only then checks for an existing back end.
	 * _side therefore always follows the latest mode, while the back end object stays the one
	 * built first. No exception escapes to the caller: each one is printed and dropped, and on
	 * failure _repositoryProxy is left null.
	 */
	private void init() {
		try {
			_side = side();
			// Because this return comes after the side update, a second openSession whose mode
			// maps to the other side changes _side but keeps the earlier back end object. Callers
			// that switch modes must keep this in mind.
			if (_repositoryProxy != null) return;
			if (_side == SERVER_SIDE) {
				_repositoryProxy = new RepositoryProxy();
			}
			else
				if (_side == CLIENT_SIDE){
					String className = "com.businessobjects.repoproxy.jni.RepoProxyForJNI";
					// Loads the client class by its fully qualified name through the current class
					// loader. If it is not on the class path, ClassNotFoundException is raised and
					// printed below, and _repositoryProxy stays null.
					Class clazz = Class.forName(className);
					// getInstance is looked up with no parameter types and invoked with a null
					// receiver. That only succeeds for a public static method; its return value
					// becomes the shared back end for all later client-side calls.
					Method method = clazz.getMethod("getInstance");
					_repositoryProxy = method.invoke(null);					
				}
				else {
					// An unknown side is reported by throwing, but the catch-all below prints and
					// swallows it. openSession then reaches its own "Unspecified mode !" branch.
					// Worked case: mode 0 gives UNKNOWN_SIDE, this exception is printed, and
					// openSession throws an OpenSessionError.
					throw new Exception("Unspecified mode !");
				}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch ( ClassNotFoundException e ) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Looks up the registry entry for a logon token through the server-side RepositoryProxy. The
	 * server-side document, folder, universe and category calls below do the same lookup inline,
	 * to turn a token into the InternalSessionInfo their facades expect. Failures that are not
	 * RepoAccessException become RepositoryError.
	 */
	public InternalSessionInfo getInternalSessionInfo( String logonToken) throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				// A RepoAccessException thrown by the registry lookup, for example for an unknown
				// token, passes through the first catch below with its own error code. It is not
				// rewrapped.
				return ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
			}
			else 
				if (_side == CLIENT_SIDE) {
					// Not implemented
					throw new Exception("Not implemented !");
				}				
				else {
					throw new Exception("Unspecified mode !");
				}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			// The new exception gets only the cause's toString as its message, since a String is
			// all the constructor takes here. The full stack trace is therefore visible only in
			// the printed output.
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.RepositoryError, "RepoProxy::getInternalSessionInfo", 
					e.toString());
		}
	}
	
	/**
	 * Puts mode, side and back end back to their starting values. After this, dispatching methods
	 * throw "Unspecified mode !" until openSession runs again and init() rebuilds a back end from
	 * scratch.
	 */
	private void close() {
		_mode = UNKNOWN_SIDE;
		_side = UNKNOWN_SIDE;
		_repositoryProxy = null;
	}


	/**
	 * Stores the spec's mode and runs init() before dispatching, which makes this the call that
	 * must come before the others. The server side hands the spec to the session facade. The
	 * client side checks the reflective result for null and stamps it with the spec's mode.
	 */
	@Override
	public SessionInfo openSession(SessionSpec spec)
			throws RepoAccessException {
		try {
			_mode = spec.sessionMode();
			// If init() printed a failure, _repositoryProxy may be null here. The dispatch below
			// then throws NullPointerException, or reaches the unknown-side branch, and the
			// Throwable catch reports it as OpenSessionError.
			init();
			
			if (_side == SERVER_SIDE) {			
				// The facade's SessionInfo is returned as is. The null check and mode stamping in
				// the client branch do not apply on this side.
				return ((RepositoryProxy) _repositoryProxy).getSessionFacade().openSession( spec);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					// getMethod finds only public methods, matching the exact name and parameter
					// types on the runtime class. A mismatch raises NoSuchMethodException, which
					// the Throwable catch turns into an OpenSessionError.
					Method method = _repositoryProxy.getClass().getMethod("openSession", SessionSpec.class);
					// Any exception thrown inside the invoked method arrives wrapped in
					// InvocationTargetException. So even a RepoAccessException raised by the
					// client object is rewrapped by the Throwable catch, with the wrapper's
					// toString as its message. The same holds for every reflective call below.
					SessionInfo si = (SessionInfo) method.invoke(_repositoryProxy, spec);
					// A null result becomes an OpenSessionError. Because that is a
					// RepoAccessException, the first catch rethrows it unchanged instead of
					// wrapping it again.
					if (null == si) throw new RepoAccessException(RepoAccessErrors.OpenSessionError, "RepoProxy::openSession", "Could not logon !");	
					// Copies the requested mode onto the returned info, so the caller sees the
					// same mode that selected the client side.
					si.sessionMode( spec.sessionMode());
					return si;
				}				
				else {
					throw new Exception("Unspecified mode !");
				}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.OpenSessionError, "RepoProxy::openSession", 
					e.toString());
		}

	}

	/**
	 * Ends a session on the side chosen by openSession. It neither resets _side nor drops the back
	 * end, so later calls on this instance still go to the same back end. Failures other than
	 * RepoAccessException become CloseSessionError.
	 */
	@Override
	public void closeSession(String logonToken)
			throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {			
				((RepositoryProxy) _repositoryProxy).getSessionFacade().closeSession( logonToken);
			}
			else 
				if (_side == CLIENT_SIDE) {		
					// Any value returned by the client method is discarded; only an exception from
					// it affects the outcome.
					Method method = _repositoryProxy.getClass().getMethod("closeSession", String.class);
					method.invoke( _repositoryProxy, logonToken);
				}				
				else {
					throw new Exception("Unspecified mode !");
				}

		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.CloseSessionError, "RepoProxy::closeSession", 
					e.toString());
		}
		
	}

	/**
	 * Fetches one document's info by numeric id. The server side resolves the token to session
	 * info and asks the document facade. The client side calls a method named getDocumentInfo, not
	 * getDocument. A null result is returned as null, and other failures are wrapped as
	 * DocumentInfoError.
	 */
	@Override
	public Document getDocument(String logonToken, int docId, boolean withACL)
			throws RepoAccessException {
		try {
			//  ici le code doit differer suivant si on est SERVER-SIDE ou CLIENT-SIDE (cf JNI)
			if (_side == SERVER_SIDE) {
				// The document facade takes session info rather than the raw token, so the
				// registry lookup has to come first. The DSL and connection facades further down
				// take the token directly and need no lookup.
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				return ((RepositoryProxy) _repositoryProxy).getDocumentFacade().getDocumentInfo( info, docId, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {
					// The client method expects an ObjectIdentifier built from the int id rather
					// than the int itself. That is why ObjectIdentifier.class appears in the
					// getMethod parameter list.
					ObjectIdentifier oi = new ObjectIdentifier(docId);
					Method method = _repositoryProxy.getClass().getMethod("getDocumentInfo", String.class, ObjectIdentifier.class, boolean.class);
					return (Document) method.invoke(_repositoryProxy, logonToken, oi, withACL);
				}				
				else {
					throw new Exception("Unspecified mode !");					
				}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DocumentInfoError, "RepoProxy::getDocumentList", 
					e.toString());
		}
	}

	/**
	 * Lists documents in a folder, filtered by the docTypes value. Unlike getDocument, a null
	 * result from either side becomes an empty DocumentList, so callers can iterate without a null
	 * check.
	 */
	@Override
	public DocumentList getDocumentList(String logonToken, int folderId,
			int docTypes, boolean withACL) throws RepoAccessException {
		try {
			DocumentList ret = null;
			if (_side == SERVER_SIDE) {
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				// The facade receives the folder id, type filter and ACL flag unchanged, after the
				// token has been resolved to session info.
				ret = ((RepositoryProxy) _repositoryProxy).getDocumentFacade().getDocumentList( info, folderId, docTypes, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {			
					ObjectIdentifier oi = new ObjectIdentifier(folderId);
					Method method = _repositoryProxy.getClass().getMethod("getDocumentList", String.class, ObjectIdentifier.class, int.class, boolean.class);
					// The int arguments are boxed by invoke and unboxed by reflection to match
					// int.class and boolean.class. The folder id has already been wrapped in an
					// ObjectIdentifier.
					ret = (DocumentList) method.invoke(_repositoryProxy, logonToken, oi, docTypes, withACL);
				}				
				else {
					throw new Exception("Unspecified mode !");
				}
			// Null-to-empty substitution happens after both branches, so it covers server and
			// client results alike. Exceptions skip it and go to the catches.
			return (ret != null ? ret : new DocumentList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DocumentInfoError, "RepoProxy::getDocumentList", 
					e.toString());
		}
	}

	/**
	 * Lists child folders of parentId. On the server side the type key picks one of five
	 * folder-facade methods; on the client side the type is passed through and the client object
	 * chooses. A server-side type that matches none of the five keys throws "Unspecified folder
	 * type !", wrapped as FolderInfoError. A null list becomes an empty FolderList.
	 */
	@Override
	public FolderList getChildFolderList(String logonToken, int parentId,
			int type, boolean withACL) throws RepoAccessException {
		try {
			FolderList ret = null;
			if (_side == SERVER_SIDE) {
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				// Each branch compares type with a constant's getKey(), and the first match wins.
				// Worked case: with type equal to INBOXES_FOLDER.getKey(), the public and favorite
				// tests fail and getChildInboxFolderList is called.
				if (type == RepoProxyConstants.Folders.PUBLIC_FOLDER.getKey()) {
					ret = ((RepositoryProxy) _repositoryProxy).getFolderFacade().getChildFolderList( info, parentId, withACL);
				}
				else 
					if (type == RepoProxyConstants.Folders.FAVORITE_FOLDER.getKey())  {
						ret = ((RepositoryProxy) _repositoryProxy).getFolderFacade().getChildFavoriteFolderList( info, parentId, withACL);
					}
					else 
						if (type == RepoProxyConstants.Folders.INBOXES_FOLDER.getKey())  {
							ret = ((RepositoryProxy) _repositoryProxy).getFolderFacade().getChildInboxFolderList( info, parentId, withACL);
						}
						else 
							if (type == RepoProxyConstants.Folders.UNIVERSES_FOLDER.getKey())  {
								// Universe and connection folders have their own facade accessors,
								// so each folder kind is served by a distinct call even though all
								// share the same arguments.
								ret = ((RepositoryProxy) _repositoryProxy).getFolderFacade().getChildUniverseFolderList( info, parentId, withACL);
							}
							else 
								if (type == RepoProxyConstants.Folders.CONNECTIONS_FOLDER.getKey())  {
									ret = ((RepositoryProxy) _repositoryProxy).getFolderFacade().getChildConnectionFolderList( info, parentId, withACL);
								}							
								else {
									throw new Exception("Unspecified folder type !");
								}
			}
			else 
				if (_side == CLIENT_SIDE) {					
					// As in getDocumentList, the int parent id is wrapped in an ObjectIdentifier
					// before the reflective call.
					ObjectIdentifier oi = new ObjectIdentifier(parentId);
					Method method = _repositoryProxy.getClass().getMethod("getChildFolderList", String.class, ObjectIdentifier.class, int.class);
					ret = (FolderList) method.invoke(_repositoryProxy, logonToken, oi, type);
				}				
				else {
					throw new Exception("Unspecified mode !");
				}
			// The empty default applies only when no exception was raised; an unknown folder type
			// never reaches this line.
			return (ret != null ? ret : new FolderList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.FolderInfoError, "RepoProxy::getChildFolderList", 
					e.toString());
		}		
	}

	/**
	 * Returns the root folder for a folder type. The server side uses the same five-way key
	 * selection as getChildFolderList, but calls the root accessors. The client side passes the
	 * int type and withACL straight to getRootFolderInfo. There is no empty default, so a null
	 * folder is returned as null.
	 */
	@Override
	public Folder getRootFolderInfo(String logonToken, int folderType,
			boolean withACL) throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				if (folderType == RepoProxyConstants.Folders.PUBLIC_FOLDER.getKey()) {
					return ((RepositoryProxy) _repositoryProxy).getFolderFacade().getRootFolderInfo( info, withACL);
				}
				else 
					if (folderType == RepoProxyConstants.Folders.FAVORITE_FOLDER.getKey()) {
						return ((RepositoryProxy) _repositoryProxy).getFolderFacade().getRootFavoriteFolderInfo( info, withACL);
					}
					else 
						if (folderType == RepoProxyConstants.Folders.INBOXES_FOLDER.getKey()) {
							return ((RepositoryProxy) _repositoryProxy).getFolderFacade().getRootInboxFolder( info, withACL);
						}
						else 
							if (folderType == RepoProxyConstants.Folders.UNIVERSES_FOLDER.getKey()) {
								return ((RepositoryProxy) _repositoryProxy).getFolderFacade().getRootUniverseFolder( info, withACL);
							}
							else
								if (folderType == RepoProxyConstants.Folders.CONNECTIONS_FOLDER.getKey()) {
									return ((RepositoryProxy) _repositoryProxy).getFolderFacade().getRootConnectionFolder( info, withACL);
								}
								else
									throw new Exception("Unspecified folder type !");				
			}
			else 
				if (_side == CLIENT_SIDE) {
					// The client method takes the raw int folder type, with no ObjectIdentifier,
					// because no folder id is involved.
					Method method = _repositoryProxy.getClass().getMethod("getRootFolderInfo", String.class, int.class, boolean.class);
					return (Folder) method.invoke(_repositoryProxy, logonToken, folderType, withACL);
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.FolderInfoError, "RepoProxy::getRootFolderInfo", 
					e.toString());
		}
	}

	/**
	 * Lists universes in a folder. The server side resolves the token and asks the universe
	 * facade. The client side wraps the folder id in an ObjectIdentifier and passes token and
	 * identifier only. A null list becomes an empty UniverseList, and failures are wrapped as
	 * UniverseInfoError.
	 */
	@Override
	public UniverseList getUniverseList(String logonToken, int folderId,
			boolean withACL) throws RepoAccessException {
		try {
			UniverseList ret = null;
			if (_side == SERVER_SIDE) {
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				ret = ((RepositoryProxy) _repositoryProxy).getUniverseFacade().getUniverseList( info, folderId, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					ObjectIdentifier oi = new ObjectIdentifier(folderId);
					// The lookup lists exactly String and ObjectIdentifier, so the client class
					// must expose a two-parameter getUniverseList for this call to resolve.
					Method method = _repositoryProxy.getClass().getMethod("getUniverseList", String.class, ObjectIdentifier.class);
					ret = (UniverseList) method.invoke(_repositoryProxy, logonToken, oi);
				}				
				else {
					throw new Exception("Unspecified mode !");					
				}
			return (ret != null ? ret : new UniverseList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.UniverseInfoError, "RepoProxy::getUniverseList", 
					e.toString());
		}
	}

	/**
	 * Fetches one universe by numeric id. The client method is named getUniverseInfo and receives
	 * the raw int id, unlike the folder-based calls that wrap ids. A null result passes through
	 * unchanged.
	 */
	@Override
	public Universe getUniverse(String logonToken, int unvId, boolean withACL)
			throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				return ((RepositoryProxy) _repositoryProxy).getUniverseFacade().getUniverseInfo( info, unvId, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {		
					// Both int and boolean arguments are boxed for invoke and matched against
					// int.class and boolean.class.
					Method method = _repositoryProxy.getClass().getMethod("getUniverseInfo", String.class, int.class, boolean.class);
					return (Universe) method.invoke(_repositoryProxy, logonToken, unvId, withACL);
				}				
				else {
					throw new Exception("Unspecified mode !");
				}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.UniverseInfoError, "RepoProxy::getUniverse", 
					e.toString());		}
	}

	/**
	 * Fetches the light universe list for the token with no folder filter. The server side
	 * resolves session info first; the client side calls getAllLightUniverses. A null result
	 * becomes an empty LightUniverseList.
	 */
	@Override
	public LightUniverseList getAllLightUniverses(String logonToken,
			boolean withACL) throws RepoAccessException {
		try {
			LightUniverseList ret = null;
			if (_side == SERVER_SIDE) {		
				
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				ret = ((RepositoryProxy) _repositoryProxy).getUniverseFacade().getAllLightUniverseList( info, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {		
					Method method = _repositoryProxy.getClass().getMethod("getAllLightUniverses", String.class, boolean.class);
					ret = (LightUniverseList) method.invoke(_repositoryProxy, logonToken, withACL);					
				}				
				else {
					throw new Exception("Unspecified mode !");
				}
			return (ret != null ? ret : new LightUniverseList());

		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.UniverseInfoError, "RepoProxy::getAllUniverses", 
					e.toString());
		}
	}

	/**
	 * Same route as getAllLightUniverses, but the server facade's getAllUniverseList and the
	 * client's getAllUniverses return full UniverseList entries. A null result becomes an empty
	 * UniverseList.
	 */
	@Override
	public UniverseList getAllUniverses(String logonToken, boolean withACL)
			throws RepoAccessException {
		try {
			UniverseList ret = null;
			if (_side == SERVER_SIDE) {		
				
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				ret = ((RepositoryProxy) _repositoryProxy).getUniverseFacade().getAllUniverseList( info, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {		
					Method method = _repositoryProxy.getClass().getMethod("getAllUniverses", String.class, boolean.class);
					ret = (UniverseList) method.invoke(_repositoryProxy, logonToken, withACL);					
				}				
				else {
					throw new Exception("Unspecified mode !");
				}
			return (ret != null ? ret : new UniverseList());

		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.UniverseInfoError, "RepoProxy::getAllUniverses", 
					e.toString());
		}
	}

	/**
	 * Resolves a folder from a path string under a root id for an object type. Both sides take the
	 * five values in the same order, so the client lookup lists String, int, int, String, boolean.
	 * A null folder is returned as null, and failures become FolderInfoError.
	 */
	@Override
	public Folder getFolderFromPath(String logonToken,
			int objType, 
			int rootId, String path,
			boolean withACL) throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				return ((RepositoryProxy) _repositoryProxy).getFolderFacade().getFolderFromPath( info, objType, rootId, path, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {		
					// Argument order in invoke must match the getMethod parameter list exactly.
					// Swapping objType and rootId would still resolve, since both are int, but
					// would pass the values to the wrong parameters.
					Method method = _repositoryProxy.getClass().getMethod("getFolderFromPath", String.class, int.class, int.class, String.class, boolean.class);
					return (Folder) method.invoke(_repositoryProxy, logonToken, objType, rootId, path, withACL);					
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.FolderInfoError, "RepoProxy::getFolderFromPath", 
					e.toString());
		}
	}

	/**
	 * Fetches a DSL file by CUID, optionally with its content. From here on the DSL facade takes
	 * the logon token directly, so there is no registry lookup. Null passes through, and failures
	 * are wrapped as DSLError.
	 */
	@Override
	public DSLFile getDSLFile(String logonToken, String fileCuid,
			boolean withDSLContent) throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getDSLFacade().getDSLFile( logonToken, fileCuid, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {		
					Method method = _repositoryProxy.getClass().getMethod("getDSLFile", String.class, String.class, boolean.class);
					return (DSLFile) method.invoke(_repositoryProxy, logonToken, fileCuid, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}			
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getDSLFile", 
					e.toString());
		}
	}

	/**
	 * Same shape as getDSLFile, but it returns a DSLUniverse keyed by a universe CUID, on both the
	 * facade and the client object.
	 */
	@Override
	public DSLUniverse getDSLUniverse(String logonToken, String uniCuid,
			boolean withDSLContent) throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getDSLFacade().getDSLUniverse( logonToken, uniCuid, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					Method method = _repositoryProxy.getClass().getMethod("getDSLUniverse", String.class, String.class, boolean.class);
					return (DSLUniverse) method.invoke(_repositoryProxy, logonToken, uniCuid, withDSLContent);
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getDSLUniverse", 
					e.toString());
		}
	}

	/**
	 * Finds a DSLUniverse by parent folder CUID and simple name. The four arguments reach either
	 * side in the order they arrive, and a null result is returned as null.
	 */
	@Override
	public DSLUniverse getDSLUniverseFileInFolder(String logonToken,
			String parentFolderCuid, String unvSimpleName, boolean withDSLContent)
					throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getDSLFacade().
						getDSLUniverseFileInFolder( logonToken, parentFolderCuid, unvSimpleName, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {		
					Method method = _repositoryProxy.getClass().getMethod("getDSLUniverseFileInFolder", String.class, String.class, String.class, boolean.class);
					return (DSLUniverse) method.invoke(_repositoryProxy, logonToken, parentFolderCuid, 
							unvSimpleName, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getDSLUniverseFileInFolder", 
					e.toString());
		}
	}

	/**
	 * Finds a DSLUniverse by a path string. As with the other single-object DSL calls, a null
	 * result is returned rather than replaced.
	 */
	@Override
	public DSLUniverse getDSLUniverseByPath(String logonToken, String path,
			boolean withDSLContent) throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getDSLFacade().getDSLUniverseByPath( logonToken, path, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {		
					Method method = _repositoryProxy.getClass().getMethod("getDSLUniverseByPath", String.class, String.class, boolean.class);
					return (DSLUniverse) method.invoke(_repositoryProxy, logonToken, 
							path, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getDSLUniverseByPath", 
					e.toString());
		}
	}

	/**
	 * Lists DSL files under a folder identifier for a type. The client method receives the token,
	 * the identifier and the type, and a null list becomes an empty DSLFileList.
	 */
	@Override
	public DSLFileList getDSLFileList(String logonToken, ObjectIdentifier folderId,int type, boolean withDSLContent)
			throws RepoAccessException {
		try {
			DSLFileList ret = null;		
			if (_side == SERVER_SIDE) {
				throw new Exception("Not implemented");
			}
			else 
				if (_side == CLIENT_SIDE) {
					// The caller already supplies an ObjectIdentifier, so no wrapping happens
					// here, unlike the int-id document and folder calls.
					Method method = _repositoryProxy.getClass().getMethod("getDSLFileList", String.class, ObjectIdentifier.class, int.class);
					ret = (DSLFileList) method.invoke(_repositoryProxy, logonToken, folderId, type);
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new DSLFileList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getDSLFileList", 
					e.toString());
		}
	}

	@Override
	public DSLUniverse importDSLUniverse(String logonToken, DSLFileImportSpec specs)
			throws RepoAccessException {
		throw new RepoAccessException("Not implemented");
	}

	/**
	 * Calls getDataSecurityProfileForSessionUser on the DSL facade or the client object with the
	 * token, universe CUID and content flag. A null list becomes an empty DSLFileList.
	 */
	@Override
	public DSLFileList getDataSecurityProfileForSessionUser(String logonToken,
			String uniCuid, boolean withDSLContent) throws RepoAccessException {
		try {
			DSLFileList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getDSLFacade().getDataSecurityProfileForSessionUser( logonToken, uniCuid, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {		
					Method method = _repositoryProxy.getClass().getMethod("getDataSecurityProfileForSessionUser", String.class, String.class, boolean.class);
					ret = (DSLFileList) method.invoke(_repositoryProxy, logonToken, 
							uniCuid, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			
			return (ret != null ? ret : new DSLFileList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getDataSecurityProfileForSessionUser", 
					e.toString());
		}
	}

	/**
	 * Business-side counterpart of getDataSecurityProfileForSessionUser, with identical arguments,
	 * the same empty-list default and the same DSLError wrapping.
	 */
	@Override
	public DSLFileList getBusinessSecurityProfileForSessionUser(
			String logonToken, String uniCuid, boolean withDSLContent)
			throws RepoAccessException {
		try {
			DSLFileList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getDSLFacade().getBusinessSecurityProfileForSessionUser( logonToken, uniCuid, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					Method method = _repositoryProxy.getClass().getMethod("getBusinessSecurityProfileForSessionUser", String.class, String.class, boolean.class);
					ret = (DSLFileList) method.invoke(_repositoryProxy, logonToken, 
							uniCuid, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new DSLFileList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getBusinessSecurityProfileForSessionUser", 
					e.toString());
		}
	}

	/**
	 * Fetches a DSOFile by its CUID from the DSL facade or the client object. A null result passes
	 * through.
	 */
	@Override
	public DSOFile getDataSecurityOptions(String logonToken, String dsoCuid,
			boolean withDSLContent) throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getDSLFacade().getDataSecurityOptions( logonToken, dsoCuid, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {
					Method method = _repositoryProxy.getClass().getMethod("getDataSecurityOptions", String.class, String.class, boolean.class);
					return (DSOFile) method.invoke(_repositoryProxy, logonToken, dsoCuid, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getDataSecurityOptions", 
					e.toString());
		}
	}

	/**
	 * Fetches a BSOFile by its CUID; apart from the result type, it mirrors
	 * getDataSecurityOptions.
	 */
	@Override
	public BSOFile getBusinessSecurityOptions(String logonToken,
			String bsoCuid, boolean withDSLContent) throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getDSLFacade().getBusinessSecurityOptions( logonToken, bsoCuid, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					Method method = _repositoryProxy.getClass().getMethod("getBusinessSecurityOptions", String.class, String.class, boolean.class);
					return (BSOFile) method.invoke(_repositoryProxy, logonToken, bsoCuid, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getBusinessSecurityOptions", 
					e.toString());
		}
	}

	/**
	 * Lists the DSL files the back end returns for a DSO CUID. A null list becomes an empty
	 * DSLFileList.
	 */
	@Override
	public DSLFileList getDataSecurityProfiles(String logonToken, String dsoCuid,
			boolean withDSLContent) throws RepoAccessException {
		try {
			DSLFileList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getDSLFacade().getDataSecurityProfiles( logonToken, dsoCuid, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					Method method = _repositoryProxy.getClass().getMethod("getDataSecurityProfiles", String.class, String.class, boolean.class);
					ret = (DSLFileList) method.invoke(_repositoryProxy, logonToken, dsoCuid, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new DSLFileList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getDataSecurityProfiles", 
					e.toString());
		}
	}

	/**
	 * Lists the DSL files the back end returns for a BSO CUID; apart from the key, it mirrors
	 * getDataSecurityProfiles.
	 */
	@Override
	public DSLFileList getBusinessSecurityProfiles(String logonToken,
			String bsoCuid, boolean withDSLContent) throws RepoAccessException {
		try {
			DSLFileList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getDSLFacade().getBusinessSecurityProfiles( logonToken, bsoCuid, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {		
					Method method = _repositoryProxy.getClass().getMethod("getBusinessSecurityProfiles", String.class, String.class, boolean.class);
					ret = (DSLFileList) method.invoke(_repositoryProxy, logonToken, bsoCuid, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new DSLFileList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getBusinessSecurityProfiles", 
					e.toString());
		}
	}

	/**
	 * Returns the principal list linked to a DSL file CUID. A null result becomes an empty
	 * DSLPrincipalList.
	 */
	@Override
	public DSLPrincipalList getPrincipalsByFile(String logonToken,
			String dslCuid, boolean withDSLContent) throws RepoAccessException {
		try {
			DSLPrincipalList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getDSLFacade().getPrincipalsByFile( logonToken, dslCuid, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					Method method = _repositoryProxy.getClass().getMethod("getPrincipalsByFile", String.class, String.class, boolean.class);
					ret = (DSLPrincipalList) method.invoke(_repositoryProxy, logonToken, dslCuid, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new DSLPrincipalList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getPrincipalsByFile", 
					e.toString());
		}	
	}

	/**
	 * Returns a DSLPrincipalList for a numeric user id, empty instead of null. Failures are
	 * wrapped as DSLError like the other DSL calls.
	 */
	@Override
	public DSLPrincipalList getAncestorGroups(String logonToken, int userId,
			boolean withDSLContent) throws RepoAccessException {
		try {
			DSLPrincipalList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getDSLFacade().getAncestorGroups( logonToken, userId, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {		
					// The user id is looked up as int.class. The Integer that invoke receives is
					// unboxed to match, so a primitive signature on the client class is required.
					Method method = _repositoryProxy.getClass().getMethod("getAncestorGroups", String.class, int.class, boolean.class);
					ret = (DSLPrincipalList) method.invoke(_repositoryProxy, logonToken, userId, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new DSLPrincipalList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getAncestorGroups", 
					e.toString());
		}
	}

	/**
	 * Returns connections tied to a DSL universe CUID, with an options int passed unchanged to
	 * either side. A null list becomes an empty ConnectionList.
	 */
	@Override
	public ConnectionList getDSLUniverseConnections(String logonToken,
			String dslCuid, int options, boolean withDSLContent)
					throws RepoAccessException {
		try {
			ConnectionList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getDSLFacade().getDSLUniverseConnections( logonToken, dslCuid, options, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {		
					Method method = _repositoryProxy.getClass().getMethod("getDSLUniverseConnections", String.class, String.class, int.class, boolean.class);
					ret = (ConnectionList) method.invoke(_repositoryProxy, logonToken, dslCuid, options, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new ConnectionList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getDSLUniverseConnections", 
					e.toString());
		}
	}

	/**
	 * Same route and arguments as getDSLUniverseConnections, but keyed on a data security profile.
	 * A null list becomes an empty ConnectionList.
	 */
	@Override
	public ConnectionList getDataSecurityProfileConnections(String logonToken,
			String dslCuid, int options, boolean withDSLContent)
					throws RepoAccessException {
		try {
			ConnectionList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getDSLFacade().getDataSecurityProfileConnections( logonToken, dslCuid, options, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					Method method = _repositoryProxy.getClass().getMethod("getDataSecurityProfileConnections", String.class, String.class, int.class, boolean.class);
					ret = (ConnectionList) method.invoke(_repositoryProxy, logonToken, dslCuid, options, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new ConnectionList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getDataSecurityProfileConnections", 
					e.toString());
		}
	}

	/**
	 * Returns a DSLFileList with no folder or CUID filter, only token and content flag. It is
	 * empty rather than null.
	 */
	@Override
	public DSLFileList getAllDSLUniverses(String logonToken,
			boolean withDSLContent) throws RepoAccessException {
		try {
			DSLFileList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getDSLFacade().getAllDSLUniverses( logonToken, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					Method method = _repositoryProxy.getClass().getMethod("getAllDSLUniverses", String.class, boolean.class);
					ret = (DSLFileList) method.invoke(_repositoryProxy, logonToken, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new DSLFileList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getAllDSLUniverses", 
					e.toString());
		}
	}

	/**
	 * Light-entry counterpart of getAllDSLUniverses, returning a DSLLightUniverseList that is
	 * empty rather than null.
	 */
	@Override
	public DSLLightUniverseList getAllDSLLightUniverses(String logonToken,
			boolean withDSLContent) throws RepoAccessException {
		try {
			DSLLightUniverseList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getDSLFacade().getAllDSLLightUniverses( logonToken, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					Method method = _repositoryProxy.getClass().getMethod("getAllDSLLightUniverses", String.class, boolean.class);
					ret = (DSLLightUniverseList) method.invoke(_repositoryProxy, logonToken, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new DSLLightUniverseList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getAllDSLLightUniverses", 
					e.toString());
		}
	}

	/**
	 * Lists light DSL universes under a caller-supplied folder identifier, which is forwarded
	 * unchanged to either side. A null result becomes an empty DSLLightUniverseList.
	 */
	public DSLLightUniverseList getDSLLightUniverses(String logonToken, ObjectIdentifier folderId, boolean withDSLContent) throws RepoAccessException {
		try {
			DSLLightUniverseList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getDSLFacade().getDSLLightUniverses( logonToken, folderId, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					// The lookup lists ObjectIdentifier.class because the identifier is passed as
					// is rather than built from an int.
					Method method = _repositoryProxy.getClass().getMethod("getDSLLightUniverses", String.class, ObjectIdentifier.class, boolean.class);
					ret = (DSLLightUniverseList) method.invoke(_repositoryProxy, logonToken, folderId, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new DSLLightUniverseList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getDSLLightUniverses", 
					e.toString());
		}
	}
	/**
	 * Fetches one light DSL universe by identifier. Unlike the list form, a null result is
	 * returned as null.
	 */
	public DSLLightUniverse getDSLLightUniverse(String logonToken, ObjectIdentifier unxId, boolean withDSLContent) throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getDSLFacade().getDSLLightUniverse( logonToken, unxId, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					Method method = _repositoryProxy.getClass().getMethod("getDSLLightUniverse", String.class, ObjectIdentifier.class, boolean.class);
					return (DSLLightUniverse) method.invoke(_repositoryProxy, logonToken, unxId, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getDSLLightUniverse", 
					e.toString());
		}
	}

	/**
	 * Fetches one connection by CUID. The two sides take different argument types: the server
	 * facade gets an ObjectIdentifier built from the CUID, while the client method gets the raw
	 * string. Failures become ConnectionError.
	 */
	@Override
	public Connection getConnection(String logonToken, String cnxCuid, boolean withACL)
			throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				// The identifier is built only inside the server branch, so on the client side an
				// unusual CUID is never parsed here.
				ObjectIdentifier oi = new ObjectIdentifier( cnxCuid);
				return ((RepositoryProxy) _repositoryProxy).getConnectionFacade().getConnection( logonToken, oi, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {						
					// The client lookup lists String.class for the CUID, matching the raw string
					// passed below.
					Method method = _repositoryProxy.getClass().getMethod("getConnection", String.class, String.class, boolean.class);
					return (Connection) method.invoke(_repositoryProxy, logonToken, cnxCuid, withACL);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}

		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.ConnectionError, "RepositoryProxyImpl::getConnection", 
					e.toString());
		}
	}

	/**
	 * Lists all connections of a numeric type. The client method is named getAllConnectionsOfType,
	 * not listAllConnectionsOfType. A null list becomes an empty ConnectionList.
	 */
	@Override
	public ConnectionList listAllConnectionsOfType(String logonToken,
			int cnxType, boolean withACL) throws RepoAccessException {
		try {
			ConnectionList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getConnectionFacade().listAllConnectionsOfType( logonToken, cnxType, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {												
					// Three other methods below reuse this same client method, each with its own
					// fixed type value.
					Method method = _repositoryProxy.getClass().getMethod("getAllConnectionsOfType", String.class, int.class, boolean.class);
					ret = (ConnectionList) method.invoke(_repositoryProxy, logonToken, cnxType, withACL);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new ConnectionList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.ConnectionError, "RepositoryProxyImpl::listAllConnectionsOfType", 
					e.toString());
		}
	}

	/**
	 * Lists connections of the fixed type 2048. The server side calls listAllConnectionsOfType on
	 * this same object, so that method's own side check and wrapping run first. Any
	 * RepoAccessException from it then passes straight through this method's first catch. The
	 * client side calls getAllConnectionsOfType directly with the same number.
	 */
	@Override
	public ConnectionList listAllDataConnections(String logonToken, boolean withACL)
			throws RepoAccessException {
		try {
			ConnectionList ret = null;
			if (_side == SERVER_SIDE) {
				// Calling the public method rather than the facade means errors here carry that
				// method's label and code, not this one's.
				ret = listAllConnectionsOfType( logonToken, 
						2048, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {
					Method method = _repositoryProxy.getClass().getMethod("getAllConnectionsOfType", String.class, int.class, boolean.class);
					ret = (ConnectionList) method.invoke(_repositoryProxy, logonToken, 
							2048, withACL);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new ConnectionList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.ConnectionError, "RepositoryProxyImpl::listAllRelationalConnections", 
					e.toString());
		}
	}

	/**
	 * Same route as listAllDataConnections, but with the fixed type 131072 on both sides.
	 */
	@Override
	public ConnectionList listAllCommonConnections(String logonToken,
			boolean withACL) throws RepoAccessException {
		try {
			ConnectionList ret = null;
			if (_side == SERVER_SIDE) {
				// Through listAllConnectionsOfType, this ends at the connection facade with
				// cnxType 131072.
				ret = listAllConnectionsOfType( logonToken, 
						131072, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {
					Method method = _repositoryProxy.getClass().getMethod("getAllConnectionsOfType", String.class, int.class, boolean.class);
					ret = (ConnectionList) method.invoke(_repositoryProxy, logonToken, 
							131072, withACL);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new ConnectionList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.ConnectionError, "RepositoryProxyImpl::listAllOlapConnections", 
					e.toString());
		}
	}
	
	/**
	 * Here the two sides take different routes. The server side calls a dedicated listAllCCIS
	 * facade method, while the client side goes through getAllConnectionsOfType with the type
	 * 1048576. A null result becomes an empty ConnectionList.
	 */
	@Override
	public ConnectionList listAllCCIS(String logonToken,
			boolean withACL) throws RepoAccessException {
		try {
			ConnectionList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getConnectionFacade().listAllCCIS( logonToken, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {
					// Only the client branch supplies a type number; the server facade method
					// takes just the token and ACL flag.
					Method method = _repositoryProxy.getClass().getMethod("getAllConnectionsOfType", String.class, int.class, boolean.class);
					ret = (ConnectionList) method.invoke(_repositoryProxy, logonToken, 
							1048576, withACL);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new ConnectionList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.ConnectionError, "RepositoryProxyImpl::listAllOlapConnections", 
					e.toString());
		}
	}	

	
	
	@Override
	public Connection importConnection(String logonToken, String cnxCuid)
			throws RepoAccessException {
		try {			
			if (_side == SERVER_SIDE) {
				throw new Exception("Not implemented");
			}
			else 
				if (_side == CLIENT_SIDE) {
					throw new Exception("Not implemented");
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.ConnectionError, "RepositoryProxyImpl::importConnection", 
					e.toString());
		}
	}

	/**
	 * Fetches connections for an array of numeric ids. A null list becomes an empty
	 * ConnectionList.
	 */
	@Override
	public ConnectionList getConnectionList(String logonToken,
			int[] connectionIds, boolean withACL) throws RepoAccessException {
		try {
			ConnectionList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getConnectionFacade().getConnectionList( logonToken, connectionIds, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					// The lookup uses int[].class. In invoke, the array is one element of the
					// argument list, so it reaches the client method as a single array argument
					// and is not spread.
					Method method = _repositoryProxy.getClass().getMethod("getConnectionList", String.class, int[].class, boolean.class);
					ret = (ConnectionList) method.invoke(_repositoryProxy, logonToken, connectionIds, withACL);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new ConnectionList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.ConnectionError, "RepositoryProxyImpl::getConnectionList", 
					e.toString());
		}		
	}

	/**
	 * Passes a local Connection and the overwrite flag to the connection facade's exportConnection
	 * and returns its int result unchanged.
	 */
	public int exportConnection( String logonToken, Connection local, boolean overwrite)
			throws RepoAccessException {
		try {			
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getConnectionFacade().exportConnection( logonToken, local, overwrite);
			}
			else 
				if (_side == CLIENT_SIDE) {
					throw new Exception("Not implemented yet !");
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.ConnectionError, "RepositoryProxyImpl::exportConnection", 
					e.toString());
		}
	}	
	
	
	/**
	 * Hands a ConnectionSpec to the connection facade and returns its ConnectionManagementResult.
	 * Failures are wrapped as ConnectionError.
	 */
	@Override
	public ConnectionManagementResult manageConnection(String logonToken,
			ConnectionSpec cnxSpecs) throws RepoAccessException {
		try {			
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getConnectionFacade().manageConnection( logonToken, cnxSpecs);
			}
			else 
				if (_side == CLIENT_SIDE) {
					throw new Exception("Not implemented yet !");
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.ConnectionError, "RepositoryProxyImpl::manageConnection", 
					e.toString());
		}
	}

	/**
	 * Fetches a PQuery by CUID, optionally with content, through the DSL facade or the client
	 * object. A null result passes through, and failures become DSLError.
	 */
	@Override
	public PQuery getPQuery(String logonToken, String pQueryCuid,
			boolean withFLContent) throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getDSLFacade().getPQuery( logonToken, pQueryCuid, withFLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					Method method = _repositoryProxy.getClass().getMethod("getPQuery", String.class, String.class, boolean.class);
					return (PQuery) method.invoke(_repositoryProxy, logonToken, pQueryCuid, withFLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getPQuery", 
					e.toString());
		}
	}

	/**
	 * Asks for content by delegating with true, so this form shares the three-argument form's
	 * dispatch, null handling and error wrapping.
	 */
	@Override
	public PQuery getPQuery(String logonToken, String pQueryCuid)
			throws RepoAccessException {
		return getPQuery( logonToken, pQueryCuid, true);
	}	
	
	/**
	 * Lists every PQuery the back end returns for the token. A null list becomes an empty
	 * PQueryList.
	 */
	@Override
	public PQueryList getAllPQueries(String logonToken, boolean withFLContent)
			throws RepoAccessException {
		try {
			PQueryList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getDSLFacade().getAllPQueries( logonToken, withFLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					Method method = _repositoryProxy.getClass().getMethod("getAllPQueries", String.class, boolean.class);
					ret = (PQueryList) method.invoke(_repositoryProxy, logonToken, withFLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new PQueryList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getAllPQueries", 
					e.toString());
		}
	}	

	/**
	 * Builds an ItemTree from a root folder id and type. The flags and the content flag are
	 * forwarded unchanged, and both sides take the five values in the same order. A null tree is
	 * returned as null.
	 */
	public ItemTree getTree(String logonToken, int rootFolderId, int rootFolderType,
			int flags,
			boolean withDSLContent)
					throws RepoAccessException {
		try {			
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getDSLFacade().getTree( logonToken, 
						rootFolderId, rootFolderType, flags, withDSLContent);
			}
			else 
				if (_side == CLIENT_SIDE) {
					Method method = _repositoryProxy.getClass().getMethod("getTree", String.class, int.class, int.class, int.class, boolean.class);
					return (ItemTree) method.invoke(_repositoryProxy, logonToken, rootFolderId, rootFolderType, flags, withDSLContent);	
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DSLError, "RepositoryProxyImpl::getTree", 
					e.toString());
		}
	}
		
	/**
	 * Reports whether a right is granted on an object. The server side gets an ObjectRight from
	 * the session facade and returns its isGranted(). The client method is expected to return a
	 * Boolean directly. Failures become SecurityInfoError.
	 */
	@Override
	public boolean checkRight(String logonToken, String objectCuid,
			int rightId, Object pluginId, String fullPath, Object objectType,
			boolean inherited) throws RepoAccessException {
		try {	
			// The identifier is built before the side check. Any failure while building it is
			// therefore wrapped as SecurityInfoError whichever side is active, and even when the
			// side is unknown.
			ObjectIdentifier oId = new ObjectIdentifier( objectCuid);
			if (_side == SERVER_SIDE) {
				ObjectRight or = ((RepositoryProxy) _repositoryProxy).getSessionFacade().checkObjectRight( logonToken, oId, rightId, 
					pluginId, fullPath, objectType, inherited);					
				// Only the granted flag is returned; the rest of the ObjectRight is discarded.
				return or.isGranted();
			}
			else 
				if (_side == CLIENT_SIDE) {
					Method method = _repositoryProxy.getClass().getMethod("checkRight", String.class, ObjectIdentifier.class, 
						int.class, Object.class, String.class, Object.class, boolean.class);
					// The Boolean cast is unboxed on return. A null from the client method would
					// raise NullPointerException here, which the Throwable catch wraps.
					return (Boolean) method.invoke(_repositoryProxy, logonToken, oId, rightId, pluginId, fullPath, objectType, inherited);
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.SecurityInfoError, "RepositoryProxyImpl::checkRight", 
					e.toString());
		}
	}

	/**
	 * Resolves the token to session info and hands the DocumentSpec to the document facade,
	 * returning its result. Failures become DocumentManagementError.
	 */
	@Override
	public DocumentManagementResult manageDocument(String logonToken,
			DocumentSpec docSpec) throws RepoAccessException {
		try {			
			if (_side == SERVER_SIDE) {
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				return ((RepositoryProxy) _repositoryProxy).getDocumentFacade().manageDocument( info, docSpec);
			}
			else 
				if (_side == CLIENT_SIDE) {
					throw new Exception("Not implemented yet ! TO DO");
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DocumentManagementError, "RepositoryProxyImpl::manageDocument", 
					e.toString());
		}
	}

	/**
	 * Converts a CUID and object type to a numeric id through the DSL facade or the client object.
	 * Failures become RepositoryError.
	 */
	@Override
	public int getIdFromCuid(String logonToken, String cuid, int objectType)
			throws RepoAccessException {
		try {
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getDSLFacade().getIdFromCuid( logonToken, cuid, objectType);
			}
			else 
				if (_side == CLIENT_SIDE) {
					Method method = _repositoryProxy.getClass().getMethod("getIdFromCuid", String.class, String.class, int.class);
					// The result is cast to Integer and unboxed. A null from the client method
					// therefore surfaces as a wrapped NullPointerException, never as a return
					// value.
					return (Integer) method.invoke(_repositoryProxy, logonToken, cuid, objectType);
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.RepositoryError, "RepositoryProxyImpl::getIdFromCuid", 
					e.toString());
		}
	}

	/**
	 * Returns a numeric security level for a principal on an object given by CUID. The CUID is
	 * wrapped before dispatch, and the client Integer result is unboxed.
	 */
	@Override
	public int getObjectSecurityLevelByPrincipal(String logonToken, int principalId, String objectCuid)
			throws RepoAccessException {
		try {	
			ObjectIdentifier oId = new ObjectIdentifier( objectCuid);
			if (_side == SERVER_SIDE) {
				// The server call adds a fixed 3 as its last argument; the client method's
				// signature takes only token, principal id and identifier.
				return ((RepositoryProxy) _repositoryProxy).getSessionFacade().getObjectSecurityLevel
						( logonToken, principalId, oId, 3 );					
			}
			else 
				if (_side == CLIENT_SIDE) {
					Method method = _repositoryProxy.getClass().getMethod("getObjectSecurityLevelByPrincipal", String.class, 
						int.class, ObjectIdentifier.class);
					return (Integer) method.invoke(_repositoryProxy, logonToken, principalId, oId);
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.SecurityInfoError, "RepositoryProxyImpl::getObjectSecurityLevelByPrincipal", 
					e.toString());
		}
	}	
	
	
	/**
	 * Same as getObjectSecurityLevelByPrincipal without a principal id. The server side calls the
	 * facade overload with the identifier and 3. The client side calls getObjectSecurityLevel with
	 * token and identifier.
	 */
	@Override
	public int getObjectSecurityLevel( String logonToken, String objectCuid)
			throws RepoAccessException {
		try {	
			ObjectIdentifier oId = new ObjectIdentifier( objectCuid);
			if (_side == SERVER_SIDE) {
				return ((RepositoryProxy) _repositoryProxy).getSessionFacade().getObjectSecurityLevel
						( logonToken, oId, 3 );					
			}
			else 
				if (_side == CLIENT_SIDE) {
					Method method = _repositoryProxy.getClass().getMethod("getObjectSecurityLevel", String.class, ObjectIdentifier.class);
					return (Integer) method.invoke(_repositoryProxy, logonToken, oId);
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.SecurityInfoError, "RepositoryProxyImpl::getObjectSecurityLevel", 
					e.toString());
		}
	}	
	

	/**
	 * Resolves the token and asks the document facade for the data-provider list of a document id.
	 * The List<Object> is returned as is, with no empty default.
	 */
	@Override
	public List<Object> getDataProvidersByDocument(String logonToken,
			int docId, boolean withACL) throws RepoAccessException {
		try {			
			if (_side == SERVER_SIDE) {
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				return ((RepositoryProxy) _repositoryProxy).getDocumentFacade().getDataProvidersByDocument( info, docId, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {
					throw new Exception("Not implemented yet ! TO DO");
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DocumentInfoError, "RepositoryProxyImpl::getDataProvidersByDocument", 
					e.toString());
		}
	}

	/**
	 * Resolves the token and asks the universe facade for the UniverseOverloads of an identifier.
	 * A null result passes through unchanged.
	 */
	@Override
	public UniverseOverloads getUniverseOverloadsFromId(String logonToken,
			ObjectIdentifier unvId, boolean withACL)
			throws RepoAccessException {
		try {			
			if (_side == SERVER_SIDE) {
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				return ((RepositoryProxy) _repositoryProxy).getUniverseFacade().getUniverseOverloadsFromId( info, unvId, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {
					throw new Exception("Not implemented yet ! TO DO");
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DocumentInfoError, "RepositoryProxyImpl::getUniverseOverloadsFromId", 
					e.toString());
		}
	}
	
    /**
     * Resolves the token and asks the category facade for documents in a category, filtered by the
     * selector value. A null result becomes an empty DocumentList.
     */
    public DocumentList getDocumentsInCategory(String logonToken, ObjectIdentifier categoryId, int 	
           selector, boolean withACL) throws RepoAccessException{
		try {
			DocumentList ret = null; 
			if (_side == SERVER_SIDE) {
				InternalSessionInfo info = ((RepositoryProxy) _repositoryProxy).getSessionRegistry( logonToken);
				ret = ((RepositoryProxy) _repositoryProxy).getCategoryFacade().getDocumentsInCategory( info, categoryId, selector, withACL);
			}
			else 
				if (_side == CLIENT_SIDE) {	
					throw new Exception("Not implemented yet ! TO DO");
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new DocumentList());			
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.DocumentInfoError, "RepoProxy::getDocumentsInCategory", 
					e.toString());
		}
	}	

	/**
	 * Lists principals for an object identifier and focus value. On the server side the facade
	 * method is getObjectPrincipalsById. A null list becomes an empty PrincipalList, and failures
	 * become SecurityInfoError.
	 */
	@Override
	public PrincipalList getObjectPrincipals(String logonToken,
			ObjectIdentifier objectId, int focus) throws RepoAccessException {
		try {
			PrincipalList ret = null;
			if (_side == SERVER_SIDE) {
				ret = ((RepositoryProxy) _repositoryProxy).getSessionFacade().getObjectPrincipalsById( logonToken, objectId, focus);
			}
			else 
				if (_side == CLIENT_SIDE) {					
					Method method = _repositoryProxy.getClass().getMethod("getObjectPrincipals", String.class, ObjectIdentifier.class, int.class);
					ret = (PrincipalList) method.invoke(_repositoryProxy, logonToken, objectId, focus);
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new PrincipalList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.SecurityInfoError, "RepoProxy::getObjectPrincipals", 
					e.toString());
		}		
	}

	/**
	 * Returns a string-to-string map for the token alone, from the session facade or the client
	 * object. A null result becomes an empty MapStringString.
	 */
	@Override
	public MapStringString getCustomMappedAttributesByUser(String logonToken)
			throws RepoAccessException {
		try {
			MapStringString ret = null;
			if (_side == SERVER_SIDE) {					
				ret = ((RepositoryProxy) _repositoryProxy).getSessionFacade().getCustomMappedAttributesByUser( logonToken);
			}
			else 
				if (_side == CLIENT_SIDE) {					
					Method method = _repositoryProxy.getClass().getMethod("getCustomMappedAttributesByUser", String.class);
					ret = (MapStringString) method.invoke(_repositoryProxy, logonToken);
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new MapStringString());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.RepositoryError, "RepoProxy::getCustomMappedAttributesByUser", 
					e.toString());
		}
	}

	/**
	 * Returns the CustomMappedAttributeList for the token from the session facade or the client
	 * object. It is empty instead of null, and failures become RepositoryError.
	 */
	@Override
	public CustomMappedAttributeList getCustomMappedAttributes(
			String logonToken) throws RepoAccessException {
		try {
			CustomMappedAttributeList ret = null;
			if (_side == SERVER_SIDE) {					
				ret = ((RepositoryProxy) _repositoryProxy).getSessionFacade().getCustomMappedAttributes( logonToken);
			}
			else 
				if (_side == CLIENT_SIDE) {					
					Method method = _repositoryProxy.getClass().getMethod("getCustomMappedAttributes", String.class);
					ret = (CustomMappedAttributeList) method.invoke(_repositoryProxy, logonToken);
				}				
			else {
				throw new Exception("Unspecified mode !");
			}
			return (ret != null ? ret : new CustomMappedAttributeList());
		} catch( RepoAccessException re ){
			throw re;
		} catch (Throwable e){
			e.printStackTrace();
			throw new RepoAccessException( 
					RepoAccessErrors.RepositoryError, "RepoProxy::getCustomMappedAttributes", 
					e.toString());
		}
	}

}
