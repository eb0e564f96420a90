/*
 * Sets metadata fields on an audio file with jaudiotagger and saves them to the file. The first
 * argument is the file path, and the rest are flag/value pairs; Option maps each flag to a tag
 * field before its value is set. The tag is read, or created if absent, then committed only after
 * all pairs are applied.
 */
import java.io.File;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.CannotWriteException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagException;

public class SetTag {

  public static void main(String[] args) throws IOException, CannotReadException, TagException, ReadOnlyFileException, InvalidAudioFrameException, CannotWriteException {
    File file = new File(args[0]);
    AudioFile audioFile = new AudioFileIO().readFile(file);
    Tag tag = audioFile.getTagOrCreateAndSetDefault();
    FieldKey fieldKey = null;
    Option op = null;
    // Steps by two so args[i] is the flag and args[i+1] its value; "song.mp3 -t Intro -ge Rock"
    // sets the title to Intro, then the genre to Rock.
    for (int i = 1; i < args.length; i+=2) {
      op = Option.get(args[i]);
      switch (op) {
        case TITLE:
            fieldKey = FieldKey.TITLE;
            break;
        case ARTIST:
            // the artist value is written to both the artist and the album artist field
            fieldKey = FieldKey.ARTIST;
            tag.setField(fieldKey, args[i+1]);
            fieldKey = FieldKey.ALBUM_ARTIST;
            break;
        case ALBUM:
            fieldKey = FieldKey.ALBUM;
            break;
        case GENRE:
            fieldKey = FieldKey.GENRE;
            break;
      }
      // Shared write for every case; for ARTIST this second write targets the album artist.
      tag.setField(fieldKey, args[i+1]);
    }
    
    audioFile.setTag(tag);
    audioFile.commit();
  }

  enum Option {
    TITLE("-t"),
    ARTIST("-ar"),
    ALBUM("-al"),
    GENRE("-ge");

    private String op;

    private Option(String op) {
      this.op = op;
    }

    public String toString() {
      return op;
    }

    /**
     * Matches the exact, case-sensitive flag text and returns null when no flag matches.
     */
    public static Option get(String s) {
      for (Option option : Option.values()) {
        if (s.equals(option.toString())) {
          return option;
        }
      }
      return null;
    }
  }

}
