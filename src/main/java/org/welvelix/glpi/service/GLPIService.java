/*
 * Declares operations for storing connection settings, managing per-user tokens, and paging
 * tickets or reading a ticket's document as a stream.
 */
package org.welvelix.glpi.service;

import java.io.InputStream;
import java.util.List;

import org.welvelix.glpi.model.GLPISettings;
import org.welvelix.glpi.model.GlpiTicket;

public interface GLPIService {

  public GLPISettings saveGLPISettings(String serverApiUrl, String appToken, int maxTicketsToDisplay);

  public GLPISettings getGLPISettings();

  public String saveUserToken(String userName, String token);
  
  public String getUserToken(String token);
  
  public boolean isUserTokenValid(String token);

  /**
   * Tickets are paged by offset and limit and filtered by the given status string.
   */
  public List<GlpiTicket> getGLPITickets(int offset, int limit, String status);

  public InputStream readTicketImageDocument(long ticketId, String documentId);

  public void removeUserToken(String token);

}
