/*
 * Covers session opening and closing, the root and child folders of each folder type, path
 * look-up, documents and categories, and manageDocument. The manageDocument test deletes the
 * document it creates. This matters because CentralManagementServer keeps a single in-memory
 * instance that every test shares.
 */
package com.bo.RepositoryProxyInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.bo.repo_proxy.RepoAccessException;
import com.bo.repo_proxy.serialization.DocumentSpec;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.Universe;
import org.junit.Test;

import java.util.List;

public class SessionFolderDocumentTest extends RepositoryTestCase {

	@Test
	public void sessionOpensAndCloses() throws Exception {
		// A repository of its own, so that closing bob's session leaves the base session open.
		RepositoryProxyInterface repository = RepositoryProxyFactory.getFactory().getRepoProxyInterface();
		SessionInfo session = open( repository, "bob", "bob123", 3);
		assertEquals( 3, session.sessionMode());
		// The internal session info resolves the token to bob's user id, 11.
		assertEquals( 11, repository.getInternalSessionInfo( session.logonToken()).userId());
		repository.closeSession( session.logonToken());
		// After closeSession the token is unknown, so both the session look-up and folder calls
		// throw.
		assertThrows( RepoAccessException.class, () -> repository.getInternalSessionInfo( session.logonToken()));
		assertThrows( RepoAccessException.class, () -> repository.getRootFolderInfo( session.logonToken(), 1, false));
	}

	@Test
	public void sessionErrors() {
		RepositoryProxyInterface repository = RepositoryProxyFactory.getFactory().getRepoProxyInterface();
		assertThrows( RepoAccessException.class, () -> open( repository, "alice", "wrong", 2));
		// Mode 0 is refused, while modes 1 to 3 open sessions elsewhere.
		assertThrows( RepoAccessException.class, () -> open( repository, "alice", "alice123", 0));
		assertThrows( RepoAccessException.class, () -> _repository.getDocument( "unknown", 110, false));
		// Facade.kind accepts only 1 to 5, the length of FOLDER_KINDS, so type 6 throws
		// "Unspecified folder type".
		assertThrows( RepoAccessException.class, () -> _repository.getRootFolderInfo( _token, 6, false));
		// Type 0 falls below 1 and throws in the same check.
		assertThrows( RepoAccessException.class, () -> _repository.getChildFolderList( _token, 100, 0, false));
	}

	@Test
	public void foldersOfEachType() throws Exception {
		// Roots for types 1 to 5 in the order Folder, FavoritesFolder, Inbox, UniverseFolder and
		// ConnectionFolder; for alice, 120 and 122 are her own favorites and inbox.
		int[] roots = { 100, 120, 122, 200, 400 };
		List<List<String>> children = List.of( List.of( "Sales", "Marketing"), List.of( "Drafts"), List.of(), List.of( "Retail"), List.of());
		for (int type = 1; type <= 5; type++) {
			assertEquals( roots[type - 1], _repository.getRootFolderInfo( _token, type, false).id());
			assertEquals( children.get( type - 1), names( _repository.getChildFolderList( _token, roots[type - 1], type, false)));
		}
		RepositoryProxyInterface repository = RepositoryProxyFactory.getFactory().getRepoProxyInterface();
		String bob = open( repository, "bob", "bob123", 2).logonToken();
		// Facade.root looks for favorites and inbox under the user's id, so bob gets 130 and 131
		// instead of alice's folders.
		assertEquals( 130, repository.getRootFolderInfo( bob, 2, false).id());
		assertEquals( 131, repository.getRootFolderInfo( bob, 3, false).id());
		repository.closeSession( bob);
	}

	@Test
	public void folderFromPath() throws Exception {
		// Parent 0 starts at the root of the type and a non-zero parent starts at that folder;
		// both paths reach folder 103.
		assertEquals( 103, _repository.getFolderFromPath( _token, 1, 0, "Sales/2026", false).id());
		assertEquals( 103, _repository.getFolderFromPath( _token, 1, 101, "2026", false).id());
		// Facade.walk throws at the first name with no matching child.
		assertThrows( RepoAccessException.class, () -> _repository.getFolderFromPath( _token, 1, 0, "Sales/2025", false));
	}

	@Test
	public void documentsAndCategories() throws Exception {
		// rights() maps principal ids to lists of rights; here alice, id 10, holds right 3.
		assertEquals( List.of( 3), _repository.getDocument( _token, 110, true).rights().get( 10));
		// Facade.item sets rights only when withACL is true, so here they stay null.
		assertNull( _repository.getDocument( _token, 110, false).rights());
		assertEquals( List.of( "Q1 Revenue"), names( _repository.getDocumentList( _token, 101, 2, false)));
		// Mask 6 combines bits 2 and 4, which adds Pipeline to what mask 2 returns.
		assertEquals( List.of( "Q1 Revenue", "Pipeline"), names( _repository.getDocumentList( _token, 101, 6, false)));
		assertEquals( 300, ((Universe) _repository.getDataProvidersByDocument( _token, 110, false).get( 0)).id());
		assertEquals( List.of( "Pipeline"), names( _repository.getDocumentsInCategory( _token, new ObjectIdentifier( "C500"), 4, false)));
		// Id 101 is a folder, not a document, so getDocument refuses it.
		assertThrows( RepoAccessException.class, () -> _repository.getDocument( _token, 101, false));
		assertThrows( RepoAccessException.class, () -> _repository.getDocumentList( _token, 999, 2, false));
		// C100 is not a category, so the category look-up throws.
		assertThrows( RepoAccessException.class, () -> _repository.getDocumentsInCategory( _token, new ObjectIdentifier( "C100"), 4, false));
	}

	@Test
	public void manageDocument() throws Exception {
		DocumentSpec spec = new DocumentSpec();
		spec.name( "Draft");
		spec.parentId( 102);
		// With id 0 and delete unset, Facade.manage creates a new object under 102, and save
		// assigns it the highest id plus one.
		int id = _repository.manageDocument( _token, spec).id();
		assertEquals( 102, _repository.getDocument( _token, id, false).parentId());
		spec.id( id);
		spec.name( "Final");
		spec.parentId( 101);
		// A non-zero id with a non-zero parentId renames the object and moves it to 101.
		_repository.manageDocument( _token, spec);
		assertEquals( "Final", _repository.getDocument( _token, id, false).name());
		assertEquals( 101, _repository.getDocument( _token, id, false).parentId());
		spec.delete( true);
		// A delete returns the id of the object it removed.
		assertEquals( id, _repository.manageDocument( _token, spec).id());
		assertThrows( RepoAccessException.class, () -> _repository.getDocument( _token, id, false));
		// The object is gone, so Facade.object fails to find the id and a second delete throws.
		assertThrows( RepoAccessException.class, () -> _repository.manageDocument( _token, spec));
	}
}
