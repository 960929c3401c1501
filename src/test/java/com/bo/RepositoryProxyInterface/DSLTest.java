/*
 * Exercises universe and DSL file look-ups, content loading, security options and profiles,
 * connection filtering and tree building through alice's mode-2 session from RepositoryTestCase.
 * Each assertion pins names and ids of the loaded repository, so changing that data requires
 * updating these tests.
 */
package com.bo.RepositoryProxyInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.bo.repo_proxy.RepoAccessException;
import com.bo.repo_proxy.serialization.ItemTree;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import org.junit.Test;

import java.util.List;

public class DSLTest extends RepositoryTestCase {

	@Test
	public void contentOnlyWhenAsked() throws Exception {
		// With the flag false the content is left null, and with true it is filled in.
		assertNull( _repository.getDSLFile( _token, "C310", false).content());
		assertEquals( "<universe name='Retail'/>", _repository.getDSLUniverse( _token, "C310", true).content());
		assertNull( _repository.getPQuery( _token, "C600", false).content());
		// The two-argument getPQuery returns the content as well.
		assertEquals( "SELECT customer, revenue FROM sales", _repository.getPQuery( _token, "C600").content());
		assertEquals( List.of( "Top customers", "Revenue by region"), names( _repository.getAllPQueries( _token, false)));
	}

	@Test
	public void universeLookUps() throws Exception {
		assertEquals( 310, _repository.getDSLUniverseFileInFolder( _token, "C201", "Retail", false).id());
		assertEquals( 310, _repository.getDSLUniverseByPath( _token, "Retail/Retail", false).id());
		// No DSL universe named eFashion is found in C201, so the look-up throws instead of
		// returning null.
		assertThrows( RepoAccessException.class, () -> _repository.getDSLUniverseFileInFolder( _token, "C201", "eFashion", false));
		// A path that names only the folder is refused rather than resolved to the folder.
		assertThrows( RepoAccessException.class, () -> _repository.getDSLUniverseByPath( _token, "Retail", false));
		assertEquals( List.of( "Retail"), names( _repository.getAllDSLUniverses( _token, false)));
		assertEquals( List.of( "Retail"), names( _repository.getAllDSLLightUniverses( _token, false)));
		// The id form of ObjectIdentifier is used here; the next line uses the CUID form of the
		// same kind of look-up.
		assertEquals( List.of( "Retail"), names( _repository.getDSLLightUniverses( _token, new ObjectIdentifier( 201), false)));
		assertEquals( "Retail", _repository.getDSLLightUniverse( _token, new ObjectIdentifier( "C310"), false).name());
		assertEquals( 310, _repository.getIdFromCuid( _token, "C310", 0));
	}

	@Test
	public void securityProfiles() throws Exception {
		assertEquals( "Retail DSO", _repository.getDataSecurityOptions( _token, "C311", false).name());
		assertEquals( "Retail BSO", _repository.getBusinessSecurityOptions( _token, "C314", false).name());
		assertEquals( List.of( "EMEA data", "Web data"), names( _repository.getDataSecurityProfiles( _token, "C311", false)));
		assertEquals( 3, _repository.getBusinessSecurityProfiles( _token, "C314", false).size());
		// Only profiles that link alice or one of her groups apply, so one of the two data
		// profiles remains.
		assertEquals( List.of( "EMEA data"), names( _repository.getDataSecurityProfileForSessionUser( _token, "C310", false)));
		// Two of the three business profiles apply to alice, through her groups.
		assertEquals( List.of( "Sales view", "Everyone view"), names( _repository.getBusinessSecurityProfileForSessionUser( _token, "C310", false)));
		assertEquals( List.of( "Sales"), names( _repository.getPrincipalsByFile( _token, "C312", false)));
		// User 10 is alice, and her groups are found transitively, so the list includes groups
		// reached through other groups.
		assertEquals( List.of( "Everyone", "Sales"), names( _repository.getAncestorGroups( _token, 10, false)));
		// C314 holds business security options, so asking for data security options on it throws.
		assertThrows( RepoAccessException.class, () -> _repository.getDataSecurityOptions( _token, "C314", false));
	}

	@Test
	public void connectionsByType() throws Exception {
		// A type of 0 returns every linked connection.
		assertEquals( List.of( "Warehouse"), names( _repository.getDSLUniverseConnections( _token, "C310", 0, false)));
		// A type of 131072 keeps only connections of that type, which the universe's connection is
		// not.
		assertEquals( List.of(), _repository.getDSLUniverseConnections( _token, "C310", 131072, false));
		assertEquals( List.of( "EMEA Warehouse", "Sales Cube"), names( _repository.getDataSecurityProfileConnections( _token, "C310", 0, false)));
		// The same filter applied to the data profiles' connections keeps Sales Cube alone.
		assertEquals( List.of( "Sales Cube"), names( _repository.getDataSecurityProfileConnections( _token, "C310", 131072, false)));
	}

	@Test
	public void treeFollowsFlags() throws Exception {
		// The assertions show that, from id 0, the tree starts at Public Folders, and that the
		// last argument works as bit flags: 1 gives folders only, 2 gives documents only, and 3
		// gives both, with the folder listed first.
		ItemTree folders = _repository.getTree( _token, 0, 1, 1, false);
		assertEquals( "Public Folders", folders.item().name());
		assertEquals( List.of( "Sales", "Marketing"), children( folders));
		// The tree goes beyond one level, so Sales carries its own child folder 2026.
		assertEquals( List.of( "2026"), children( folders.children().get( 0)));
		assertEquals( List.of( "2026", "Q1 Revenue", "Pipeline"), children( _repository.getTree( _token, 101, 1, 3, false)));
		assertEquals( List.of( "Q1 Revenue", "Pipeline"), children( _repository.getTree( _token, 101, 1, 2, false)));
	}

	/**
	 * Returns the names of the direct children only; deeper levels are ignored.
	 */
	private static List<String> children( ItemTree tree) {
		return names( tree.children().stream().map( ItemTree::item).toList());
	}
}
