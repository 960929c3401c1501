/*
 * Folder type keys run from 1 to 5 in declaration order, matching the order of
 * Facade.FOLDER_KINDS.
 */
package com.bo.repo_proxy;

public class RepoProxyConstants {

	public enum Folders {
		PUBLIC_FOLDER,
		FAVORITE_FOLDER,
		INBOXES_FOLDER,
		UNIVERSES_FOLDER,
		CONNECTIONS_FOLDER;

		public int getKey() {
			return ordinal() + 1;
		}
	}
}
