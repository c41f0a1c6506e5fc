/*
 * Keeps the server settings and each user's API token in memory, and reads tickets and documents
 * as the user that currentUser returns. Every read first opens a session with that user's token,
 * then sends the real request with the session token it gets back; both requests carry the app
 * token from the current settings.
 */
package org.welvelix.glpi.service;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.google.gson.Gson;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;

import org.welvelix.glpi.model.GLPISettings;
import org.welvelix.glpi.model.GlpiTicket;
import org.welvelix.glpi.model.TicketStatus;

@RequiredArgsConstructor
public class GLPIServiceImpl implements GLPIService {

  /**
   * Called on every read to choose whose token opens the session.
   */
  private final Supplier<String>    currentUser;

  /**
   * Keyed by user name, so saving a token again for a user replaces the old one.
   */
  private final Map<String, String> userTokens = new HashMap<>();

  private GLPISettings              settings   = new GLPISettings();

  public GLPISettings saveGLPISettings(String serverApiUrl, String appToken, int maxTicketsToDisplay) {
    return settings = new GLPISettings(serverApiUrl, appToken, maxTicketsToDisplay);
  }

  public GLPISettings getGLPISettings() {
    return settings;
  }

  public String saveUserToken(String userName, String token) {
    userTokens.put(userName, token);
    return token;
  }

  /**
   * Returns the token only when some user holds it; otherwise null.
   */
  public String getUserToken(String token) {
    return isUserTokenValid(token) ? token : null;
  }

  public boolean isUserTokenValid(String token) {
    return userTokens.containsValue(token);
  }

  public List<GlpiTicket> getGLPITickets(int offset, int limit, String status) {
    // Both ends of the range are included, so offset 5 and limit 10 give "5-14".
    var path = "Ticket?range=" + offset + "-" + (offset + limit - 1);
    // A status that matches no enum value, null included, adds no status filter.
    for (var ticketStatus : TicketStatus.values()) {
      if (ticketStatus.getTicketStatus().equals(status)) {
        // Status codes are the ordinal plus one, so the first enum value sends 1.
        path += "&searchText%5Bstatus%5D=" + (ticketStatus.ordinal() + 1);
      }
    }
    return List.of(read(get(path), GlpiTicket[].class));
  }

  public InputStream readTicketImageDocument(long ticketId, String documentId) {
    return get("Document/" + documentId + "?alt=media");
  }

  public void removeUserToken(String token) {
    // Removes every user entry that holds this token, not just the first.
    userTokens.values().removeIf(token::equals);
  }

  private InputStream get(String path) {
    // A new session is opened for each request; a user with no saved token sends "user_token
    // null".
    var session = get("initSession", "Authorization", "user_token " + userTokens.get(currentUser.get()));
    return get(path, "Session-Token", (String) read(session, Map.class).get("session_token"));
  }

  /**
   * I/O failures propagate as IOExceptions that the method does not declare.
   */
  @SneakyThrows
  private InputStream get(String path, String header, String value) {
    var connection = new URL(settings.getServerApiUrl() + "/" + path).openConnection();
    connection.setRequestProperty("App-Token", settings.getAppToken());
    connection.setRequestProperty(header, value);
    return connection.getInputStream();
  }

  @SneakyThrows
  private static <T> T read(InputStream json, Class<T> type) {
    // Reads the whole body as UTF-8 before Gson maps it to the requested type.
    return new Gson().fromJson(new String(json.readAllBytes(), "UTF-8"), type);
  }
}
