/*
 * Runs a fixed list of repository calls twice, once on the base class's mode-2 session and once on
 * a new mode-1 session, and asserts equal answers. Each call is a lambda that is given the
 * repository and token, so one definition serves both sessions. Results pass through names()
 * before comparing, so equality rests on strings and plain lists, not on how the result classes
 * define equals. The test then checks getDSLFileList on the client alone and closes the mode-1
 * session.
 */
package com.bo.RepositoryProxyInterface;

import static org.junit.Assert.assertEquals;

import com.bo.repo_proxy.RepoAccessException;
import com.bo.repo_proxy.serialization.Item;
import com.bo.repo_proxy.serialization.ItemTree;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import com.bo.repo_proxy.serialization.SessionInfo;
import org.junit.Test;

import java.util.List;

/**
 * Session mode 1 runs through the native client-side proxy (its stand-in in stubs/) and answers as mode 2 does.
 */
public class ClientSideTest extends RepositoryTestCase {

	/**
	 * One repository call, kept apart from any particular session so that it can run against both.
	 */
	private interface Call {
		Object on( RepositoryProxyInterface repository, String token) throws RepoAccessException;
	}

	/**
	 * Reduces a result to comparable values: an Item becomes "id name content", an ItemTree
	 * becomes a two-element list of its item and its reduced children, and a List is reduced
	 * element by element. Anything else, such as a map, an int or a boolean, is returned unchanged
	 * and compared by its own equals. For example, an Item with id 300, name eFashion and null
	 * content becomes "300 eFashion null", because concatenation writes null as text.
	 */
	private static Object names( Object result) {
		if (result instanceof Item item) return item.id() + " " + item.name() + " " + item.content();
		if (result instanceof ItemTree tree) return List.of( names( tree.item()), names( tree.children()));
		if (result instanceof List<?> list) return list.stream().map( ClientSideTest::names).toList();
		return result;
	}

	/**
	 * The client is obtained from the same factory as the base class's repository; only the
	 * session mode passed to openSession differs.
	 */
	@Test
	public void clientSideAnswersAsServerSide() throws Exception {
		RepositoryProxyInterface client = RepositoryProxyFactory.getFactory().getRepoProxyInterface();
		// Mode 1 is the mode under test; the next line checks that the session reports it.
		SessionInfo session = open( client, "alice", "alice123", 1);
		assertEquals( 1, session.sessionMode());
		// Every lambda uses the token it is handed rather than _token, so the same call reaches
		// the mode-1 session when run on the client. getConnectionList is given 402 before 401, so
		// both sides must also agree on the order they return.
		List<Call> calls = List.of( 
				(r, t) -> r.getRootFolderInfo( t, 1, false), 
				(r, t) -> r.getChildFolderList( t, 100, 1, false), 
				(r, t) -> r.getFolderFromPath( t, 1, 0, "Sales/2026", false), 
				(r, t) -> r.getDocument( t, 110, false), 
				(r, t) -> r.getDocumentList( t, 101, 6, false), 
				(r, t) -> r.getUniverseList( t, 201, false), 
				(r, t) -> r.getUniverse( t, 300, false), 
				(r, t) -> r.getAllUniverses( t, false), 
				(r, t) -> r.getAllLightUniverses( t, false), 
				(r, t) -> r.getConnection( t, "C401", false), 
				(r, t) -> r.listAllConnectionsOfType( t, 2048, false), 
				(r, t) -> r.listAllDataConnections( t, false), 
				(r, t) -> r.listAllCommonConnections( t, false), 
				(r, t) -> r.listAllCCIS( t, false), 
				(r, t) -> r.getConnectionList( t, new int[] { 402, 401 }, false), 
				(r, t) -> r.getDSLFile( t, "C311", true), 
				(r, t) -> r.getDSLUniverse( t, "C310", true), 
				(r, t) -> r.getDSLUniverseFileInFolder( t, "C201", "Retail", false), 
				(r, t) -> r.getDSLUniverseByPath( t, "Retail/Retail", false), 
				(r, t) -> r.getAllDSLUniverses( t, false), 
				(r, t) -> r.getAllDSLLightUniverses( t, false), 
				(r, t) -> r.getDSLLightUniverses( t, new ObjectIdentifier( 201), false), 
				(r, t) -> r.getDSLLightUniverse( t, new ObjectIdentifier( 310), false), 
				(r, t) -> r.getDataSecurityOptions( t, "C311", false), 
				(r, t) -> r.getBusinessSecurityOptions( t, "C314", false), 
				(r, t) -> r.getDataSecurityProfiles( t, "C311", false), 
				(r, t) -> r.getBusinessSecurityProfiles( t, "C314", false), 
				(r, t) -> r.getDataSecurityProfileForSessionUser( t, "C310", false), 
				(r, t) -> r.getBusinessSecurityProfileForSessionUser( t, "C310", false), 
				(r, t) -> r.getPrincipalsByFile( t, "C315", false), 
				(r, t) -> r.getAncestorGroups( t, 10, false), 
				(r, t) -> r.getDSLUniverseConnections( t, "C310", 0, false), 
				(r, t) -> r.getDataSecurityProfileConnections( t, "C310", 0, false), 
				(r, t) -> r.getPQuery( t, "C600", true), 
				(r, t) -> r.getAllPQueries( t, false), 
				(r, t) -> r.getTree( t, 0, 4, 3, false), 
				(r, t) -> r.getIdFromCuid( t, "C404", 0), 
				(r, t) -> r.checkRight( t, "C110", 6, null, null, null, true), 
				(r, t) -> r.getObjectSecurityLevel( t, "C110"), 
				(r, t) -> r.getObjectSecurityLevelByPrincipal( t, 11, "C110"), 
				(r, t) -> r.getObjectPrincipals( t, new ObjectIdentifier( 110), 3), 
				(r, t) -> r.getCustomMappedAttributesByUser( t), 
				(r, t) -> r.getCustomMappedAttributes( t));
		// The mode-2 result is the expected value, and the loop stops at the first call whose
		// reduced results differ.
		for (Call call : calls) {
			assertEquals( names( call.on( _repository, _token)), names( call.on( client, session.logonToken())));
		}
		// Checked only on the client, against fixed values: with 1 as the third argument, folder
		// 201 yields Retail, and with 2 it yields an empty list.
		assertEquals( List.of( "Retail"), names( client.getDSLFileList( session.logonToken(), new ObjectIdentifier( 201), 1, false)));
		assertEquals( List.of(), client.getDSLFileList( session.logonToken(), new ObjectIdentifier( 201), 2, false));
		// Only the mode-1 session is closed here; the base class closes its own session after the
		// test.
		client.closeSession( session.logonToken());
	}
}
