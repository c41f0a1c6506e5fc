/*
 * Lists ticket states, each paired with a lowercase string code.
 */
package org.welvelix.glpi.model;

public enum TicketStatus {
  NEW("new"),
  PROCESSING_ASSIGNED("processing_assigned"),
  PROCESSING_PLANNED("processing_planned"),
  PENDING("pending"),
  SOLVED("solved"),
  CLOSED("closed");

  private final String status;

  TicketStatus(String status) {
      this.status = status;
  }

  /**
   * Returns that lowercase code, not the constant's name().
   */
  public String getTicketStatus() {
      return status;
  }
}
