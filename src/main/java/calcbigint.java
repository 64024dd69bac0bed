/*
 * An arbitrary-precision integer calculator in a Swing window. The text fields n1, n2 and n3 are
 * parsed into BigInteger values and the result goes to the text area. A single listener,
 * actionPerformed, picks the operation by comparing the event source with each button. Operands
 * and the result live in fields that persist between presses. The r->n buttons copy the result
 * text back into an operand field, so results can be chained.
 */
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** CALCULATRICE BIG ENTIERS
 */
public class calcbigint extends JFrame implements ActionListener {
	static final long serialVersionUID = 220831; // Pour serialisable
	JTextField tn1=new JTextField(30),
			tn2=new JTextField(30),
			tn3=new JTextField(30);
	TextArea tanr=new TextArea("",5,50,TextArea.SCROLLBARS_VERTICAL_ONLY);
	/**
	 * zero, un, deux, trois and maxint are constants filled in by the constructor; actionPerformed
	 * reuses n1 to n3 and nr on every press.
	 */
	BigInteger n1,n2,n3,nr,zero,un,deux,trois,maxint;
	JButton raz=new JButton("Raz"),
			plus=new JButton("+"),
			moins=new JButton("-"),
			fois=new JButton("*"),
			divise=new JButton("/"),
			reste=new JButton("%"),
			puissance=new JButton("^"),
			pgcd=new JButton("pgcd"),
			ppcm=new JButton("ppcm"),
			rn1=new JButton("r->n1"),
			rn2=new JButton("r->n2"),
			rn3=new JButton("r->n3"),
			pp=new JButton("pp"),
			factorisation=new JButton("factorisation"),
			factorielle=new JButton("!"),
			n2parmin1=new JButton("n2 parmi n1"),
			pmod=new JButton("^%"),
			divmod=new JButton("/%"),
			invmod=new JButton("inv%");
			/**
			 * Shared message for the three operations that divide by n2: divide, remainder and
			 * divmod.
			 */
			String err0;
 public calcbigint (String nom) {
   super (nom);
   setBackground(Color.lightGray);
   // Seven rows, one per panel added below: three operand rows, the result row and three button
   // rows.
   setLayout(new GridLayout(7,1));
   JPanel pn;
   (pn=new JPanel()).setBackground(Color.lightGray);
   add(pn);
   pn.add(new JLabel("n1 :")); pn.add(tn1);
   add(pn=new JPanel()); pn.setBackground(Color.lightGray);
   pn.add(new JLabel("n2 :")); pn.add(tn2);
   add(pn=new JPanel()); pn.setBackground(Color.lightGray);
   pn.add(new JLabel("n3 :")); pn.add(tn3);
   add(pn=new JPanel()); pn.setBackground(Color.lightGray);
   pn.add(new JLabel("r =")); pn.add(tanr);
   add(pn=new JPanel()); pn.setBackground(Color.lightGray);
   pn.add(raz); raz.addActionListener(this);
   pn.add(plus); plus.addActionListener(this);
   pn.add(moins); moins.addActionListener(this);
   pn.add(fois); fois.addActionListener(this);
   pn.add(divise); divise.addActionListener(this);
   pn.add(reste); reste.addActionListener(this);
   pn.add(puissance); puissance.addActionListener(this);
   add(pn=new JPanel()); pn.setBackground(Color.lightGray);
   pn.add(pgcd); pgcd.addActionListener(this);
   pn.add(ppcm); ppcm.addActionListener(this);
   pn.add(rn1); rn1.addActionListener(this);
   pn.add(rn2); rn2.addActionListener(this);
   pn.add(rn3); rn3.addActionListener(this);
   pn.add(pp); pp.addActionListener(this);
   add(pn=new JPanel()); pn.setBackground(Color.lightGray);
   pn.add(factorisation); factorisation.addActionListener(this);
   pn.add(factorielle); factorielle.addActionListener(this);
   pn.add(n2parmin1); n2parmin1.addActionListener(this);
   pn.add(pmod); pmod.addActionListener(this);
   pn.add(divmod); divmod.addActionListener(this);
   pn.add(invmod); invmod.addActionListener(this);
   zero=BigInteger.ZERO;
   un=BigInteger.ONE;
   deux=BigInteger.valueOf(2);
   trois=BigInteger.valueOf(3);
   // BigInteger.pow takes an int exponent, so n2 is compared against this bound before the power
   // is computed.
   maxint=BigInteger.valueOf(Integer.MAX_VALUE);
   err0="erreur : n2 = 0";
  }
 public void actionPerformed(ActionEvent e) {
   // Set to false once an error message has been written to the area, which stops the final
   // display from overwriting it.
   boolean ok=true;
   if (e.getSource()==raz) {
	tn1.setText(""); tn2.setText(""); tn3.setText("");
	tanr.setText("");
	return;
   }
   if (e.getSource()==factorisation) {
	// Factorisation by trial division; puiss2 counts the multiplicity of the divisor currently
	// being tested.
	int puiss2=0; 
	try { n1=new BigInteger(tn1.getText()); } catch (NumberFormatException nfe) { tanr.setText("erreur : n1 invalide"); return; }
	tanr.setText((n1.compareTo(zero)<0)?"-":"");
	n1=n1.abs();
	if (n1.compareTo(zero)==0) { tanr.append("0"); return; }
	// Counts trailing zero bits to find the power of two, e.g. 12 = 1100b gives puiss2 = 2 and an
	// odd part of 3.
	for (int i=0; i<n1.bitLength(); i++)
		if (n1.testBit(i)) break; else puiss2++;
	BigInteger nr=n1.shiftRight(puiss2);
	if (puiss2>0) {
		tanr.append("2");
		if (puiss2>1) tanr.append(" ^ "+Integer.toString(puiss2));
		if (nr.compareTo(un)!=0) tanr.append(" x ");
		puiss2=0;
	}
	// Tries only odd divisors while n*n <= nr; the bound shrinks as nr loses factors. Composite n
	// never divide, because their prime factors were already removed.
	for (BigInteger n=trois; n.multiply(n).compareTo(nr)<=0; n=n.add(deux)) {
		BigInteger res[]=nr.divideAndRemainder(n);
		// Divides n out as many times as it goes, so the reported exponent is its full
		// multiplicity.
		while (res[1].compareTo(zero)==0) { puiss2++; nr=res[0]; res=nr.divideAndRemainder(n); }
		if (puiss2>0) {
			tanr.append(n.toString());
			if (puiss2>1) tanr.append(" ^ "+Integer.toString(puiss2));
			if (nr.compareTo(un)!=0) tanr.append("x");
			puiss2=0;
		}
	} // Fin for
	// Whatever remains above 1 is a prime larger than every divisor tried. For 12, the loop is
	// skipped (9 > 3) and the output is "2 ^ 2 x 3".
	if (nr.compareTo(un)!=0) tanr.append(nr.toString());
   }
	else {
   if (e.getSource()==rn1) tn1.setText(tanr.getText());
   else if (e.getSource()==rn2) tn2.setText(tanr.getText());
   else if (e.getSource()==rn3) tn3.setText(tanr.getText());
   else if (e.getSource()==pp) {
		// Certainty passed to isProbablePrime when n2 is not a valid int; the error probability is
		// at most 2^-certainty.
		int N=1; // Nb tests primalite si n2 illegal
		try { n1=new BigInteger(tn1.getText()); } catch(NumberFormatException e1) { tanr.setText("erreur : n1 invalide"); return; }
		try { N=Integer.parseInt(tn2.getText()); } catch(NumberFormatException e1) {}
		tanr.setText(n1+(n1.isProbablePrime(N)?" probablement":" non")+" premier");
		return;
   } else {
	try { n1=new BigInteger(tn1.getText()); } catch(NumberFormatException nfe) { tanr.setText("erreur : n1 invalide"); return; }
	// The factorial ignores n2, so a bad n2 is only rejected for the other operations; n2 then
	// keeps its previous value.
	try { n2=new BigInteger(tn2.getText()); } catch(NumberFormatException nfe) { if (e.getSource()!=factorielle) { tanr.setText("erreur : n2 invalide"); return; } }
	// n3 is required only for the modular power.
	try { n3=new BigInteger(tn3.getText()); } catch(NumberFormatException nfe) { if (e.getSource()==pmod) { tanr.setText("erreur : n3 invalide"); return; } }
	if (e.getSource()==plus) nr=n1.add(n2);
	else if (e.getSource()==moins) nr=n1.subtract(n2);
	else if (e.getSource()==fois) nr=n1.multiply(n2);
	else if (e.getSource()==divise) try { nr=n1.divide(n2); }
		catch (ArithmeticException ae) { ok=false; tanr.setText(err0); }
	else if (e.getSource()==reste) try { nr=n1.remainder(n2); }
		catch (ArithmeticException ae) { ok=false; tanr.setText(err0); }
	else if (e.getSource()==puissance) if (n2.compareTo(maxint)<=0) try { nr=n1.pow(n2.intValueExact()); }
		catch (ArithmeticException ae) { ok=false; tanr.setText("n2 négatif"); }
	else { nr=un; ok=false; tanr.setText("attention n2 > "+Long.toString(Integer.MAX_VALUE)); }
	else if (e.getSource()==pgcd) nr=n1.gcd(n2);
	else if (e.getSource()==ppcm) try { nr=(n1.multiply(n2)).divide(n1.gcd(n2)); }
		catch (ArithmeticException ae) { ok=false; tanr.setText("0"); }
	else if (e.getSource()==invmod) try { nr=n1.modInverse(n2); }
		catch (ArithmeticException ae) { ok=false; tanr.setText("Impossible : n1 et n2 non premiers entre eux"); }
	else if (e.getSource()==factorielle) { // Pour i=2 à n1 { fact*=i; }
		// If n1 is 1 or less the loop does not run, so the result is 1.
		nr=un;
		for (BigInteger n=deux; n.compareTo(n1)<=0; n=n.add(un)) nr=nr.multiply(n);
	} else if (e.getSource()==n2parmin1) if (n2.compareTo(n1)>0) nr=zero;
	else { // Pour i=1 a n2, avec C[n1,0]=1 : nr*=n1-i+1; C[n1,i] = nr/i
		BigInteger i,mi;
		nr=un; i=un; mi=n1;
		// nr holds C(n1, i-1); multiplying by n1-i+1 makes it divisible by i exactly. For n1=5,
		// n2=2: 1*5/1 = 5, then 5*4/2 = 10.
		while (i.compareTo(n2)<=0) { nr=(nr.multiply(mi)).divide(i); i=i.add(un); mi=mi.subtract(un); }
	} else if (e.getSource()==pmod) try { nr=n1.modPow(n2,n3); }
		catch (ArithmeticException ae) { ok=false; tanr.setText("erreur : n2 négatif ou nul"); }
	else if (e.getSource()==divmod) try {
		BigInteger res[]=n1.divideAndRemainder(n2);
		// The quotient goes to the n3 field and the remainder to the result area.
		tn3.setText(res[0].toString()); // Quotient => n3
		nr=res[1]; // Reste => resultat
	} catch (ArithmeticException ae) { ok=false; tanr.setText(err0); }
		if (ok) tanr.setText(nr.toString());
   }
  }
 }
 public static void main(String arg[]) {
  // Builds the window, exits the application when it is closed, and shows it at 500 by 500 pixels.
  calcbigint lCalculatrice=new calcbigint("calcbigint");
  lCalculatrice.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  lCalculatrice.setSize(500,500);
  lCalculatrice.setVisible(true);
 }
}
