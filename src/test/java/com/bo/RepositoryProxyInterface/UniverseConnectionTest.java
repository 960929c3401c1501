/*
 * Tests the universe and connection look-ups, exportConnection and manageConnection. Each write
 * test deletes the connection it adds, so the shared in-memory repository stays as it was loaded
 * for the other tests.
 */
package com.bo.RepositoryProxyInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bo.repo_proxy.RepoAccessException;
import com.bo.repo_proxy.serialization.Connection;
import com.bo.repo_proxy.serialization.ConnectionSpec;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import org.junit.Test;

import java.util.List;

public class UniverseConnectionTest extends RepositoryTestCase {

	@Test
	public void universes() throws Exception {
		assertEquals( List.of( "eFashion"), names( _repository.getUniverseList( _token, 201, false)));
		assertEquals( "eFashion", _repository.getUniverse( _token, 300, false).name());
		assertEquals( List.of( "eFashion"), names( _repository.getAllUniverses( _token, false)));
		// The light list includes the DSL universe Retail alongside eFashion, whereas the full
		// list holds only eFashion.
		assertEquals( List.of( "eFashion", "Retail"), names( _repository.getAllLightUniverses( _token, false)));
		assertEquals( List.of( "Region = 'EMEA'"), _repository.getUniverseOverloadsFromId( _token, new ObjectIdentifier( 300), false));
		// 310 is the DSL universe Retail, which getUniverse does not return, so it throws.
		assertThrows( RepoAccessException.class, () -> _repository.getUniverse( _token, 310, false));
	}

	@Test
	public void connectionLists() throws Exception {
		assertEquals( List.of( "Warehouse", "EMEA Warehouse"), names( _repository.listAllDataConnections( _token, false)));
		assertEquals( List.of( "Sales Cube"), names( _repository.listAllCommonConnections( _token, false)));
		assertEquals( List.of( "CCIS Retail"), names( _repository.listAllCCIS( _token, false)));
		assertEquals( List.of( "Sales Cube", "Warehouse"), names( _repository.getConnectionList( _token, new int[] { 403, 401 }, false)));
		assertEquals( "Warehouse", _repository.getConnection( _token, "C401", false).name());
		// C400 names no connection, so the look-up throws.
		assertThrows( RepoAccessException.class, () -> _repository.getConnection( _token, "C400", false));
	}

	@Test
	public void exportConnection() throws Exception {
		Connection connection = new Connection();
		connection.name( "Exported");
		connection.type( 2048);
		int id = _repository.exportConnection( _token, connection, false);
		// The exported connection lands in 400, the root of the connection folders.
		assertEquals( 400, _repository.getConnectionList( _token, new int[] { id }, false).get( 0).parentId());
		// Exporting the same connection again with the flag false is refused.
		assertThrows( RepoAccessException.class, () -> _repository.exportConnection( _token, connection, false));
		connection.type( 131072);
		// With the flag true, the existing connection is replaced under the same id, now with type
		// 131072.
		assertEquals( id, _repository.exportConnection( _token, connection, true));
		// Exported comes last because it has the highest id and the LinkedHashMap keeps its
		// insertion position when the entry is replaced.
		assertEquals( List.of( "Sales Cube", "Exported"), names( _repository.listAllCommonConnections( _token, false)));
		ConnectionSpec spec = new ConnectionSpec();
		spec.id( id);
		spec.delete( true);
		// This removes the exported connection so that later tests see the original data.
		_repository.manageConnection( _token, spec);
	}

	@Test
	public void manageConnection() throws Exception {
		ConnectionSpec spec = new ConnectionSpec();
		spec.name( "Managed");
		spec.parentId( 400);
		spec.type( 131072);
		// The returned id is stored in the spec, so the later calls rename and delete this same
		// object rather than creating new ones.
		spec.id( _repository.manageConnection( _token, spec).id());
		assertEquals( List.of( "Sales Cube", "Managed"), names( _repository.listAllCommonConnections( _token, false)));
		spec.name( "Renamed");
		_repository.manageConnection( _token, spec);
		assertEquals( List.of( "Sales Cube", "Renamed"), names( _repository.listAllCommonConnections( _token, false)));
		spec.delete( true);
		_repository.manageConnection( _token, spec);
		// After the delete, the common list is back to Sales Cube alone.
		assertEquals( List.of( "Sales Cube"), names( _repository.listAllCommonConnections( _token, false)));
	}
}
