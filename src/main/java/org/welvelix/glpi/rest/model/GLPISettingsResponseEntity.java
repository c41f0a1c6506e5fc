/*
 * Serializable Lombok data holder that wraps the settings together with two boolean flags about
 * the current user.
 */
package org.welvelix.glpi.rest.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class GLPISettingsResponseEntity implements Serializable {

  private GLPISettingsEntity glpiSettings;

  private boolean            hasValidUserToken;

  /**
   * Lombok drops the "is" prefix for this boolean field, so it generates isAdmin() and setAdmin().
   */
  private boolean            isAdmin;
}
