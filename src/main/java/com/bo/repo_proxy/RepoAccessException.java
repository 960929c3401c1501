/*
 * Checked failure of repository calls; the three-argument form builds "error in where: message".
 */
package com.bo.repo_proxy;

public class RepoAccessException extends Exception {

	public RepoAccessException( String message) {
		super( message);
	}

	public RepoAccessException( RepoAccessErrors error, String where, String message) {
		super( error + " in " + where + ": " + message);
	}
}
