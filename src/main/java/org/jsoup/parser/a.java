package org.jsoup.parser;

import org.jsoup.helper.Validate;

/**
 * Character reader over one string. a is the text, b its length, c the current position, and d a
 * mark saved by g() and restored by h().
 */
final class a {
	private final String a;
	private final int b;
	private int c = 0;
	private int d = 0;

	a(String input) {
		Validate.notNull(input);
		// Line ends are normalised first, so b and all positions count single "\n" ends. For
		// example, "x\r\ny" becomes length 3.
		input = input.replaceAll("\r\n?", "\n");//replace \r\n or \r to \n
		this.a = input;
		this.b = input.length();
	}
    //get the position in the input
	final int a() {
		return c;
	}
    //consume content from the position to the char,return consumed content.
	final String a(char c) {
		String data;
		int offset = a.indexOf(c, this.c);
		// The target char is not consumed; the position stops on it. If it is absent, the rest of
		// the input is consumed.
		if (offset != -1) {
			data = a.substring(this.c, offset);
			this.c += data.length();
			return data;
		} else {
			return o();
		}
	}
    //consume content from the position to the String,return consumed content.
	final String a(String seq) {
		final String data;
		final int offset = a.indexOf(seq, c);
		if (offset != -1) {
			data = a.substring(c, offset);
			c += data.length();
		} else {
			data = o();
		}
		return data;
	}
    //consume content from the position to the first char
	//that is any of the chars(char... c),return consumed content.
	final String a(char... c) {
		final int start = this.c;
		while (!b()) {
			final char cur = a.charAt(this.c);

			for (char c2 : c) {
				if (c2 == cur) {
					// Stops on the first matching char without consuming it. It gives "" when that
					// char is at the starting position.
					return this.c > start ? a.substring(start, this.c) : "";
				}

			}
			this.c++;
		}
		return this.c > start ? a.substring(start, this.c) : "";
	}
    //consume all content from the position to the end
	private String o() {
		String data = a.substring(c, a.length());
		c = a.length();
		return data;
	}
    //consume letters from the position,return consumed sequence.
	final String i() {
		final int start = this.c;
		while (!b()) {
			final char c = a.charAt(this.c);
			if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
				this.c++;
			} else {
				break;
			}
		}
		return a.substring(start, this.c);
	}
    //consume letters then digits from the position,return consumed sequence.
	final String j() {
		final int start = this.c;
		while (!b()) {
			final char c = a.charAt(this.c);
			// Letters then digits, e.g. "amp123;" gives "amp123". A leading digit is still taken,
			// so "1a" gives "1".
			if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
				this.c++;
			} else {
				break;
			}
		}
		while (!b()) {
			final char c = a.charAt(this.c);
			if (c >= '0' && c <= '9') {
				this.c++;
			} else {
				break;
			}
		}

		return a.substring(start, this.c);
	}
    //consume a hex sequence from the position,return consumed sequence.
	final String k() {
		final int start = this.c;
		while (!b()) {
			final char c = a.charAt(this.c);
			if (c >= '0' && c <= '9' || c >= 'A' && c <= 'F' || c >= 'a' && c <= 'f') {
				this.c++;
			} else {
				break;
			}
		}
		return a.substring(start, this.c);
	}
    //consume a digit sequence from the position,return consumed sequence.
	final String l() {
		final int start = this.c;
		while (!b()) {
			final char c = a.charAt(this.c);
			if (c >= '0' && c <= '9') {
				this.c++;
			} else {
				break;
			}
		}
		return a.substring(start, this.c);
	}
    //get the bool that is the char the target
	final boolean b(char c) {
		// Only peeks and never moves the position.
		return !b() && a.charAt(this.c) == c;

	}
	//get the bool that is the position start with the String
	final boolean b(String seq) {
		// Unlike b(char), a match here also consumes the sequence.
		if (a.startsWith(seq, c)) {
			c += seq.length();
			return true;
		} else {
			return false;
		}
	}
  //get the bool that is the char is any one of the c[]
	final boolean b(char... seq) {
		if (b()) {
			return false;
		}
		char c = a.charAt(this.c);
		for (char seek : seq) {
			if (seek == c) {
				return true;
			}
		}
		return false;
	}
  //get the char at the position
	final char c() {
		return b() ? (char) -1 : a.charAt(c);
	}
    //get the bool that is whether the str between the position to the str match the seg
	final boolean c(String seq) {
		// Case-insensitive, and the position moves past seq only on a match.
		if (a.regionMatches(true, c, seq, 0, seq.length())) {
			c += seq.length();
			return true;
		} else {
			return false;
		}
	}
    //pos inc
	final void f() {
		c++;
	}
    //return the char at the position and move past it
	final char d() {
		// The position advances even at the end, so c can exceed b. b() uses >= so it still
		// reports the end.
		final char val = b() ? (char) -1 : a.charAt(c);
		c++;
		return val;
	}
    //the bool that the 2 seg seg1toUpperCase.seg2toLowerCase is the substr
	final boolean d(String seq) {
		String loScan = seq.toLowerCase();
		String hiScan = seq.toUpperCase();
		// Only exact all-lower or all-upper forms are found: for seq "script", "Script" in the
		// input is missed. The position does not move.
		return a.indexOf(loScan, c) >= 0 || a.indexOf(hiScan, c) >= 0;
	}
    //check the pos is finished
	final boolean b() {
		return c >= b;
	}
    //dec pos
	final void e() {
		--c;
	}
    //mark the pos destinate pos
	final void g() {
		d = c;
	}
    //check the char is a letter
	
	final boolean m() {
		if (b())
			return false;
		char c = a.charAt(this.c);
		return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
	}
    //check the char is digital
	final boolean n() {
		if (b())
			return false;
		char c = a.charAt(this.c);
		return (c >= '0' && c <= '9');
	}
    //rewrite the pos to the mark
	final void h() {
		c = d;
	}
    //to the String.substring from the pos to the end
	@Override
	public final String toString() {
		return a.substring(c);
	}
}
