/*
 * Serves semantic-layer files, security options and profiles, principals, connections, persisted
 * queries and folder trees from the CMS. Each public method resolves the logon token through the
 * proxy first, so an unknown or closed session throws before any look-up. The session user's id is
 * used only to pick root folders and to filter profiles. Results are built with Facade's object,
 * children, linked and list helpers. The boolean argument always goes in as the content flag, and
 * rights are never copied. Security profiles are reached through options objects that sit under a
 * universe, and getTree recurses down parent links.
 */
package com.bo.repo_proxy;

import cms.InfoObject;
import com.bo.repo_proxy.dsl.BSOFile;
import com.bo.repo_proxy.dsl.DSLFile;
import com.bo.repo_proxy.dsl.DSLFileList;
import com.bo.repo_proxy.dsl.DSLLightUniverse;
import com.bo.repo_proxy.dsl.DSLLightUniverseList;
import com.bo.repo_proxy.dsl.DSLPrincipalList;
import com.bo.repo_proxy.dsl.DSLUniverse;
import com.bo.repo_proxy.dsl.DSOFile;
import com.bo.repo_proxy.serialization.Connection;
import com.bo.repo_proxy.serialization.ConnectionList;
import com.bo.repo_proxy.serialization.Item;
import com.bo.repo_proxy.serialization.ItemTree;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import com.bo.repo_proxy.serialization.PQuery;
import com.bo.repo_proxy.serialization.PQueryList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Semantic-layer files and persisted queries; their content comes only with withDSLContent / withFLContent.
 */
public class DSLFacade extends Facade {

	/**
	 * These are the kinds getDSLFile accepts; a CUID naming any other kind, such as PQuery, makes
	 * object throw.
	 */
	public static final String[] DSL_KINDS = { "DSL.Universe", "DSL.DataSecurityOptions", "DSL.BusinessSecurityOptions", 
			"DSL.DataSecurityProfile", "DSL.BusinessSecurityProfile" };

	DSLFacade( RepositoryProxy proxy) {
		super( proxy, RepoAccessErrors.DSLError);
	}

	/**
	 * Throws RepoAccessException when the token has no open session. Callers that ignore the
	 * returned id use it only as that check.
	 */
	private int userId( String logonToken) throws RepoAccessException {
		return _proxy.getSessionRegistry( logonToken).userId();
	}

	public DSLFile getDSLFile( String logonToken, String fileCuid, boolean withDSLContent) throws RepoAccessException {
		userId( logonToken);
		return item( object( fileCuid, DSL_KINDS), new DSLFile(), false, withDSLContent);
	}

	public DSLUniverse getDSLUniverse( String logonToken, String uniCuid, boolean withDSLContent) throws RepoAccessException {
		userId( logonToken);
		return item( object( uniCuid, "DSL.Universe"), new DSLUniverse(), false, withDSLContent);
	}

	public DSLUniverse getDSLUniverseFileInFolder( String logonToken, String parentFolderCuid, String unvSimpleName, 
			boolean withDSLContent) throws RepoAccessException {
		userId( logonToken);
		InfoObject o = child( object( parentFolderCuid).id, unvSimpleName, "DSL.Universe");
		// child gives null when no universe of that name sits directly in the folder, and found
		// turns that into an exception naming unvSimpleName.
		return item( found( o, unvSimpleName), new DSLUniverse(), false, withDSLContent);
	}

	/** The path goes from the universe root folder down to the universe's name. */
	public DSLUniverse getDSLUniverseByPath( String logonToken, String path, boolean withDSLContent) throws RepoAccessException {
		// Each non-empty segment must name a UniverseFolder or DSL.Universe child, and empty
		// segments from leading, trailing or doubled slashes are skipped. For "Sales/Europe/Q1"
		// the walk starts at the universe root and must end on a universe, because found rejects a
		// final folder; an empty path ends on the root folder and throws for the same reason.
		InfoObject o = walk( root( RepoProxyConstants.Folders.UNIVERSES_FOLDER.getKey(), userId( logonToken)), path, 
				"UniverseFolder", "DSL.Universe");
		return item( found( o, path, "DSL.Universe"), new DSLUniverse(), false, withDSLContent);
	}

	public DSLFileList getAllDSLUniverses( String logonToken, boolean withDSLContent) throws RepoAccessException {
		userId( logonToken);
		return list( all( "DSL.Universe"), new DSLFileList(), DSLUniverse::new, false, withDSLContent);
	}

	public DSLLightUniverseList getAllDSLLightUniverses( String logonToken, boolean withDSLContent) throws RepoAccessException {
		userId( logonToken);
		return list( all( "DSL.Universe"), new DSLLightUniverseList(), DSLLightUniverse::new, false, withDSLContent);
	}

	public DSLLightUniverseList getDSLLightUniverses( String logonToken, ObjectIdentifier folderId, boolean withDSLContent) 
			throws RepoAccessException {
		userId( logonToken);
		return list( children( object( folderId).id, "DSL.Universe"), new DSLLightUniverseList(), DSLLightUniverse::new, 
				false, withDSLContent);
	}

	public DSLLightUniverse getDSLLightUniverse( String logonToken, ObjectIdentifier unxId, boolean withDSLContent) 
			throws RepoAccessException {
		userId( logonToken);
		return item( object( unxId, "DSL.Universe"), new DSLLightUniverse(), false, withDSLContent);
	}

	public DSOFile getDataSecurityOptions( String logonToken, String dsoCuid, boolean withDSLContent) throws RepoAccessException {
		userId( logonToken);
		return item( object( dsoCuid, "DSL.DataSecurityOptions"), new DSOFile(), false, withDSLContent);
	}

	public BSOFile getBusinessSecurityOptions( String logonToken, String bsoCuid, boolean withDSLContent) throws RepoAccessException {
		userId( logonToken);
		return item( object( bsoCuid, "DSL.BusinessSecurityOptions"), new BSOFile(), false, withDSLContent);
	}

	/** The profiles under security options of kind "DSL." + security + "Options". */
	private DSLFileList profiles( String logonToken, String optionsCuid, String security, boolean withDSLContent) 
			throws RepoAccessException {
		userId( logonToken);
		// The options object must be of the matching kind, so a business options CUID passed to
		// getDataSecurityProfiles throws instead of listing.
		InfoObject options = object( optionsCuid, "DSL." + security + "Options");
		return list( children( options.id, "DSL." + security + "Profile"), new DSLFileList(), DSLFile::new, false, withDSLContent);
	}

	public DSLFileList getDataSecurityProfiles( String logonToken, String dsoCuid, boolean withDSLContent) throws RepoAccessException {
		return profiles( logonToken, dsoCuid, "DataSecurity", withDSLContent);
	}

	public DSLFileList getBusinessSecurityProfiles( String logonToken, String bsoCuid, boolean withDSLContent) throws RepoAccessException {
		return profiles( logonToken, bsoCuid, "BusinessSecurity", withDSLContent);
	}

	/** The profiles under the universe's security options of kind "DSL." + security + "Options". */
	private List<InfoObject> universeProfiles( String uniCuid, String security) throws RepoAccessException {
		List<InfoObject> profiles = new ArrayList<>();
		// A universe may hold several options objects of one kind. Their profiles are concatenated
		// in the order the queries return them, and a universe with none gives an empty list.
		for (InfoObject options : children( object( uniCuid, "DSL.Universe").id, "DSL." + security + "Options")) {
			profiles.addAll( children( options.id, "DSL." + security + "Profile"));
		}
		return profiles;
	}

	private DSLFileList profilesForSessionUser( String logonToken, String uniCuid, String security, boolean withDSLContent) 
			throws RepoAccessException {
		// forUser keeps a profile only when its links include the session user or a group reached
		// transitively from that user.
		return list( forUser( universeProfiles( uniCuid, security), userId( logonToken)), new DSLFileList(), 
				DSLFile::new, false, withDSLContent);
	}

	public DSLFileList getDataSecurityProfileForSessionUser( String logonToken, String uniCuid, boolean withDSLContent) 
			throws RepoAccessException {
		return profilesForSessionUser( logonToken, uniCuid, "DataSecurity", withDSLContent);
	}

	public DSLFileList getBusinessSecurityProfileForSessionUser( String logonToken, String uniCuid, boolean withDSLContent) 
			throws RepoAccessException {
		return profilesForSessionUser( logonToken, uniCuid, "BusinessSecurity", withDSLContent);
	}

	public DSLPrincipalList getPrincipalsByFile( String logonToken, String profileCuid, boolean withDSLContent) 
			throws RepoAccessException {
		userId( logonToken);
		// Either profile kind is accepted. The result is the users and groups the profile links,
		// returned as plain Items.
		InfoObject profile = object( profileCuid, "DSL.DataSecurityProfile", "DSL.BusinessSecurityProfile");
		return list( linked( profile, "User", "Group"), new DSLPrincipalList(), Item::new, false, withDSLContent);
	}

	/** All the groups of the user, transitively. */
	public DSLPrincipalList getAncestorGroups( String logonToken, int userId, boolean withDSLContent) throws RepoAccessException {
		userId( logonToken);
		// object throws unless userId names a User. The set also holds the user's own id, which
		// the Group kind test below excludes.
		Set<Integer> principals = principals( object( userId, "User").id);
		// Scans every CMS object once and keeps groups whose id is in the set. Cycles in group
		// links do not loop, because principals adds each id once.
		return list( _cms.query( o -> is( o, "Group") && principals.contains( o.id)), new DSLPrincipalList(), Item::new, 
				false, withDSLContent);
	}

	/** The connections, of a type with a bit of options (0: all). */
	private ConnectionList connections( Collection<InfoObject> connections, int options, boolean withDSLContent) {
		// ofType with mask 0 would keep nothing, since type & 0 is always 0, so 0 is treated as no
		// filter.
		return list( options == 0 ? connections : ofType( connections, options), new ConnectionList(), Connection::new, 
				false, withDSLContent);
	}

	public ConnectionList getDSLUniverseConnections( String logonToken, String uniCuid, int options, boolean withDSLContent) 
			throws RepoAccessException {
		userId( logonToken);
		return connections( linked( object( uniCuid, "DSL.Universe"), "Connection"), options, withDSLContent);
	}

	/** The connections that the universe's data security profiles link. */
	public ConnectionList getDataSecurityProfileConnections( String logonToken, String uniCuid, int options, 
			boolean withDSLContent) throws RepoAccessException {
		userId( logonToken);
		// Collects the connections of all profiles in first-seen order and drops entries equal to
		// one already added; the type filter runs afterwards.
		Set<InfoObject> connections = new LinkedHashSet<>();
		for (InfoObject profile : universeProfiles( uniCuid, "DataSecurity")) {
			connections.addAll( linked( profile, "Connection"));
		}
		return connections( connections, options, withDSLContent);
	}

	public PQuery getPQuery( String logonToken, String pQueryCuid, boolean withFLContent) throws RepoAccessException {
		userId( logonToken);
		return item( object( pQueryCuid, "PQuery"), new PQuery(), false, withFLContent);
	}

	public PQueryList getAllPQueries( String logonToken, boolean withFLContent) throws RepoAccessException {
		userId( logonToken);
		return list( all( "PQuery"), new PQueryList(), PQuery::new, false, withFLContent);
	}

	/** The folder (0: the root of rootFolderType) with its sub-folders (flags bit 1) and other objects (flags bit 2), recursively. */
	public ItemTree getTree( String logonToken, int rootFolderId, int rootFolderType, int flags, boolean withDSLContent) 
			throws RepoAccessException {
		int userId = userId( logonToken);
		// 0 selects the root of rootFolderType, which for the favorites and inbox types is the
		// session user's own. Any other id must name an existing object of any kind.
		return tree( rootFolderId == 0 ? root( rootFolderType, userId) : object( rootFolderId), flags, withDSLContent);
	}

	private ItemTree tree( InfoObject o, int flags, boolean withDSLContent) {
		ItemTree tree = new ItemTree();
		tree.item( item( o, new Item(), false, withDSLContent));
		// Children are found by scanning all CMS objects for a matching parentId, one query per
		// tree node.
		for (InfoObject child : _cms.query( x -> x.parentId == o.id)) {
			// Bit 1 keeps folder-kind children and bit 2 keeps all others. Flags 3 gives the whole
			// subtree, flags 1 only folders, and the descendants of a skipped child are never
			// visited.
			if ((flags & (is( child, FOLDER_KINDS) ? 1 : 2)) != 0) {
				tree.children().add( tree( child, flags, withDSLContent));
			}
		}
		return tree;
	}

	public int getIdFromCuid( String logonToken, String cuid, int type) throws RepoAccessException {
		userId( logonToken);
		// The id comes from whatever object the CUID names, of any kind; an unknown CUID throws.
		return object( cuid).id;
	}
}
