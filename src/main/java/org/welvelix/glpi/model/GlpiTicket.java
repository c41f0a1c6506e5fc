package org.welvelix.glpi.model;

import lombok.Data;

/** A GLPI ticket; status is 1 to 6 in TicketStatus's order. */
@Data
public class GlpiTicket {

  private long   id;

  private String name;

  private int    status;

}
