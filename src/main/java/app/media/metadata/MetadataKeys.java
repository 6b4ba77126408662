/*
 * Maps numeric metadata ids to MetadataEntry pairs in a static table filled once at class load.
 * getTagName then returns one half of the pair, chosen by the class that asks.
 */
package app.media.metadata;

import android.util.SparseArray;

import app.media.MetadataType;
import app.media.retriever.AudioMetadata;
import app.media.retriever.FrameExtractor;

public class MetadataKeys {
    /**
     * Public, static and not final, so any code can add or replace entries, and later getTagName
     * calls see the change.
     */
    public static SparseArray<MetadataEntry> entriesById = new SparseArray<>();

    static {
        entriesById.put(1, new MetadataEntry("album", String.valueOf(1)));
        entriesById.put(2, new MetadataEntry("artist", String.valueOf(2)));
        entriesById.put(3, new MetadataEntry("album_artist", String.valueOf(3)));
        entriesById.put(4, new MetadataEntry("composer", String.valueOf(4)));
        entriesById.put(5, new MetadataEntry("date", String.valueOf(5)));
        entriesById.put(7, new MetadataEntry("title", String.valueOf(7)));
        entriesById.put(9, new MetadataEntry("duration", String.valueOf(9)));
        entriesById.put(10, new MetadataEntry("track", String.valueOf(10)));
        // Id 13 gets the same name as id 3, so a lookup by name cannot tell the two apart.
        entriesById.put(13, new MetadataEntry("album_artist", String.valueOf(13)));
        entriesById.put(14, new MetadataEntry("disc", String.valueOf(14)));
        entriesById.put(18, new MetadataEntry("video_width", String.valueOf(18)));
        entriesById.put(19, new MetadataEntry("video_height", String.valueOf(19)));
        entriesById.put(24, new MetadataEntry("rotate", String.valueOf(24)));
        entriesById.put(25, new MetadataEntry("framerate", String.valueOf(25)));
    }

    // AudioMetadata looks keys up by name, FrameExtractor by the numeric id as text
    public static String getTagName(Class<? extends MetadataType> clazz, int id) {
        // For an id missing from the table (6, 8 or 11, say) entry is null. It is read without a
        // check whenever clazz matches either class, so callers must pass a listed id.
        MetadataEntry entry = entriesById.get(id);
        // Matches the exact class name, so a subclass of either type falls through to null.
        // Example: id 9 yields "duration" for AudioMetadata and "9" for FrameExtractor.
        if (clazz.getName().equals(AudioMetadata.class.getName())) {
            return entry.name;
        } else if (clazz.getName().equals(FrameExtractor.class.getName())) {
            return entry.idText;
        }
        return null;
    }
}
