/*
 * JUnit 4 tests that drive the calcbigint Swing window through its public fields. Each test fills
 * the three input fields, clicks one operation button through calcule, and compares the text left
 * in the result field tanr with an expected string. JUnit builds a new test instance, and so a new
 * window c, for every test method, and fermer disposes all frames after each one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

public class calcbigintTest {
	calcbigint c=new calcbigint("calcbigint");

	/**
	 * Also disposes the extra window that main opens, so windows do not build up from test to
	 * test.
	 */
	@After public void fermer() { for (Frame f : Frame.getFrames()) f.dispose(); }

	/**
	 * All three fields are set on every call so that text left by an earlier call in the same test
	 * cannot feed the next operation; doClick runs the listeners on this thread before tanr is
	 * read.
	 */
	String calcule(String n1, String n2, String n3, JButton b) {
		c.tn1.setText(n1); c.tn2.setText(n2); c.tn3.setText(n3);
		b.doClick();
		return c.tanr.getText();
	}

	@Test public void mainOuvreLaFenetre() {
		calcbigint.main(new String[0]);
		calcbigint f=null;
		// getFrames also returns the fixture c, so it is skipped by identity; if no other
		// calcbigint exists, f stays null and the next line throws.
		for (Frame g : Frame.getFrames()) if (g!=c && g instanceof calcbigint) f=(calcbigint)g;
		assertTrue(f.isVisible());
		assertEquals("calcbigint", f.getTitle());
		assertEquals(500, f.getWidth());
		assertEquals(500, f.getHeight());
		assertEquals(JFrame.EXIT_ON_CLOSE, f.getDefaultCloseOperation());
	}

	@Test public void razVide() {
		calcule("1", "2", "3", c.plus);
		c.raz.doClick();
		assertEquals("", c.tn1.getText()+c.tn2.getText()+c.tn3.getText()+c.tanr.getText());
	}

	@Test public void plusMoinsFois() {
		String a="123456789012345678901234567890", b="987654321098765432109876543210";
		assertEquals("1111111110111111111011111111100", calcule(a, b, "", c.plus));
		assertEquals("-7", calcule("5", "12", "", c.moins));
		assertEquals("121932631137021795226185032733622923332237463801111263526900", calcule(a, b, "", c.fois));
	}

	@Test public void diviseReste() {
		assertEquals("14", calcule("100", "7", "", c.divise));
		// The remainder takes the sign of the dividend: -100 = -14 x 7 - 2.
		assertEquals("-2", calcule("-100", "7", "", c.reste));
		assertEquals("erreur : n2 = 0", calcule("100", "0", "", c.divise));
		assertEquals("erreur : n2 = 0", calcule("100", "0", "", c.reste));
	}

	@Test public void puissance() {
		assertEquals("1267650600228229401496703205376", calcule("2", "100", "", c.puissance));
		assertEquals("n2 négatif", calcule("2", "-1", "", c.puissance));
		// A negative n2 that lies outside int range must still give the negative message, not the
		// overflow one.
		assertEquals("n2 négatif", calcule("2", "-4294967294", "", c.puissance));
		assertEquals("attention n2 > 2147483647", calcule("2", "3000000000", "", c.puissance));
	}

	@Test public void pgcdPpcm() {
		assertEquals("12", calcule("84", "36", "", c.pgcd));
		assertEquals("12", calcule("4", "6", "", c.ppcm));
		assertEquals("0", calcule("0", "0", "", c.ppcm));
	}

	@Test public void copieR() {
		calcule("40", "2", "", c.plus);
		c.rn1.doClick(); c.rn2.doClick(); c.rn3.doClick();
		assertEquals("42 42 42", c.tn1.getText()+" "+c.tn2.getText()+" "+c.tn3.getText());
	}

	@Test public void probablementPremier() {
		assertEquals("104729 probablement premier", calcule("104729", "50", "", c.pp));
		assertEquals("104730 non premier", calcule("104730", "50", "", c.pp));
		assertEquals("erreur : n1 invalide", calcule("abc", "50", "", c.pp));
	}

	@Test public void factorisation() {
		// The exact spacing is compared: 360 = 2^3 x 3^2 x 5.
		assertEquals("2 ^ 3 x 3 ^ 2x5", calcule("360", "", "", c.factorisation));
		assertEquals("7x11x13", calcule("1001", "", "", c.factorisation));
		assertEquals("-2 ^ 2 x 3", calcule("-12", "", "", c.factorisation));
		assertEquals("0", calcule("0", "", "", c.factorisation));
		assertEquals("erreur : n1 invalide", calcule("abc", "", "", c.factorisation));
	}

	@Test public void factorielle() {
		assertEquals("2432902008176640000", calcule("20", "", "", c.factorielle));
		assertEquals("1", calcule("0", "", "", c.factorielle));
	}

	@Test public void n2ParmiN1() {
		assertEquals("2598960", calcule("52", "5", "", c.n2parmin1));
		assertEquals("0", calcule("5", "52", "", c.n2parmin1));
	}

	@Test public void puissanceModulo() {
		// 4^13 = 67108864, and 67108864 mod 497 = 445.
		assertEquals("445", calcule("4", "13", "497", c.pmod));
		assertEquals("erreur : n2 négatif ou nul", calcule("4", "13", "0", c.pmod));
	}

	@Test public void diviseModulo() {
		assertEquals("2", calcule("17", "5", "", c.divmod));
		// divmod puts the quotient into tn3 and the remainder into tanr: 17 = 3 x 5 + 2.
		assertEquals("3", c.tn3.getText());
		assertEquals("erreur : n2 = 0", calcule("17", "0", "", c.divmod));
	}

	@Test public void inverseModulo() {
		assertEquals("4", calcule("3", "11", "", c.invmod));
		assertEquals("Impossible : n1 et n2 non premiers entre eux", calcule("2", "4", "", c.invmod));
	}

	@Test public void champInvalideDonneUneErreur() {
		assertEquals("erreur : n1 invalide", calcule("", "3", "", c.plus));
		// An earlier error leaves nothing behind, so the next valid input gives a normal result.
		assertEquals("5", calcule("2", "3", "", c.plus));
		assertEquals("erreur : n2 invalide", calcule("2", "abc", "", c.fois));
		// Only pmod reads n3, so an empty n3 fails here even though n1 and n2 are valid.
		assertEquals("erreur : n3 invalide", calcule("4", "13", "", c.pmod));
	}
}
