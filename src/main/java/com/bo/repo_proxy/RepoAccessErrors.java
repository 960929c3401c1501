/*
 * Error categories that start every RepoAccessException message; each facade reports its failures
 * under one of them.
 */
package com.bo.repo_proxy;

public enum RepoAccessErrors {
	RepositoryError,
	OpenSessionError,
	CloseSessionError,
	SecurityInfoError,
	DocumentInfoError,
	DocumentManagementError,
	FolderInfoError,
	UniverseInfoError,
	ConnectionError,
	DSLError
}
