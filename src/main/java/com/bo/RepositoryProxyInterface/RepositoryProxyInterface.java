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
    
    public void closeSession(String sessionId)  throws RepoAccessException;
    
    public boolean checkRight(String sessionId, String rightKey, int objectType, Object objectId, 
            String prinName, Object prinId, boolean isGroup) throws RepoAccessException;
    
    public int getObjectSecurityLevelByPrincipal(String sessionId, int objectType, String objectHashedId) throws RepoAccessException;
    
    public int getObjectSecurityLevel(String sessionId, String rightKey) throws RepoAccessException;
    
    public PrincipalList getObjectPrincipals(String sessionId, ObjectIdentifier objectIdentifier, int objectType) throws RepoAccessException;
    
    public MapStringString getCustomMappedAttributesByUser (String sessionId) throws RepoAccessException;
    
    public CustomMappedAttributeList getCustomMappedAttributes (String sessionId) throws RepoAccessException;
    
    public Document getDocument (String sessionId, int objectId, boolean isSetForxml) throws RepoAccessException;
    
    public DocumentList getDocumentList (String sessionId, int folderIdentifier, int options, boolean isSetForxml) throws RepoAccessException;
    
    public DocumentManagementResult manageDocument (String sessionId, DocumentSpec documentSpec)  throws RepoAccessException;
    
    public List<Object> getDataProvidersByDocument (String sessionId, int objectIdentifier, boolean isSetForXml)  throws RepoAccessException;
    
    public FolderList getChildFolderList(String sessionId, int folderId, int options, boolean isSetForXml) throws RepoAccessException;
    
    public Folder getRootFolderInfo(String sessionId, int folderId, boolean isSetForXml) throws RepoAccessException;
    
    public Folder getFolderFromPath(String sessionId, int rootFolderIdentifier, int occurrence, String path, boolean isSetForXml) throws RepoAccessException;
    
    public DocumentList getDocumentsInCategory(String sessionId, ObjectIdentifier folderIdentifier, int options, boolean isSetForxml) throws RepoAccessException;
    
    public UniverseList getUniverseList(String sessionId, int folderIdentifier, boolean isSetForxml) throws RepoAccessException;
    
    public Universe getUniverse(String sessionId, int objectIdentifier, boolean isSetForxml) throws RepoAccessException;
    
    public UniverseList getAllUniverses(String sessionId, boolean isSetForxml) throws RepoAccessException;
    
    public LightUniverseList getAllLightUniverses(String sessionId, boolean isSetForxml) throws RepoAccessException;
    
    public UniverseOverloads getUniverseOverloadsFromId(String sessionId, ObjectIdentifier objectIdentifier, boolean isSetForxml) throws RepoAccessException;
    
    public Connection getConnection (String sessionId, String connectionId, boolean isSetForxml) throws RepoAccessException;
    
    public ConnectionList listAllConnectionsOfType(String sessionId, int connectionType, boolean isSetForxml) throws RepoAccessException;
    
    public ConnectionList listAllDataConnections(String sessionId, boolean isSetForxml) throws RepoAccessException;
    
    public ConnectionList listAllCCIS(String sessionId, boolean isSetForxml) throws RepoAccessException;
    
    public ConnectionList listAllCommonConnections(String sessionId, boolean isSetForxml) throws RepoAccessException;
    
    public Connection importConnection(String sessionId, String connectionFileName) throws RepoAccessException;
    
    public ConnectionList getConnectionList(String sessionId, int[] connectionIds, boolean isSetForxml) throws RepoAccessException;
    
    public int exportConnection(String sessionId, Connection connection, boolean isForcedExport) throws RepoAccessException;

    public ConnectionManagementResult manageConnection(String sessionId, ConnectionSpec spec) throws RepoAccessException;
    
    public DSLFile getDSLFile(String sessionId, String objectIdentifier, boolean includesDetails) throws RepoAccessException;
    
    public DSLUniverse getDSLUniverse(String sessionId, String objectIdentifier, boolean includesDetails) throws RepoAccessException;
    
    public DSLUniverse getDSLUniverseFileInFolder(String sessionId, String folderIdentifier, String universeCUID, boolean isSetForxml) throws RepoAccessException;
    
    public DSLUniverse getDSLUniverseByPath(String sessionId, String path, boolean includesDetails) throws RepoAccessException;
    
    public DSLFileList getDSLFileList(String sessionId, ObjectIdentifier folderIdentifier, int options, boolean isSetForxml) throws RepoAccessException;
    
    public DSLUniverse importDSLUniverse(String sessionId, DSLFileImportSpec importSpec) throws RepoAccessException;
    
    public DSLFileList getDataSecurityProfileForSessionUser(String sessionId, String groupCUID, boolean includesDetails) throws RepoAccessException;
    
    public DSLFileList getBusinessSecurityProfileForSessionUser(String sessionId, String groupCUID, boolean includesDetails) throws RepoAccessException;
    
    public DSOFile getDataSecurityOptions(String sessionId, String dslCUID, boolean includesDetails) throws RepoAccessException;
    
    public BSOFile getBusinessSecurityOptions(String sessionId, String dslCUID, boolean includesDetails) throws RepoAccessException;
    
    public DSLFileList getDataSecurityProfiles(String sessionId, String dslCUID, boolean includesDetails) throws RepoAccessException;
    
    public DSLFileList getBusinessSecurityProfiles(String sessionId, String dslCUID, boolean includesDetails) throws RepoAccessException;
    
    public DSLPrincipalList getPrincipalsByFile(String sessionId, String dslCUID, boolean includesDetails) throws RepoAccessException;
    
    public DSLPrincipalList getAncestorGroups(String sessionId, int options, boolean includesDetails) throws RepoAccessException;
    
    public ConnectionList getDSLUniverseConnections(String sessionId, String universeCUID, int options, boolean isSetForxml) throws RepoAccessException;
    
    public ConnectionList getDataSecurityProfileConnections(String sessionId, String universeCUID, int options, boolean isSetForxml) throws RepoAccessException;
    
    public DSLFileList getAllDSLUniverses(String sessionId, boolean includesDetails) throws RepoAccessException;
    
    public DSLLightUniverse getDSLLightUniverse(String sessionId, ObjectIdentifier objectIdentifier, boolean includesDetails) throws RepoAccessException;
    
    public DSLLightUniverseList getDSLLightUniverses(String sessionId, ObjectIdentifier id, boolean isSetForXml) throws RepoAccessException;
            
    public DSLLightUniverseList getAllDSLLightUniverses(String sessionId, boolean isSetForXml) throws RepoAccessException;
    
    public PQuery getPQuery(String sessionId, String pqueryCUID, boolean includesDetails) throws RepoAccessException;
    
    @Deprecated
    public PQuery getPQuery(String sessionId, String pqueryCUID) throws RepoAccessException;
    
    public PQueryList getAllPQueries(String sessionId, boolean includesDetails) throws RepoAccessException;
    
    public ItemTree getTree(String sessionId, int id, int parentFolderId, int depth, boolean includesDetails) throws RepoAccessException;
    
    public int getIdFromCuid(String sessionId, String cuid, int type) throws RepoAccessException;

    
}
