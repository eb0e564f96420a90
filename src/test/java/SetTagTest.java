/*
 * Runs the SetTag command line on a fresh copy of an untagged MP3 resource, then reads the file
 * back with jaudiotagger. One test checks that the flags fill the tag fields. The other checks
 * that an unknown flag throws NullPointerException and leaves the file's bytes unchanged.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SetTagTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private File untaggedCopy() throws Exception {
    File file = new File(folder.getRoot(), "song.mp3");
    // REPLACE_EXISTING matters only if one test calls this twice, because the rule gives each test
    // an empty folder.
    Files.copy(getClass().getResourceAsStream("/untagged.mp3"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    return file;
  }

  @Test
  public void writesAllFieldsIntoAFileWithNoTag() throws Exception {
    File file = untaggedCopy();
    SetTag.main(new String[] {file.getPath(), "-t", "My Title", "-ar", "Someone", "-al", "An Album", "-ge", "Rock"});

    Tag tag = AudioFileIO.read(file).getTag();
    assertEquals("My Title", tag.getFirst(FieldKey.TITLE));
    assertEquals("Someone", tag.getFirst(FieldKey.ARTIST));
    // Only -ar was passed, so the album artist must come from the artist value.
    assertEquals("Someone", tag.getFirst(FieldKey.ALBUM_ARTIST));
    assertEquals("An Album", tag.getFirst(FieldKey.ALBUM));
    assertEquals("Rock", tag.getFirst(FieldKey.GENRE));
  }

  @Test
  public void unknownFlagThrowsAndSavesNothing() throws Exception {
    File file = untaggedCopy();
    byte[] before = Files.readAllBytes(file.toPath());
    assertThrows(NullPointerException.class, () -> SetTag.main(new String[] {file.getPath(), "-t", "My Title", "-x", "y"}));
    // Comparing the bytes shows that the earlier -t value was not saved before the failure.
    assertArrayEquals(before, Files.readAllBytes(file.toPath()));
  }
}
