/*
 * Pairs a metadata key's name with its numeric id written as text.
 */
package app.media.metadata;

public class MetadataEntry {
    public String name;
    public String idText;

    public MetadataEntry(String name, String idText) {
        this.name = name;
        this.idText = idText;
    }
}
