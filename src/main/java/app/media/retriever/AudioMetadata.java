package app.media.retriever;

import app.media.MetadataType;

/**
 * Audio metadata reader; it looks keys up by name (MetadataKeys.getTagName).
 */
public class AudioMetadata implements MetadataType {
}
