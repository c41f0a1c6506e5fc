/*
 * Serializable Lombok data holder for server settings: an API URL, an app token and a maximum
 * ticket count to display.
 */
package org.welvelix.glpi.rest.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class GLPISettingsEntity implements Serializable {

  private String serverApiUrl;

  private String appToken;

  private int    maxTicketsToDisplay;
}
