package example;

import com.bo.RepositoryProxyInterface.RepositoryProxyFactory;
import com.bo.RepositoryProxyInterface.RepositoryProxyInterface;
import com.bo.repo_proxy.RepoProxyConstants;
import com.bo.repo_proxy.serialization.Document;
import com.bo.repo_proxy.serialization.Folder;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.SessionSpec;

/**
 * Opens a session with the user, password and session mode given on the command line, prints the public
 * root folder, its child folders and the documents in each, and closes the session.
 */
public class ListFolders {

	public static void main( String[] args) throws Exception {
		SessionSpec spec = new SessionSpec();
		spec.user( args[0]);
		spec.password( args[1]);
		spec.sessionMode( Integer.parseInt( args[2]));
		RepositoryProxyInterface repository = RepositoryProxyFactory.getFactory().getRepoProxyInterface();
		SessionInfo session = repository.openSession( spec);
		String token = session.logonToken();
		int publicFolders = RepoProxyConstants.Folders.PUBLIC_FOLDER.getKey();
		Folder root = repository.getRootFolderInfo( token, publicFolders, false);
		System.out.println( root.name() + " (session mode " + session.sessionMode() + ")");
		for (Folder folder : repository.getChildFolderList( token, root.id(), publicFolders, false)) {
			System.out.println( "  " + folder.name());
			for (Document document : repository.getDocumentList( token, folder.id(), -1, false)) {
				System.out.println( "    " + document.name());
			}
		}
		repository.closeSession( token);
	}
}
