/*
 * aj builds a name in b and a pending attribute name and value in e and f, one char or string at a
 * time; g() then turns that pair into an Attribute in d. Each append starts from null, so its
 * first piece becomes the whole value.
 */
package org.jsoup.parser;

import org.jsoup.helper.Validate;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;

abstract class aj extends ac {
	protected String b;
	private String e;
	private String f;
	boolean c = false;
	Attributes d = new Attributes();

	final aj a(String name) {
		this.b = name;
		return this;
	}
	
	final void a(char append) {
		b(String.valueOf(append));
	}

	final void b(char append) {
		c(String.valueOf(append));
	}

	final void b(String append) {
		b = b == null ? append : b.concat(append);
	}

	final void c(char append) {
		d(String.valueOf(append));
	}

	final void c(String append) {
		e = e == null ? append : e.concat(append);
	}

	final void d(String append) {
		f = f == null ? append : f.concat(append);
	}
    //adds the pending attribute, then clears its name and value; h() calls it only when a name is pending
	final void g() {
		if (e != null) {
			if (f == null) {
				// A name with no value gets an empty value, e.g. name "disabled" gives
				// disabled="".
				f = "";
			}
			Attribute attr = new Attribute(e, f);
			d.put(attr);
		}

		// Both fields are cleared even without a name, so a value appended with no name is
		// dropped.
		e = null;
		f = null;
	}

	final void h() {
		if (e != null)
			g();
	}

	final String i() {
		// b must be set and non-empty before i() is called.
		Validate.isFalse(b.length() == 0);
		return b;
	}

}
