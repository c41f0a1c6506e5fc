/*
 * Runs a local HTTP server that answers by a key made from the Authorization header, the
 * Session-Token header and the request URI. It checks that the service opens a session with the
 * user's token and then uses the returned session token for ticket and document reads.
 */
package org.welvelix.glpi.service;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class GLPIServiceImplTest {

  @Test
  public void readsGlpiInTheUsersSession() throws Exception {
    // A missing header joins the key as the text "null": initSession carries no Session-Token, and
    // later requests carry no Authorization.
    var glpi = Map.of(
        "user_token t1null/initSession", "{\"session_token\":\"s1\"}",
        "nulls1/Ticket?range=5-14&searchText%5Bstatus%5D=2", "[{\"id\":7}]",
        "nulls1/Document/3?alt=media", "image");
    // Port 0 lets the system pick a free port, which is read back for the settings URL.
    var server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/", exchange -> {
      var headers = exchange.getRequestHeaders();
      var answer = glpi.get(headers.getFirst("Authorization") + headers.getFirst("Session-Token")
          + exchange.getRequestURI());
      exchange.sendResponseHeaders(200, 0);
      // A request with no matching key gets the body "null".
      exchange.getResponseBody().write(String.valueOf(answer).getBytes());
      exchange.close();
    });
    server.start();
    GLPIService service = new GLPIServiceImpl(() -> "ann");
    service.saveGLPISettings("http://localhost:" + server.getAddress().getPort(), "app", 10);
    service.saveUserToken("ann", "t1");
    assertTrue(service.isUserTokenValid("t1"));
    assertEquals(7, service.getGLPITickets(5, 10, "processing_assigned").get(0).getId());
    assertEquals("image", new String(service.readTicketImageDocument(7, "3").readAllBytes()));
    service.removeUserToken("t1");
    // Once t1 is removed no user holds it, so getUserToken returns null.
    assertNull(service.getUserToken("t1"));
    server.stop(0);
  }
}
