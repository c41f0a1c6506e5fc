package org.welvelix.glpi.model;

import lombok.Data;

/**
 * A ticket as GLPI's REST API gives it; status is GLPI's number, 1 to 6 in TicketStatus's order.
 */
@Data
public class GlpiTicket {

  private long   id;

  private String name;

  private int    status;

}
