/*
 * Declares the repository operations that callers reach through the proxy RepositoryProxyFactory
 * hands out: sessions, rights and security levels, documents, folders, universes, connections, DSL
 * security files, PQueries and item trees. openSession is the only method that takes no String
 * session id as its first argument, and closeSession takes that same id, so each other call names
 * the session it works in. Every method declares RepoAccessException, so callers must handle or
 * pass it on at each call. Objects are addressed as int ids, String CUIDs or ObjectIdentifier
 * values, depending on the method, and getIdFromCuid turns a CUID plus an int type into an int.
 */
package com.bo.RepositoryProxyInterface;

import com.bo.repo_proxy.InternalSessionInfo;
import com.bo.repo_proxy.RepoAccessException;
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
import com.bo.repo_proxy.serialization.PQuery;
import com.bo.repo_proxy.serialization.PQueryList;
import com.bo.repo_proxy.serialization.PrincipalList;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.SessionSpec;
import com.bo.repo_proxy.serialization.Universe;
import com.bo.repo_proxy.serialization.UniverseList;
import com.bo.repo_proxy.serialization.UniverseOverloads;

import java.util.List;

public interface RepositoryProxyInterface {
    
    public SessionInfo openSession(SessionSpec sessionSpec) throws RepoAccessException;
    
    public InternalSessionInfo getInternalSessionInfo(String sessionId) throws RepoAccessException;
    
    /**
     * Returns nothing, so a failure can only surface as RepoAccessException.
     */
    public void closeSession(String sessionId)  throws RepoAccessException;
    
    /**
     * pluginId and objectType are typed Object, so the compiler checks nothing about them and an
     * implementation must test or cast them at runtime. The object is named both by objectCuid and
     * by fullPath.
     */
    public boolean checkRight(String sessionId, String objectCuid, int rightId, Object pluginId, 
            String fullPath, Object objectType, boolean inherited) throws RepoAccessException;
    
    /**
     * Differs from getObjectSecurityLevel only by the extra int principalId. Both name the object
     * by a String CUID and return a plain int.
     */
    public int getObjectSecurityLevelByPrincipal(String sessionId, int principalId, String objectCuid) throws RepoAccessException;
    
    public int getObjectSecurityLevel(String sessionId, String objectCuid) throws RepoAccessException;
    
    /**
     * Takes an ObjectIdentifier rather than a CUID or an int, plus an int focus whose allowed
     * values no constant here defines.
     */
    public PrincipalList getObjectPrincipals(String sessionId, ObjectIdentifier objectIdentifier, int focus) throws RepoAccessException;
    
    public MapStringString getCustomMappedAttributesByUser (String sessionId) throws RepoAccessException;
    
    public CustomMappedAttributeList getCustomMappedAttributes (String sessionId) throws RepoAccessException;
    
    /**
     * Documents are addressed by int id. withACL is a per-call flag repeated across most read
     * methods below.
     */
    public Document getDocument (String sessionId, int objectId, boolean withACL) throws RepoAccessException;
    
    /**
     * options is a raw int, as in getChildFolderList, getDocumentsInCategory and getDSLFileList;
     * no constants for it appear in this interface.
     */
    public DocumentList getDocumentList (String sessionId, int folderIdentifier, int options, boolean withACL) throws RepoAccessException;
    
    /**
     * The only document method that takes a spec object and returns a result object, matching the
     * shape of manageConnection.
     */
    public DocumentManagementResult manageDocument (String sessionId, DocumentSpec documentSpec)  throws RepoAccessException;
    
    /**
     * Returns List<Object>, so element types go unchecked at compile time and callers must cast
     * each element.
     */
    public List<Object> getDataProvidersByDocument (String sessionId, int objectIdentifier, boolean withACL)  throws RepoAccessException;
    
    public FolderList getChildFolderList(String sessionId, int folderId, int options, boolean withACL) throws RepoAccessException;
    
    public Folder getRootFolderInfo(String sessionId, int folderType, boolean withACL) throws RepoAccessException;
    
    /**
     * Finds a folder by a String path under an int rootId and an int objType, while
     * getRootFolderInfo selects by folderType alone.
     */
    public Folder getFolderFromPath(String sessionId, int objType, int rootId, String path, boolean withACL) throws RepoAccessException;
    
    /**
     * The category is an ObjectIdentifier, whereas folder lookups above take int ids.
     */
    public DocumentList getDocumentsInCategory(String sessionId, ObjectIdentifier categoryId, int options, boolean withACL) throws RepoAccessException;
    
    public UniverseList getUniverseList(String sessionId, int folderIdentifier, boolean withACL) throws RepoAccessException;
    
    public Universe getUniverse(String sessionId, int objectIdentifier, boolean withACL) throws RepoAccessException;
    
    public UniverseList getAllUniverses(String sessionId, boolean withACL) throws RepoAccessException;
    
    /**
     * Returns LightUniverseList, a different result type from the UniverseList of getAllUniverses.
     */
    public LightUniverseList getAllLightUniverses(String sessionId, boolean withACL) throws RepoAccessException;
    
    public UniverseOverloads getUniverseOverloadsFromId(String sessionId, ObjectIdentifier objectIdentifier, boolean withACL) throws RepoAccessException;
    
    /**
     * Names a connection by a String connectionId, but getConnectionList takes an int array of
     * ids.
     */
    public Connection getConnection (String sessionId, String connectionId, boolean withACL) throws RepoAccessException;
    
    /**
     * Only this method filters by an int connectionType; the three listAll methods below take no
     * type argument.
     */
    public ConnectionList listAllConnectionsOfType(String sessionId, int connectionType, boolean withACL) throws RepoAccessException;
    
    public ConnectionList listAllDataConnections(String sessionId, boolean withACL) throws RepoAccessException;
    
    public ConnectionList listAllCCIS(String sessionId, boolean withACL) throws RepoAccessException;
    
    public ConnectionList listAllCommonConnections(String sessionId, boolean withACL) throws RepoAccessException;
    
    /**
     * Takes a file name and returns a Connection. exportConnection goes the other way, taking a
     * Connection plus an isForcedExport flag and returning a bare int.
     */
    public Connection importConnection(String sessionId, String connectionFileName) throws RepoAccessException;
    
    public ConnectionList getConnectionList(String sessionId, int[] connectionIds, boolean withACL) throws RepoAccessException;
    
    public int exportConnection(String sessionId, Connection connection, boolean isForcedExport) throws RepoAccessException;

    public ConnectionManagementResult manageConnection(String sessionId, ConnectionSpec spec) throws RepoAccessException;
    
    /**
     * DSL methods name objects by String CUIDs, String paths or ObjectIdentifier, not int ids.
     * Their per-call flags are includesDetails or withDSLContent rather than withACL.
     */
    public DSLFile getDSLFile(String sessionId, String objectIdentifier, boolean includesDetails) throws RepoAccessException;
    
    public DSLUniverse getDSLUniverse(String sessionId, String objectIdentifier, boolean includesDetails) throws RepoAccessException;
    
    /**
     * Looks up by folder id and simple name, both Strings, unlike the int folder id of
     * getUniverseList.
     */
    public DSLUniverse getDSLUniverseFileInFolder(String sessionId, String folderIdentifier, String unvSimpleName, boolean withDSLContent) throws RepoAccessException;
    
    public DSLUniverse getDSLUniverseByPath(String sessionId, String path, boolean includesDetails) throws RepoAccessException;
    
    public DSLFileList getDSLFileList(String sessionId, ObjectIdentifier folderIdentifier, int options, boolean withDSLContent) throws RepoAccessException;
    
    public DSLUniverse importDSLUniverse(String sessionId, DSLFileImportSpec importSpec) throws RepoAccessException;
    
    /**
     * The data and business security methods come in matching pairs with the same arguments. Their
     * result types differ only in the options getters, DSOFile against BSOFile.
     */
    public DSLFileList getDataSecurityProfileForSessionUser(String sessionId, String universeCUID, boolean includesDetails) throws RepoAccessException;
    
    public DSLFileList getBusinessSecurityProfileForSessionUser(String sessionId, String universeCUID, boolean includesDetails) throws RepoAccessException;
    
    public DSOFile getDataSecurityOptions(String sessionId, String dslCUID, boolean includesDetails) throws RepoAccessException;
    
    public BSOFile getBusinessSecurityOptions(String sessionId, String dslCUID, boolean includesDetails) throws RepoAccessException;
    
    public DSLFileList getDataSecurityProfiles(String sessionId, String dslCUID, boolean includesDetails) throws RepoAccessException;
    
    public DSLFileList getBusinessSecurityProfiles(String sessionId, String dslCUID, boolean includesDetails) throws RepoAccessException;
    
    public DSLPrincipalList getPrincipalsByFile(String sessionId, String dslCUID, boolean includesDetails) throws RepoAccessException;
    
    /**
     * Takes an int userId, unlike the surrounding DSL methods that take String CUIDs.
     */
    public DSLPrincipalList getAncestorGroups(String sessionId, int userId, boolean includesDetails) throws RepoAccessException;
    
    /**
     * Like getDataSecurityProfileConnections, takes a raw int options plus withDSLContent and
     * returns the same ConnectionList type as the non-DSL listings.
     */
    public ConnectionList getDSLUniverseConnections(String sessionId, String universeCUID, int options, boolean withDSLContent) throws RepoAccessException;
    
    public ConnectionList getDataSecurityProfileConnections(String sessionId, String universeCUID, int options, boolean withDSLContent) throws RepoAccessException;
    
    public DSLFileList getAllDSLUniverses(String sessionId, boolean includesDetails) throws RepoAccessException;
    
    /**
     * Single lookup by ObjectIdentifier. The two list methods below take a folder ObjectIdentifier
     * or nothing.
     */
    public DSLLightUniverse getDSLLightUniverse(String sessionId, ObjectIdentifier objectIdentifier, boolean includesDetails) throws RepoAccessException;
    
    public DSLLightUniverseList getDSLLightUniverses(String sessionId, ObjectIdentifier folderIdentifier, boolean withDSLContent) throws RepoAccessException;
            
    public DSLLightUniverseList getAllDSLLightUniverses(String sessionId, boolean withDSLContent) throws RepoAccessException;
    
    public PQuery getPQuery(String sessionId, String pqueryCUID, boolean includesDetails) throws RepoAccessException;
    
    @Deprecated
    public PQuery getPQuery(String sessionId, String pqueryCUID) throws RepoAccessException;
    
    public PQueryList getAllPQueries(String sessionId, boolean includesDetails) throws RepoAccessException;
    
    /**
     * rootFolderId and rootFolderType choose the root of the returned ItemTree. flags is a raw int
     * whose bits no constant here defines.
     */
    public ItemTree getTree(String sessionId, int rootFolderId, int rootFolderType, int flags, boolean includesDetails) throws RepoAccessException;
    
    /**
     * Takes a String cuid and an int type and returns an int, the id form the int-keyed methods
     * above accept.
     */
    public int getIdFromCuid(String sessionId, String cuid, int type) throws RepoAccessException;

    
}
