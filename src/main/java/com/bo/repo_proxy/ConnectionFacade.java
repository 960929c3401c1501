/*
 * Reads, lists, publishes and manages Connection objects in the CMS. Each public method first
 * resolves the logon token through the proxy, which throws when no session is open. It then uses
 * Facade's look-ups to turn InfoObjects into Connection items, and exportConnection writes back
 * through the CMS save.
 */
package com.bo.repo_proxy;

import cms.InfoObject;
import com.bo.repo_proxy.serialization.Connection;
import com.bo.repo_proxy.serialization.ConnectionList;
import com.bo.repo_proxy.serialization.ConnectionManagementResult;
import com.bo.repo_proxy.serialization.ConnectionSpec;
import com.bo.repo_proxy.serialization.ObjectIdentifier;

public class ConnectionFacade extends Facade {

	ConnectionFacade( RepositoryProxy proxy) {
		super( proxy, RepoAccessErrors.ConnectionError);
	}

	public Connection getConnection( String logonToken, ObjectIdentifier oId, boolean withACL) throws RepoAccessException {
		// Only checks that the token has an open session; the result is discarded.
		_proxy.getSessionRegistry( logonToken);
		return item( object( oId, "Connection"), new Connection(), withACL, false);
	}

	/** The connections whose type has a bit of cnxType. */
	public ConnectionList listAllConnectionsOfType( String logonToken, int cnxType, boolean withACL) throws RepoAccessException {
		_proxy.getSessionRegistry( logonToken);
		return list( ofType( all( "Connection"), cnxType), new ConnectionList(), Connection::new, withACL, false);
	}

	public ConnectionList listAllCCIS( String logonToken, boolean withACL) throws RepoAccessException {
		// Delegates with the fixed single-bit mask 1048576, so only connections whose type has
		// that bit are listed.
		return listAllConnectionsOfType( logonToken, 1048576, withACL);
	}

	public ConnectionList getConnectionList( String logonToken, int[] connectionIds, boolean withACL) throws RepoAccessException {
		_proxy.getSessionRegistry( logonToken);
		ConnectionList connections = new ConnectionList();
		// Ids are looked up in order, and one unknown or non-Connection id throws, so no partial
		// list is returned.
		for (int id : connectionIds) {
			connections.add( item( object( id, "Connection"), new Connection(), withACL, false));
		}
		return connections;
	}

	/** Publishes the connection by name into its parentId (0: the connection root); one of that name is replaced only with overwrite. */
	public int exportConnection( String logonToken, Connection connection, boolean overwrite) throws RepoAccessException {
		int userId = _proxy.getSessionRegistry( logonToken).userId();
		// A parentId of 0 falls back to the first ConnectionFolder found directly under id 0. A
		// nonzero parentId must name an existing object of any kind.
		int parentId = connection.parentId() != 0 ? object( connection.parentId()).id 
				: root( RepoProxyConstants.Folders.CONNECTIONS_FOLDER.getKey(), userId).id;
		InfoObject o = child( parentId, connection.name(), "Connection");
		if (o == null) {
			o = new InfoObject();
			o.kind = "Connection";
			o.name = connection.name();
			o.parentId = parentId;
		}
		else if (!overwrite) {
			throw error( "A connection named " + connection.name() + " exists");
		}
		// Type and content are set on both new and replaced objects, while a replaced object keeps
		// its kind, name and parent.
		o.type = connection.type();
		o.content = connection.content();
		return _cms.save( o);
	}

	public ConnectionManagementResult manageConnection( String logonToken, ConnectionSpec spec) throws RepoAccessException {
		_proxy.getSessionRegistry( logonToken);
		return manage( spec, "Connection", spec.type(), new ConnectionManagementResult());
	}
}
