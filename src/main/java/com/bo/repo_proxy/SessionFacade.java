/*
 * Opens and closes sessions against the CMS and answers security questions about rights, security
 * levels, principals and custom mapped attributes. openSession records the token and user id in
 * the proxy's shared session map, which every other call consults through getSessionRegistry.
 * openSession must therefore come before the other calls, and closeSession ends them. Group
 * membership is expanded transitively through Facade.principals.
 */
package com.bo.repo_proxy;

import cms.InfoObject;
import com.bo.repo_proxy.serialization.CustomMappedAttributeList;
import com.bo.repo_proxy.serialization.Item;
import com.bo.repo_proxy.serialization.MapStringString;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import com.bo.repo_proxy.serialization.ObjectRight;
import com.bo.repo_proxy.serialization.PrincipalList;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.SessionSpec;

import java.util.List;
import java.util.Set;

public class SessionFacade extends Facade {

	SessionFacade( RepositoryProxy proxy) {
		super( proxy, RepoAccessErrors.SecurityInfoError);
	}

	public SessionInfo openSession( SessionSpec spec) throws RepoAccessException {
		String token;
		try {
			token = _cms.logon( spec.user(), spec.password());
		} catch (SecurityException e) {
			// A rejected logon becomes OpenSessionError, and no session is recorded.
			throw new RepoAccessException( RepoAccessErrors.OpenSessionError, "SessionFacade::openSession", e.getMessage());
		}
		// The token is registered only after the logon succeeds. The session mode is echoed back
		// but not stored.
		_proxy._sessions.put( token, new InternalSessionInfo( token, _cms.user( token).id));
		SessionInfo info = new SessionInfo();
		info.logonToken( token);
		info.sessionMode( spec.sessionMode());
		return info;
	}

	public void closeSession( String logonToken) throws RepoAccessException {
		// The token is validated first, so closing an unknown or already-closed token throws
		// before logoff.
		_proxy.getSessionRegistry( logonToken);
		_cms.logoff( logonToken);
		_proxy._sessions.remove( logonToken);
	}

	/** Granted when the user or one of its groups holds the right on the object or, with inherited, on a folder above it. */
	public ObjectRight checkObjectRight( String logonToken, ObjectIdentifier oId, int rightId, Object pluginId, 
			String fullPath, Object objectType, boolean inherited) throws RepoAccessException {
		Set<Integer> principals = principals( _proxy.getSessionRegistry( logonToken).userId());
		// Without inherited, only the object itself is checked. With it, the loop climbs parent
		// ids until the parent look-up returns no object, and any principal holding rightId at any
		// level grants the right at once.
		for (InfoObject o = object( oId); o != null; o = inherited ? _cms.object( o.parentId) : null) {
			for (int principal : principals) {
				if (o.rights.getOrDefault( principal, List.of()).contains( rightId)) return new ObjectRight( true);
			}
		}
		return new ObjectRight( false);
	}

	/** The highest level on the object of the principal (focus bit 1) and of its groups (focus bit 2). */
	public int getObjectSecurityLevel( String logonToken, int principalId, ObjectIdentifier oId, int focus) 
			throws RepoAccessException {
		_proxy.getSessionRegistry( logonToken);
		InfoObject o = object( oId);
		int level = 0;
		for (int principal : principals( principalId)) {
			// Bit 1 counts the principal's own entry and bit 2 its groups' entries. With a user
			// level of 5 and a group level of 3, focus 2 gives 3 and focus 3 gives 5.
			if ((focus & (principal == principalId ? 1 : 2)) != 0) {
				level = Math.max( level, o.levels.getOrDefault( principal, 0));
			}
		}
		return level;
	}

	public int getObjectSecurityLevel( String logonToken, ObjectIdentifier oId, int focus) throws RepoAccessException {
		return getObjectSecurityLevel( logonToken, _proxy.getSessionRegistry( logonToken).userId(), oId, focus);
	}

	/** The principals with rights on the object: users with focus bit 1, groups with focus bit 2. */
	public PrincipalList getObjectPrincipalsById( String logonToken, ObjectIdentifier oId, int focus) throws RepoAccessException {
		_proxy.getSessionRegistry( logonToken);
		InfoObject o = object( oId);
		// Scans all CMS objects for users or groups that have a rights entry on the object. Focus
		// 0 gives an empty list.
		return list( _cms.query( p -> o.rights.containsKey( p.id) 
				&& ((focus & 1) != 0 && is( p, "User") || (focus & 2) != 0 && is( p, "Group"))), 
				new PrincipalList(), Item::new, false, false);
	}

	public MapStringString getCustomMappedAttributesByUser( String logonToken) throws RepoAccessException {
		MapStringString attributes = new MapStringString();
		// Copies the session user's attribute map into a new MapStringString.
		attributes.putAll( _cms.object( _proxy.getSessionRegistry( logonToken).userId()).attributes);
		return attributes;
	}

	public CustomMappedAttributeList getCustomMappedAttributes( String logonToken) throws RepoAccessException {
		_proxy.getSessionRegistry( logonToken);
		CustomMappedAttributeList names = new CustomMappedAttributeList();
		// Only the names of all CustomMappedAttribute objects are listed, not their values.
		all( "CustomMappedAttribute").forEach( o -> names.add( o.name));
		return names;
	}
}
