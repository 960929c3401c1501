/*
 * Checks right checks, security levels, object principals and custom mapped attributes for alice's
 * session against the data loaded from the repository file.
 */
package com.bo.RepositoryProxyInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bo.repo_proxy.RepoAccessException;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import org.junit.Test;

import java.util.List;
import java.util.Map;

public class SecurityTest extends RepositoryTestCase {

	@Test
	public void rights() throws Exception {
		assertTrue( _repository.checkRight( _token, "C100", 3, null, null, null, false)); // through Sales, then Everyone
		// A right number the object does not grant is refused even when the last flag is true.
		assertFalse( _repository.checkRight( _token, "C100", 99, null, null, null, true));
		// Alice holds right 6 on C110 only by way of its folder, so it is denied while the last
		// flag is false.
		assertFalse( _repository.checkRight( _token, "C110", 6, null, null, null, false));
		assertTrue( _repository.checkRight( _token, "C110", 6, null, null, null, true)); // on folder Sales
		// An unknown CUID throws rather than answering false.
		assertThrows( RepoAccessException.class, () -> _repository.checkRight( _token, "nope", 3, null, null, null, false));
	}

	@Test
	public void securityLevels() throws Exception {
		assertEquals( 5, _repository.getObjectSecurityLevel( _token, "C110")); // of group Sales
		assertEquals( 6, _repository.getObjectSecurityLevel( _token, "C111")); // of alice herself
		assertEquals( 1, _repository.getObjectSecurityLevelByPrincipal( _token, 11, "C110")); // bob, through Everyone
		// 0 means that bob has no level on C111, either directly or through any group.
		assertEquals( 0, _repository.getObjectSecurityLevelByPrincipal( _token, 11, "C111"));
	}

	@Test
	public void principalsAndAttributes() throws Exception {
		// As these assertions show, 1 selects the users and 2 the groups among the object's
		// principals.
		assertEquals( List.of( "alice"), names( _repository.getObjectPrincipals( _token, new ObjectIdentifier( 110), 1)));
		assertEquals( List.of( "Marketing"), names( _repository.getObjectPrincipals( _token, new ObjectIdentifier( 110), 2)));
		// Map equality ignores order; the next line compares a list, where order matters.
		assertEquals( Map.of( "Region", "EMEA", "CostCenter", "CC-100"), _repository.getCustomMappedAttributesByUser( _token));
		assertEquals( List.of( "Region", "CostCenter"), _repository.getCustomMappedAttributes( _token));
	}
}
