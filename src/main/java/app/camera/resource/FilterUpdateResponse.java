/*
 * Update-check result pairing a newer-content flag with a FilterManifest; Lombok generates the
 * accessors.
 */
package app.camera.resource;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FilterUpdateResponse implements Serializable {

    public boolean hasNew;

    public FilterManifestResponse.FilterManifest manifest;
}
