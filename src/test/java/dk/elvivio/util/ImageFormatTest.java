/*
 * The format check that opening an image rests on: a GIF and a JFIF JPEG are known by their
 * headers; any other file, one too short or a missing one is neither.
 */
package dk.elvivio.util;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ImageFormatTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ImageFormat format = new ImageFormat();

	@Test
	public void aGifAndAJfifJpegAreKnownByTheirHeaders() throws Exception {
		BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		File gif = new File(folder.getRoot(), "a.gif");
		File jpg = new File(folder.getRoot(), "a.jpg");
		ImageIO.write(image, "gif", gif);
		ImageIO.write(image, "jpg", jpg);
		assertTrue(format.isGIF(gif.getPath()));
		assertFalse(format.isJPG(gif.getPath()));
		assertTrue(format.isJPG(jpg.getPath()));
		assertFalse(format.isGIF(jpg.getPath()));
	}

	@Test
	public void anotherFileOneTooShortOrAMissingOneIsNeither() throws Exception {
		File text = folder.newFile("notes.gif");
		Files.write(text.toPath(), "just some notes".getBytes());
		File shortFile = folder.newFile("short.gif");
		Files.write(shortFile.toPath(), "GI".getBytes());
		String missing = new File(folder.getRoot(), "missing.gif").getPath();
		String[] paths = {text.getPath(), shortFile.getPath(), missing};
		for (int i = 0; i < paths.length; i++) {
			assertFalse(format.isGIF(paths[i]));
			assertFalse(format.isJPG(paths[i]));
		}
	}
}
