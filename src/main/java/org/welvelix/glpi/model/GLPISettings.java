/*
 * Plain Lombok data bean holding the server API URL, app token and ticket display cap.
 */
package org.welvelix.glpi.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GLPISettings {

  private String serverApiUrl;

  private String appToken;

  private int    maxTicketsToDisplay;

}
