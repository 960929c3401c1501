/*
 * Stand-in for the BusinessObjects repository server (CMS), which can't be had here: one per process,
 * in memory, loaded once from stubs/cms/repository.json or from the file named by -Dcms.repository.
 */
package cms;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

public class CentralManagementServer {

	private static CentralManagementServer _instance;
	private final Map<Integer, InfoObject> _objects = new LinkedHashMap<>();
	private final Map<String, Integer> _sessions = new HashMap<>(); // token to user id

	public static synchronized CentralManagementServer get() {
		if (_instance == null) {
			_instance = new CentralManagementServer( Path.of( System.getProperty( "cms.repository", "stubs/cms/repository.json")));
		}
		return _instance;
	}

	private CentralManagementServer( Path repository) {
		try (Reader reader = Files.newBufferedReader( repository)) {
			for (InfoObject o : new Gson().fromJson( reader, InfoObject[].class)) {
				_objects.put( o.id, o);
			}
		} catch (IOException e) {
			throw new UncheckedIOException( e);
		}
	}

	/** A new logon token for the user; an unknown user or a wrong password is refused. */
	public synchronized String logon( String user, String password) {
		InfoObject o = query( u -> "User".equals( u.kind) && u.name.equals( user) && Objects.equals( u.password, password))
				.stream().findFirst().orElseThrow( () -> new SecurityException( "Wrong user name or password for " + user));
		String token = UUID.randomUUID().toString();
		_sessions.put( token, o.id);
		return token;
	}

	public synchronized void logoff( String token) {
		_sessions.remove( token);
	}

	public synchronized InfoObject user( String token) {
		return _objects.get( _sessions.get( token));
	}

	public synchronized InfoObject object( int id) {
		return _objects.get( id);
	}

	public synchronized InfoObject object( String cuid) {
		return query( o -> cuid.equals( o.cuid)).stream().findFirst().orElse( null);
	}

	public synchronized List<InfoObject> query( Predicate<InfoObject> predicate) {
		return _objects.values().stream().filter( predicate).toList();
	}

	/** Stores the object; one with id 0 gets a new id and CUID. */
	public synchronized int save( InfoObject o) {
		if (o.id == 0) {
			o.id = _objects.keySet().stream().max( Integer::compare).orElse( 0) + 1;
			o.cuid = UUID.randomUUID().toString();
		}
		_objects.put( o.id, o);
		return o.id;
	}

	public synchronized void delete( int id) {
		_objects.remove( id);
	}
}
