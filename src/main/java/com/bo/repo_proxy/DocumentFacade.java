/*
 * Reads documents, lists a folder's documents and the universes a document links, and creates,
 * renames, moves or deletes documents through Facade.manage. Errors are reported as
 * DocumentInfoError.
 */
package com.bo.repo_proxy;

import com.bo.repo_proxy.serialization.Document;
import com.bo.repo_proxy.serialization.DocumentList;
import com.bo.repo_proxy.serialization.DocumentManagementResult;
import com.bo.repo_proxy.serialization.DocumentSpec;
import com.bo.repo_proxy.serialization.Universe;

import java.util.ArrayList;
import java.util.List;

public class DocumentFacade extends Facade {

	DocumentFacade( RepositoryProxy proxy) {
		super( proxy, RepoAccessErrors.DocumentInfoError);
	}

	public Document getDocumentInfo( InternalSessionInfo info, int docId, boolean withACL) throws RepoAccessException {
		return item( object( docId, "Document"), new Document(), withACL, false);
	}

	/** The folder's documents whose type has a bit of docTypes. */
	public DocumentList getDocumentList( InternalSessionInfo info, int folderId, int docTypes, boolean withACL) 
			throws RepoAccessException {
		// A docTypes of 0 lists nothing, because ofType keeps only objects whose type shares a bit
		// with the mask. -1 keeps every document with a nonzero type.
		return list( ofType( children( object( folderId).id, "Document"), docTypes), new DocumentList(), Document::new, withACL, false);
	}

	/** The universes that the document links. */
	public List<Object> getDataProvidersByDocument( InternalSessionInfo info, int docId, boolean withACL) throws RepoAccessException {
		return list( linked( object( docId, "Document"), "Universe"), new ArrayList<>(), Universe::new, withACL, false);
	}

	public DocumentManagementResult manageDocument( InternalSessionInfo info, DocumentSpec spec) throws RepoAccessException {
		// Type 0 leaves an existing document's type unchanged; a new document keeps the type its
		// InfoObject starts with.
		return manage( spec, "Document", 0, new DocumentManagementResult());
	}
}
