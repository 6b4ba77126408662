package app.media;

/**
 * A reader of media metadata; MetadataKeys names a key for it by its class.
 */
public interface MetadataType {
}
