/*
 * Tests Main's console methods by capturing System.out in a byte buffer before each test and
 * restoring both standard streams after it. Input is queued as one-line streams, and the captured
 * text is then searched for "id: name" lines.
 */
package torvinia;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	/**
	 * JUnit 4 builds a fresh instance per test, so each test saves the streams it found and
	 * restores them afterwards.
	 */
	private final PrintStream altesOut = System.out;
	private final InputStream altesIn = System.in;
	private final ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();

	@Before
	public void umleiten() {
		// Autoflush sends each println straight into the buffer.
		System.setOut(new PrintStream(ausgabe, true));
	}

	@After
	public void zuruecksetzen() {
		System.setOut(altesOut);
		System.setIn(altesIn);
	}

	// Eine Zeile je read, da jeder neue Scanner alles liest, was ein read liefert.
	private void eingeben(String... zeilen) {
		List<InputStream> teile = new ArrayList<>();
		for (String z : zeilen)
			teile.add(new ByteArrayInputStream((z + "\n").getBytes()));
		System.setIn(new SequenceInputStream(Collections.enumeration(teile)));
	}

	@Test
	public void mainAltAendertNamenUndMeldetUnbekannteNummer() {
		eingeben("2", "Egbert", "9", "0");
		Main.mainAlt(new String[0]);
		String text = ausgabe.toString();
		assertTrue(text, text.contains("2: Erwin"));
		assertTrue(text, text.contains("Witzbold"));
		// Search only after the last prompt, so the check sees the listing after the rename and
		// not the earlier one showing Erwin.
		String zweiteListe = text.substring(text.lastIndexOf("Welche Nummer"));
		for (String zeile : new String[] {"1: Egon", "2: Egbert", "3: Ute", "4: Aische"})
			assertTrue(text, zweiteListe.contains(zeile));
	}

	@Test
	public void mainSchreibtMantaUndEndetNormal() {
		Main.main(new String[0]);
		assertTrue(ausgabe.toString(), ausgabe.toString().contains(String.format("1: Manta%n2: Arthur%n1: Manta%n")));
	}

	@Test
	public void main2FindetBeideNachLongId() {
		Main.main2(new String[0]);
		assertTrue(ausgabe.toString(), ausgabe.toString().contains(String.format("1: ET%n2: JFK%n")));
	}
}
