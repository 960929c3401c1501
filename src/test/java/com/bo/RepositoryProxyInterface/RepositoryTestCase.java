/*
 * Before each test it opens a mode-2 session as alice and stores it in _repository and _token, and
 * after each test it closes that session. The helpers open additional sessions, which the base
 * class never closes, and reduce lists of items to their names for comparison.
 */
package com.bo.RepositoryProxyInterface;

import com.bo.repo_proxy.RepoAccessException;
import com.bo.repo_proxy.serialization.Item;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.SessionSpec;
import org.junit.After;
import org.junit.Before;

import java.util.List;

/**
 * A session of alice on stubs/cms/repository.json, opened through RepositoryProxyFactory.
 */
public abstract class RepositoryTestCase {

	protected RepositoryProxyInterface _repository;
	protected String _token;

	/**
	 * Builds a SessionSpec from the arguments and opens it; the caller owns the session and must
	 * close it.
	 */
	protected static SessionInfo open( RepositoryProxyInterface repository, String user, String password, int mode) 
			throws RepoAccessException {
		SessionSpec spec = new SessionSpec();
		spec.user( user);
		spec.password( password);
		spec.sessionMode( mode);
		return repository.openSession( spec);
	}

	protected static List<String> names( List<? extends Item> items) {
		return items.stream().map( Item::name).toList();
	}

	@Before
	public void openSession() throws RepoAccessException {
		_repository = RepositoryProxyFactory.getFactory().getRepoProxyInterface();
		// Mode 2 is the mode that ClientSideTest treats as the reference answer.
		_token = open( _repository, "alice", "alice123", 2).logonToken();
	}

	@After
	public void closeSession() throws RepoAccessException {
		_repository.closeSession( _token);
	}
}
