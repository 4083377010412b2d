/*
 * Stand-in for the bar's menu server (www.tastingroom.example), which can't be had here.
 * It serves the files of a folder under their paths (/android/update.txt is FOLDER/android/update.txt)
 * and answers 404 for a file it lacks. The app reaches it through the JVM's http.proxyHost and
 * http.proxyPort set to 127.0.0.1 and this server's port.
 *
 * Start: java stubs/java/tastingroom/MenuServer.java stubs/menu 8080
 */
package tastingroom;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MenuServer {

	public static HttpServer start(Path folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
			boolean found = Files.isRegularFile(file);
			byte[] body = found ? Files.readAllBytes(file) : "not found\n".getBytes();
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
		System.out.println("menu server on 127.0.0.1:" + server.getAddress().getPort() + " serving " + args[0]);
	}
}
