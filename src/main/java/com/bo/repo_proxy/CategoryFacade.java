/*
 * Lists the documents linked from a category whose type shares a bit with selector, returned as
 * Document items. Failures are reported as DocumentInfoError.
 */
package com.bo.repo_proxy;

import com.bo.repo_proxy.serialization.Document;
import com.bo.repo_proxy.serialization.DocumentList;
import com.bo.repo_proxy.serialization.ObjectIdentifier;

public class CategoryFacade extends Facade {

	CategoryFacade( RepositoryProxy proxy) {
		super( proxy, RepoAccessErrors.DocumentInfoError);
	}

	/** The category's documents whose type has a bit of selector. */
	public DocumentList getDocumentsInCategory( InternalSessionInfo info, ObjectIdentifier categoryId, int selector, 
			boolean withACL) throws RepoAccessException {
		// object throws when the identifier names no Category, so an unknown id fails instead of
		// giving an empty list.
		return list( ofType( linked( object( categoryId, "Category"), "Document"), selector), new DocumentList(), 
				Document::new, withACL, false);
	}
}
